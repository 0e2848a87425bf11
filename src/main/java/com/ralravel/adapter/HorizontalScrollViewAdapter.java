/*
 * Supplies thumbnail cells for a horizontal strip of local media, using "_data" for the file path
 * and "mime_type" for the badge. It extends no Android adapter, so the host must call getCount and
 * getView itself and add the returned views to a parent. viewSelected and viewCancelSelected then
 * find a cell by its index among that parent's children and toggle its selection button. They
 * therefore rely on children being added in list order.
 */
package com.ralravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranevo.env.R;
import com.ralravel.custom.BaseViewHolder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * HorizontalScrollView适配器
 */
public class HorizontalScrollViewAdapter{

    private Context mContext;
    /**
     * Public, so callers can read or replace the list directly. getCount, getItem and getView
     * always read it at call time.
     */
    public List<HashMap<String, String>> mlist ;

    public HorizontalScrollViewAdapter(Context context, List<HashMap<String, String>> mlist) {
        this.mContext = context;
        this.mlist = mlist;

    }

    public int getCount() {
        return mlist.size();
    }

    public Object getItem(int position) {
        return mlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /*
     * set cancel selection imgg
     */
    public void viewCancelSelected(ViewGroup parent, int position) {
        // Any failure, such as no child at that index or a child without a ViewHolder tag, is
        // printed and ignored. The cell is left unchanged.
        try {
            ViewHolder viewHolder = (ViewHolder) parent.getChildAt(position).getTag();
            viewHolder.BtnSelected.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * set selection imgg
     */
    public void viewSelected(ViewGroup parent, int position, int index) {
        // Same lookup as viewCancelSelected, with the same silent handling of a missing child or
        // tag.
        try {
            ViewHolder viewHolder = (ViewHolder) parent.getChildAt(position).getTag();
            viewHolder.BtnSelected.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = ((LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zing_adapter_gridview_item, null);

            viewHolder.imgPhoto = BaseViewHolder.get(convertView, R.id.img_photo);
            viewHolder.imgFlag = BaseViewHolder.get(convertView, R.id.img_flag);
            viewHolder.BtnSelected = BaseViewHolder.get(convertView, R.id.btn_selected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set flag visible fro video or GIF
        if (mlist.get(position).get("mime_type").equals("video/mp4")) {
            viewHolder.imgFlag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.zing_video_icon).into(viewHolder.imgFlag);
        } else if (mlist.get(position).get("mime_type").equals("image/gif")) {
            viewHolder.imgFlag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.zing_channel_gif_icon).into(viewHolder.imgFlag);
        } else {
            viewHolder.imgFlag.setVisibility(View.GONE);
        }
        // asBitmap makes a GIF show as a still frame, decoded at 90 by 90 and centre-cropped.
        Glide.with(mContext).load(new File(mlist.get(position).get("_data")))
                .asBitmap()
                .override(90, 90)
                .placeholder(R.mipmap.zing_default_img)
                .centerCrop()
                .into(viewHolder.imgPhoto);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imgPhoto, imgFlag;
        Button BtnSelected;
    }

}
