/*
 * Shows local media as selectable thumbnails, one per map, reading the file path from "_data" and
 * the type from "mime_type". Callers swap the whole list with setData or move the highlight with
 * setSelectedPostion, and both redraw the visible cells. getView reuses cells through a ViewHolder
 * tag and marks the selected position. It shows a badge for "video/mp4" or "image/gif" and loads
 * each file through Glide at 90 by 90, centre-cropped.
 */
package com.ralravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranevo.env.R;
import com.ralravel.custom.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 适配器
 */
public class GridViewImgAdapter extends BaseAdapter {

    private Context context;
    private List<HashMap<String, String>> mlist;
    /**
     * -1 matches no position, since positions start at 0, so no cell is marked until
     * setSelectedPostion is called.
     */
    private int selectedPostion=-1;

    public GridViewImgAdapter(Context mContext) {
        this.context = mContext;
        // An empty list lets getCount return 0 before setData supplies real items.
        this.mlist = new ArrayList<>();
    }

    public GridViewImgAdapter(Context mContext, List<HashMap<String, String>> mList) {
        this.context = mContext;
        this.mlist = mList;
    }

    public void setData(List<HashMap<String, String>> mList) {
        // The list is kept by reference, so later changes made by the caller show on the next
        // redraw.
        this.mlist = mList;
        notifyDataSetChanged();
    }
/*
 * set selection imgg
 */

    public void setSelectedPostion(int selPostion) {
        selectedPostion = selPostion;
        notifyDataSetChanged();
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = ((LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_gridview_item, null);

            viewHolder.imgPhoto = BaseViewHolder.get(convertView, R.id.img_photo);
            viewHolder.imgFlag = BaseViewHolder.get(convertView, R.id.img_flag);
            viewHolder.imgSelected = BaseViewHolder.get(convertView, R.id.btn_selected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set current choose photo selected
        if (position == selectedPostion) {
            viewHolder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgSelected.setVisibility(View.GONE);
        }

        // Set flag visible fro video or GIF
        if (mlist.get(position).get("mime_type").equals("video/mp4")) {
            setFlagVisibility(viewHolder.imgFlag, View.VISIBLE);
            Glide.with(context).load(R.mipmap.release_photo_video).into(viewHolder.imgFlag);
        } else if (mlist.get(position).get("mime_type").equals("image/gif")) {
            setFlagVisibility(viewHolder.imgFlag, View.VISIBLE);
            Glide.with(context).load(R.mipmap.release_photo_gif).into(viewHolder.imgFlag);
        } else {
            setFlagVisibility(viewHolder.imgFlag, View.GONE);
        }
        Glide.with(context).load(new File(mlist.get(position).get("_data")))
                .override(90, 90)
                .placeholder(R.mipmap.zing_default_img)
                .centerCrop()
                .into(viewHolder.imgPhoto);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imgPhoto, imgFlag;
        ImageView imgSelected;

    }

    private void setFlagVisibility(ImageView img, int id) {
        img.setVisibility(id);
    }
}
