/*
 * Lists the trip activities a user created, showing cover, title, time range, price per person,
 * sign-up count and a review state that decides which action buttons appear. Tapping the row opens
 * the activity detail, and the manage button opens sign-up management. The edit button passes the
 * whole activity to the trip editor, and the complete button calls confirmActivityComplete. On a
 * zero response code, that method sets the cached activity to state 5 and redraws the list, so the
 * row shows the completed label without the complete button.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.travel.activity.AddTripActivity;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.activity.TravelActivitySignUpManagementActivity;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 我的活动adapter
 */
public class MyCreateActivityAdapter extends RecyclerView.Adapter<MyCreateActivityAdapter.ViewHolders> {

    Context context;
    /**
     * Replaced by the constructor's list. confirmActivityComplete changes entries in place, so the
     * caller's list sees the new state.
     */
    List<TripActivity> mList = new ArrayList<>();

    public MyCreateActivityAdapter(Context context, List<TripActivity> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_activity_mycreate, parent, false);
        return new ViewHolders(view);
    }

    @Override
    public void onBindViewHolder(ViewHolders holder, final int poistion) {
        final TripActivity bean=mList.get(poistion);
        if(bean!=null){
            VlifeUtil.setScalePadding(holder.icon_rl, 5, 2, 0);
            VlifeUtil.setDrawable(
                    WebImageUtil.getWebImgutl(bean.getCoverPic(), 1), R.mipmap.zwt5_2,
                    holder.activity_icon, context);

            holder.name_tv.setText(StringUtil.removeNull( bean.getTitle()));
            // The begin and end timestamps are each formatted as year-month-day hour:minute and
            // joined with " 至 " into one range.
            holder.time_tv.setText(DateUtil.stampToDate(bean.getBeginAt(),"yyyy-MM-dd HH:mm") + " 至 "
                                    + DateUtil.stampToDate(bean.getEndAt(),"yyyy-MM-dd HH:mm"));
            // The price is held in fen and shown in yuan, e.g. 1999 shows as ¥19.99.
            String price = BigDecimal.valueOf(bean.getExpensePrice(), 2).stripTrailingZeros().toPlainString();
            // stripTrailingZeros drops zero cents, so 2000 shows as ¥20/人 and 1950 as ¥19.5/人
            // rather than ¥19.50/人.
            holder.price_tv.setText("¥"+ price + "/人");

            // The participant total is coloured green inside an HTML string parsed by
            // Html.fromHtml; e.g. 3 sign-ups against a 20-person limit read as 3 / 20.
            String mysignnumHtml = "报名人数：<font color='#39cc7e'>" + bean.getParticipantTotal() + "</font> / "+ bean.getPeopleLimitation();
            holder.mysignnum_tv.setText(Html.fromHtml(mysignnumHtml));

            // Each state from 0 to 5 sets all three buttons and the state label. State 0 hides all
            // three, 1 shows only edit, 2, 3 and 5 show only manage, and 4 shows complete and
            // manage. A state outside 0 to 5 changes none of them, so a recycled row keeps its
            // previous buttons and label.
            if(bean.getState()==0){
                holder.complete_tv.setVisibility(View.GONE);
                holder.manage_tv.setVisibility(View.GONE);
                holder.edit_tv.setVisibility(View.GONE);
                holder.state_tv.setText("待审核");
            }else    if(bean.getState()==1){
                holder.complete_tv.setVisibility(View.GONE);
                holder.manage_tv.setVisibility(View.GONE);
                holder.edit_tv.setVisibility(View.VISIBLE);
                holder.state_tv.setText("审核未通过");
            }else    if(bean.getState()==2){
                holder.complete_tv.setVisibility(View.GONE);
                holder.manage_tv.setVisibility(View.VISIBLE);
                holder.edit_tv.setVisibility(View.GONE);
                holder.state_tv.setText("审核通过");
            }else    if(bean.getState()==3){
                holder.complete_tv.setVisibility(View.GONE);
                holder.manage_tv.setVisibility(View.VISIBLE);
                holder.edit_tv.setVisibility(View.GONE);
                holder.state_tv.setText("已开始");
            }else    if(bean.getState()==4){
                holder.complete_tv.setVisibility(View.VISIBLE);
                holder.manage_tv.setVisibility(View.VISIBLE);
                holder.edit_tv.setVisibility(View.GONE);
                holder.state_tv.setText("已结束");
            }else    if(bean.getState()==5){
                holder.complete_tv.setVisibility(View.GONE);
                holder.manage_tv.setVisibility(View.VISIBLE);
                holder.edit_tv.setVisibility(View.GONE);
                holder.state_tv.setText("已完成");
            }

            // The listeners are attached on every bind whatever the state, but a hidden button
            // cannot be tapped, so each one acts only in the states that show it.
            holder.complete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bound position is passed along so the success handler can update the
                    // matching list entry.
                    confirmActivityComplete(StringUtil.removeNull(bean.getId()),poistion);
                }
            });

            holder.manage_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TravelActivitySignUpManagementActivity.class);
                    intent.putExtra("tripActivityId", StringUtil.removeNull(bean.getId()));
                    context.startActivity(intent);
                }
            });

            holder.item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TravelActivityDetailActivity.class);
                    intent.putExtra("tripActivityId", StringUtil.removeNull(bean.getId()));
                    context.startActivity(intent);
                }
            });

            holder.edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //编辑活动
                    Intent intent = new Intent(context, AddTripActivity.class);
                    Bundle bundle = new Bundle();
                    // The activity is passed whole as a Parcelable under "tripActivity", while the
                    // detail and management screens receive only its id.
                    bundle.putParcelable("tripActivity", bean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolders extends RecyclerView.ViewHolder {

        public LinearLayout item_ly;
        public RelativeLayout icon_rl;
        public RoundAngleImageView activity_icon;
        public TextView name_tv,price_tv,time_tv,mysignnum_tv,complete_tv,manage_tv,state_tv, edit_tv;

        public ViewHolders(View itemView) {
            super(itemView);
            item_ly =(LinearLayout) itemView.findViewById(R.id.item_ly);
            icon_rl =(RelativeLayout) itemView.findViewById(R.id.icon_rl);
            activity_icon =(RoundAngleImageView) itemView.findViewById(R.id.activity_icon);
            name_tv =(TextView) itemView.findViewById(R.id.name_tv);
            price_tv =(TextView) itemView.findViewById(R.id.price_tv);
            time_tv =(TextView) itemView.findViewById(R.id.time_tv);
            mysignnum_tv =(TextView) itemView.findViewById(R.id.mysignnum_tv);
            complete_tv =(TextView) itemView.findViewById(R.id.complete_tv);
            manage_tv =(TextView) itemView.findViewById(R.id.manage_tv);
            state_tv =(TextView) itemView.findViewById(R.id.state_tv);
            edit_tv =(TextView) itemView.findViewById(R.id.edit_tv);
        }
    }

    /**
     * Sends the completion request with the activity id through the shared HTTP helper. A
     * transport failure shows an "operation failed" toast. A response that parses to null or
     * carries a non-zero code leaves the list and screen unchanged and shows no message.
     */
    private void confirmActivityComplete(String id,final int poistion) {
        HttpUtils.execute(RestClient.getApiService(1).confirmActivityComplete(id), new BaseSubscriber<ResponseBody>(context, false) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(context,"操作失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse data = ZingFastJsonUtil.getDataForByte(responseBody,context);
                if(data!=null&&data.getCode()==0){
                    // The index is the position captured at bind time. Setting state 5 and calling
                    // notifyDataSetChanged rebinds every row, so this one shows the completed
                    // label with only the manage button.
                    mList.get(poistion).setState(5);
                    notifyDataSetChanged();
                    ToastUtil.showToast(context,"活动完成");
                }
            }
        });
    }
}
