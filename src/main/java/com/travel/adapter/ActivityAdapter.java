/*
 * Shows trip activities as a list of cover banners with titles. The constructor keeps the caller's
 * list and reads the screen width once. Each bind loads an item's first photo through Glide and
 * sizes the image as a 3:1 banner as wide as the screen minus 24dp. Rows have no click handling.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolders> {

    Context context;
    /**
     * Replaced by the constructor's list, so the adapter reads the caller's list directly and sees
     * its later changes once notified.
     */
    List<TripActivity> mList = new ArrayList<>();
    int scrollWidth;
    public ActivityAdapter(List<TripActivity> list, Context context) {
        this.mList = list;
        this.context = context;
        scrollWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int i) {
        //绑定布局
        View view = View.inflate(parent.getContext(), R.layout.channel_adapter_activity, null);
        return new ViewHolders(view);
    }

    @Override
    public void onBindViewHolder(ViewHolders holder, int i) {
        // The photo field may hold several comma-separated addresses and only the first is used,
        // so "a.jpg,b.jpg" gives "a.jpg". A null or empty field leaves the cover address empty.
        String coverPic="";
        if(mList.get(i).getPhoto()!=null && !"".equals(mList.get(i).getPhoto())){
            coverPic=mList.get(i).getPhoto().split(",")[0];
        }
        Glide.with(context)
                .load(WebImageUtil.getWebImgutl(coverPic, 6))
                .asBitmap()
                .placeholder(R.drawable.zwt1_1)
                .into(holder.imgBg);
        //控制宽高 3:1
        int imgWidth=scrollWidth-DisplayUtils.dip2px(context,24);
        // Height is a third of the width by integer division; if 24dp is 72px on a 1080px-wide
        // screen, the image is 1008 by 336.
        DisplayUtils.setLayoutParams(holder.imgBg,imgWidth,imgWidth/3);
        holder.tvTitle.setText(mList.get(i).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolders extends RecyclerView.ViewHolder {
        public RoundAngleImageView imgBg;
        public TextView tvTitle;
        public ViewHolders(View itemView) {
            super(itemView);
            imgBg  =(RoundAngleImageView) itemView.findViewById(R.id.travel_food_iv);
            tvTitle =(TextView) itemView.findViewById(R.id.travel_food_name);
        }
    }
}
