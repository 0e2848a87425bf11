/*
 * Shows a list of image URLs as thumbnails one third of the screen wide, and a tap opens
 * ImageCheckActivity with every image as a JSON string of URLs, plus an optional cover placed
 * first, along with the tapped image's index in that list. setCoverPic stores the cover, and the
 * tap handler reads it when the tap happens.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

public class TripNoteImgsAdviseAdapter extends RecyclerView.Adapter<TripNoteImgsAdviseAdapter.ViewHolders> {
    List<String> mList=new ArrayList<>();
    Context context;
    private String coverPic;
    /**
     * Screen width in pixels; each thumbnail is a third of it, so a width of 1080 gives 360 by 270
     * at the 0.75 ratio.
     */
    int scrollWidth;

    public TripNoteImgsAdviseAdapter(List<String> list, Context context) {
        this.mList = list;
        this.context = context;
        this.scrollWidth = DisplayUtils.getScreenWidth(context);
    }


    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(viewGroup.getContext(), R.layout.tripnote_adapter_imgs, null);
        return new ViewHolders(view);
    }

    @Override
    public void onBindViewHolder(ViewHolders viewHolder, final int position) {
        Glide.with(context)
                .load(WebImageUtil.getWebImgutl(mList.get(position), 6)).asBitmap()
                .placeholder(R.drawable.zwt1_1)
                .into(viewHolder.m_top_img);
        final int img_widht = scrollWidth / 3;
        viewHolder.m_top_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a cover is set, the viewer list starts with it, so the tapped index shifts
                // by one: tapping item 2 opens the viewer at index 3.
                int mposition = position;
                List<String> mAllImgs = new ArrayList<>();
                if (coverPic != null && !coverPic.equals("")) {
                    mAllImgs.add(WebImageUtil.getWebImgutl(coverPic, 0));
                    mposition++;
                }
                for (int i = 0; i < mList.size(); i++) {
                    mAllImgs.add(WebImageUtil.getWebImgutl(mList.get(i), 0));
                }
                // The viewer URLs are built with argument 0, unlike the 6 used for the grid, and
                // sent as a JSON array under urls with the index under position.
                if (mAllImgs.size() > 0) {
                    String jsonStrings = JSON.toJSONString(mAllImgs);
                    Intent mintent = new Intent(context, ImageCheckActivity.class);
                    mintent.putExtra("urls", jsonStrings);
                    mintent.putExtra("position", mposition);
                    context.startActivity(mintent);
                }

            }
        });
        DisplayUtils.setLayoutParams(viewHolder.m_top_img, img_widht, (int) (img_widht * 0.75f));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolders extends RecyclerView.ViewHolder {
        public ImageView m_top_img;

        public ViewHolders(View itemView) {
            super(itemView);

            m_top_img = (ImageView) itemView.findViewById(R.id.m_top_img);
        }
    }
}
