/*
 * Shows UserDescription entries in ListView rows from adapter_online, each with an avatar, a name
 * and a visible remove button, and lets the user take one entry out of a blacklist. Tapping the
 * button calls outblackhttp, which sends RemoveBlack for that user's id. On a code 0 response it
 * calls removeHateTo on UserProfileManagement, removes the entry from the shared list and
 * refreshes the view; any other parsed response shows the server's error text and leaves the list
 * as it was.
 */
package com.ralravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranevo.env.R;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.custom.BaseViewHolder;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BlackAdapter extends BaseAdapter{
    /**
     * The initializer is replaced by the constructor's argument, so removals made here also change
     * the caller's list.
     */
    List<UserDescription> mlist=new ArrayList<>();
    Context context;
    public BlackAdapter(Context mContext,List<UserDescription > mList) {
        this.context=mContext;
        this.mlist=mList;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids of later rows shift after a removal.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Reports 4 view types while getItemViewType returns the BaseAdapter value; every row here
        // inflates the same layout.
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);//得到当前的类型
        if(type==1){
        }
        // Recycled rows skip inflation, so the lines below must set the badge hidden and the
        // remove button visible on every call.
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.adapter_online,  null);
        }
        LinearLayout channel_ry = BaseViewHolder.get(convertView, R.id.channel_ly);
        ImageView channel_num = BaseViewHolder.get(convertView, R.id.channel_num);
        channel_num.setVisibility(View.GONE);
        CircleImageView img_user = BaseViewHolder.get(convertView, R.id.img_user);
        TextView tv_user = BaseViewHolder.get(convertView, R.id.tv_user);
        final  TextView remove_black = BaseViewHolder.get(convertView, R.id.remove_black);
        remove_black.setVisibility(View.VISIBLE);
        tv_user.setText(StringUtil.removeNull(mlist.get(position).getUserName()));//名称
        try {
            String url = WebImageUtil.getWebImgutl(mlist.get(position).getAvatar(), 0);
            // The avatar is requested at 35dp square converted to pixels by DisplayUtils.dip2px;
            // an exception here is ignored and the row is still returned.
            Glide.with(context)
                    .load(url)
                    .override(DisplayUtils.dip2px(context, 35),DisplayUtils.dip2px(context, 35))
                    .into(img_user);
        } catch (Exception e) {
        }
        // The captured position is the one from this getView call; outblackhttp reads the item at
        // that index before sending the request.
        remove_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //移除黑名单
                outblackhttp(position);
            }
        });
        return convertView;
    }
    /**移除黑名单
    */
    private void outblackhttp(final int position) {
        // The item reference is taken before the request, so the later removal works on the
        // object, not on an index that may have shifted by the time the response arrives.
        final UserDescription item = mlist.get(position);
        final String userid = StringUtil.removeNull(item.getId());
        HttpUtils.execute(RestClient.getApiService(1).RemoveBlack(userid), new BaseSubscriber<ResponseBody>(context, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                // Code 0 is the success case; the profile store is updated before the list entry
                // is removed and notifyDataSetChanged redraws the rows.
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    UserProfileManagement.getInstance().removeHateTo(userid);
                    mlist.remove(item);
                    BlackAdapter.this.notifyDataSetChanged();
                } else if (zingResponse != null) {
                    ToastUtil.showToast(context, zingResponse.getError());
                }
            }
        });
    }
}
