/*
 * A RecyclerView adapter for the user's activity sign-up orders. Each row shows the activity
 * cover, title, time range, fee in yuan, head count and order status, and binds three click
 * actions: cancel, continue paying and open details. Cancel opens a confirm dialog whose text
 * depends on whether the order cost anything. Confirming calls cancelOrder, which sends the
 * request and, on a response code of 0, marks the list entry as state 5 and redraws. The adapter
 * reads and writes the list passed to its constructor, so the caller sees that state change in its
 * own data.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.activity.TravelContionuePayActivity;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.widget.DeleteDialog;
import com.ralravel.model.protobuf.composite.nano.TripActivityOrder;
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
 * Description: 活动管理adapter(我参与的活动)
 */

public class MyJoinActivityAdapter extends RecyclerView.Adapter<MyJoinActivityAdapter.ViewHolders> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, which
     * getItemCount, onBindViewHolder and cancelOrder then all use.
     */
    List<TripActivityOrder> mList = new ArrayList<>();
    /**
     * Shared by all rows and overwritten on every bind, so it only holds the text for the row
     * bound last; each row copies it into itemTip before wiring its click.
     */
    String tip = "您确定取消报名吗?";

    public MyJoinActivityAdapter(Context context, List<TripActivityOrder> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public MyJoinActivityAdapter.ViewHolders onCreateViewHolder(ViewGroup parent,
            int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so the layout's params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_activity_myjoin,
                parent, false);
        return new ViewHolders(view);
    }


    @Override
    public void onBindViewHolder(ViewHolders holder, final int poistion) {
        // The position is captured as final so the cancel callback can find the same list entry
        // once the server answers.
        final TripActivityOrder tripActivityOrder = mList.get(poistion);
        if (tripActivityOrder != null) {
            // Cover, title and time range are only filled when the order carries its activity; the
            // fee, status and buttons below are set either way.
            if (tripActivityOrder.tripActivity != null) {
                VlifeUtil.setScalePadding(holder.icon_rl, 5, 2, 0);
                VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(tripActivityOrder.tripActivity.getCoverPic(), 1),
                        R.mipmap.zwt5_2, holder.activity_icon, context);
                holder.name_tv.setText(StringUtil.removeNull(tripActivityOrder.tripActivity.getTitle()));
                holder.time_tv
                        .setText(DateUtil.stampToDate(tripActivityOrder.tripActivity.getBeginAt(), "yyyy-MM-dd HH:mm")
                                + " 至 "
                                + DateUtil.stampToDate(tripActivityOrder.tripActivity.getEndAt(), "yyyy-MM-dd HH:mm"));
            }
            // A free order shows "已报名" whatever its state, and never shows the fee or the pay
            // button.
            int price = tripActivityOrder.getCostTotal();
            //报名费用分0和非0的情况
            if (price == 0) {
                holder.price_tv.setVisibility(View.GONE);
                holder.state_tv.setText("已报名");
                //如果费用为0，则不需要继续支付
                holder.pay_tv.setVisibility(View.GONE);
                tip = "您确定取消报名吗?";
            } else {
                // Paid orders map state codes 0 to 5 to labels; any other code sets no label text.
                holder.price_tv.setVisibility(View.VISIBLE);
                //订单状态: 0=待支付, 1=支付中，2=待参加，3=已参加, 4=已完成， 5=已取消
                switch (tripActivityOrder.getState()) {
                    case 0:
                        holder.state_tv.setText("待支付");
                        break;
                    case 1:
                        holder.state_tv.setText("支付中");
                        break;
                    case 2:
                        holder.state_tv.setText("待参加");
                        break;
                    case 3:
                        holder.state_tv.setText("已参加");
                        break;
                    case 4:
                        holder.state_tv.setText("已完成");
                        break;
                    case 5:
                        holder.state_tv.setText("已取消");
                        break;
                    default:
                        break;
                }
                // The pay button appears only for a paid order still waiting for payment (state
                // 0).
                if (tripActivityOrder.getState() == 0) {
                    holder.pay_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.pay_tv.setVisibility(View.GONE);
                }
                // Paid orders get the longer prompt that mentions the refund, because cancelling
                // one returns money.
                tip = "您确定要取消报名？报名费用会在1-3个工作日内退还至您的支付账户，请注意查收";
            }
            // getCostTotal is held in fen and shown in yuan, so 1999 shows as ¥19.99. The text
            // is set even when price_tv is hidden for free orders.
            holder.price_tv.setText("¥" + BigDecimal.valueOf(tripActivityOrder.getCostTotal(), 2).stripTrailingZeros().toPlainString());
            //报名人数
            holder.mysignnum_tv.setText("我的报名：" + tripActivityOrder.getParticipantTotal() + "人");
            //订单状态大于3就不能取消报名
            if (tripActivityOrder.getState() > 3) {
                // States 4 (finished) and 5 (cancelled) hide the cancel button, while states 0 to
                // 3 show it. A successful cancel sets state 5, so the button disappears on the
                // next bind.
                holder.cancel_tv.setVisibility(View.GONE);
            } else {
                holder.cancel_tv.setVisibility(View.VISIBLE);
            }

            //本条目的提示语
            final String itemTip = tip;
            holder.cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prompt is this row's itemTip, and "是"/"否" are the yes/no labels. Only
                    // the yes callback below triggers the request.
                    DeleteDialog dialog = new DeleteDialog(context, R.style.BaseDialogStyle, itemTip, "是", "否");
                    dialog.show();
                    dialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
                        @Override
                        public void onClick() {
                            // A null id is passed through StringUtil.removeNull before it goes
                            // into the request.
                            cancelOrder(StringUtil.removeNull(tripActivityOrder.getId()), poistion);

                        }
                    });
                }
            });

            holder.pay_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //支付
                    Intent intent = new Intent(context, TravelContionuePayActivity.class);
                    // The whole order is serialized to JSON under the "json" extra, so the pay
                    // screen receives every order field, not just the id.
                    intent.putExtra("json", JSON.toJSONString(tripActivityOrder));
                    context.startActivity(intent);
                }
            });

            holder.item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    if (tripActivityOrder.tripActivity == null) {
                        return;
                    }
                    Intent intent = new Intent(context, TravelActivityDetailActivity.class);
                    intent.putExtra("tripActivityId", StringUtil.removeNull(tripActivityOrder.tripActivity.getId()));
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values on the stored
     * references.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        public LinearLayout item_ly;
        public RelativeLayout icon_rl;
        //活动封面
        public RoundAngleImageView activity_icon;
        //活动名称
        public TextView name_tv;
        //活动费用
        public TextView price_tv;
        //活动时间
        public TextView time_tv;
        //报名人数
        public TextView mysignnum_tv;
        //取消报名
        public TextView cancel_tv;
        //支付
        public TextView pay_tv;
        //支付状态
        public TextView state_tv;

        public ViewHolders(View itemView) {
            super(itemView);
            item_ly = (LinearLayout) itemView.findViewById(R.id.item_ly);
            icon_rl = (RelativeLayout) itemView.findViewById(R.id.icon_rl);
            activity_icon = (RoundAngleImageView) itemView.findViewById(R.id.activity_icon);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            price_tv = (TextView) itemView.findViewById(R.id.price_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            mysignnum_tv = (TextView) itemView.findViewById(R.id.mysignnum_tv);
            cancel_tv = (TextView) itemView.findViewById(R.id.cancel_tv);
            pay_tv = (TextView) itemView.findViewById(R.id.pay_tv);
            state_tv = (TextView) itemView.findViewById(R.id.state_tv);
        }
    }

    /**
     * 取消报名
     */
    private void cancelOrder(String tripActivityOrderId, final int poistion) {
        // The request goes to the API service with argument 1. onCompleted and onError are empty,
        // so a failed request leaves the order and its row unchanged.
        HttpUtils.execute(
                RestClient.getApiService(1).cancelActivityOrder(tripActivityOrderId),
                new BaseSubscriber<ResponseBody>(context, false) {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The response body is parsed into a ZingResponse. Only a non-null result
                        // with code 0 counts as a successful cancel.
                        ZingResponse zingResponse = ZingFastJsonUtil
                                .getDataForByte(responseBody, context);
                        if (zingResponse != null && zingResponse.getCode() == 0) {
                            // Only the local copy is updated, to state 5 (cancelled). A paid row
                            // then shows "已取消" and loses its cancel and pay buttons, while a free
                            // row keeps "已报名" but loses its cancel button.
                            mList.get(poistion).setState(5);
                            // Rebinds every visible row, not only the cancelled one.
                            notifyDataSetChanged();
                        }
                    }
                });
    }
}
