/*
 * Shows trip activities as tappable 3:1 cover banners with titles, and tapping a banner opens the
 * activity detail screen. The list passed in is kept by reference, and the screen width is read
 * once at construction. Each bind picks the first comma-separated photo and loads it through
 * Glide. It then sizes the image from the screen width and attaches a click listener that sends
 * the activity id to TravelActivityDetailActivity.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.custom.RoundAngleImageView;
import com.dranevo.env.R;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityChannelDetailAdapter extends RecyclerView.Adapter<ActivityChannelDetailAdapter.ViewHolders> {

    Context context;
    List<TripActivity> mList = new ArrayList<>();
    int scrollWidth;
    public ActivityChannelDetailAdapter(List<TripActivity> list, Context context) {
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
    public void onBindViewHolder(ViewHolders holder, final int i) {
        String coverPic="";
        // Only the first of several comma-separated photo addresses is loaded; a null or empty
        // photo passes an empty address.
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
        // The banner is the screen width less 24dp wide and a third of that high by integer
        // division, e.g. 1000px wide gives 333px high.
        DisplayUtils.setLayoutParams(holder.imgBg,imgWidth,imgWidth/3);
        holder.tvTitle.setText(mList.get(i).getTitle());


        // Each bind sets a new listener in place of the previous one, so a recycled row opens the
        // activity it currently shows. The id is read from the list at tap time using the bound
        // position.
        holder.imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TravelActivityDetailActivity.class);
                intent.putExtra("tripActivityId",mList.get(i).getId());
                context.startActivity(intent);
            }
        });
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
            imgBg=(RoundAngleImageView) itemView.findViewById(R.id.travel_food_iv);
            tvTitle=(TextView) itemView.findViewById(R.id.travel_food_name);
        }
    }
}
