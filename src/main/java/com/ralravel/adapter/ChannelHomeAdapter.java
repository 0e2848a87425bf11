/*
 * Fills ListView rows from adapter_channel_home with a Channel's name, unread count and icon, plus
 * three conditional marks: a punch icon, a topping icon and a divider. getView reuses convertView,
 * so each conditional view is set explicitly in both branches to clear the state left by the row
 * that used it before.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.custom.BaseViewHolder;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelHomeAdapter extends BaseAdapter {
    /**
     * Overwritten by the constructor, so the adapter reads the caller's list directly.
     */
    List<Channel> mlist=new ArrayList<Channel>();
    Context context;
    public ChannelHomeAdapter(Context mContext,List<Channel > mList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.adapter_channel_home,  null);
        }
        ImageView mychannel_img = BaseViewHolder.get(convertView, R.id.mychannel_img);
        // The result is discarded; the divider shown or hidden below is divider_image.
        BaseViewHolder.get(convertView, R.id.divider_view);
        SimpleDraweeView img_type = BaseViewHolder.get(convertView, R.id.img_type);
        TextView channel_name_tv = BaseViewHolder.get(convertView, R.id.channel_name_tv);
        TextView channel_records_tv = BaseViewHolder.get(convertView, R.id.channel_records_tv);
        TextView channel_num = BaseViewHolder.get(convertView, R.id.channel_num);
        ImageView divider_image = BaseViewHolder.get(convertView, R.id.divider_image);
        LinearLayout channel_ry = BaseViewHolder.get(convertView, R.id.channel_ry);
        ImageView img_punch = BaseViewHolder.get(convertView, R.id.img_punch);
        channel_name_tv.setText(StringUtil.removeNull(mlist.get(position).getName()));//名称
        channel_num.setText(StringUtil.removeNull(mlist.get(position).getUnreadSenseCount()));//数量
        // The punch icon needs both conditions: category 7 with at least one punch today; category
        // 7 with zero punches, or any other category, hides it.
        if (mlist.get(position).getCategory()==7 && mlist.get(position).getTodayPunchTimes()>0){
            img_punch.setVisibility(View.VISIBLE);
        }else{
            img_punch.setVisibility(View.GONE);
        }
        // Only a value of exactly 1 shows the topping icon.
        if (mlist.get(position).getIsTopping()==1){//是否置顶
            mychannel_img.setVisibility(View.VISIBLE);
        }else{
            mychannel_img.setVisibility(View.GONE);
        }
        // The divider is hidden under the final row only: with 4 channels, position 3 hides it and
        // positions 0 to 2 show it.
        if (position==mlist.size()-1){
            divider_image.setVisibility(View.GONE);
        }else{
            divider_image.setVisibility(View.VISIBLE);
        }
        // Any exception from the URL helper or Fresco is swallowed, leaving the icon as it was and
        // still returning the row.
        try {
            String url = WebImageUtil.getWebImgutl(mlist.get(position).getIcon(), 0);
            FrescoUtil.loadUrl(context, img_type, url);
        } catch (Exception e) {
        }
        return convertView;
    }
}
