/*
 * Shows sense preview images as fixed 90dp squares, one per map in the list, each loaded from its
 * "imgurl" entry. getView inflates a cell once and caches its views in a ViewHolder tag, then
 * picks a Glide request by URL. GIFs animate with their source kept in the disk cache, and other
 * images load as centre-cropped bitmaps. Cell size depends on neither screen width nor item count.
 */
package com.ralravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.ralravel.custom.BaseViewHolder;
import com.ralravel.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 适配器
 */
public class GridSensePreViewImgAdapter extends BaseAdapter {

    private Context context;
    private List<HashMap<String, String>> mlist;
    private int type = 0;// 0 为不显示删除按钮  1 显示删除按钮
    public GridSensePreViewImgAdapter(Context mContext, List<HashMap<String, String>> mList, int type) {
        this.context = mContext;
        this.mlist=mList;
        this.type=type;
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
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zing_adapter_grid_preview_item, null);

            viewHolder.viewImg = BaseViewHolder.get(convertView, R.id.view_img);
            viewHolder.imgDelImg = BaseViewHolder.get(convertView, R.id.img_del_img);
            viewHolder.imgGif = BaseViewHolder.get(convertView, R.id.img_gif_tip);
            // Set delete button visible
            if(type==0){
                viewHolder.imgDelImg.setVisibility(View.GONE);
            }else{
                viewHolder.imgDelImg.setVisibility(View.VISIBLE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url = mlist.get(position).get("imgurl");
        // A plain substring check, so ".gif" anywhere in the URL selects the GIF branch. A map
        // without imgurl makes url null, and this call throws.
        if(url.contains(".gif")){
            viewHolder.imgGif.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.SOURCE keeps the downloaded GIF data rather than resized results,
            // so the animation can be decoded again from disk.
            Glide.with(context)
                    .load(url)
                    .asGif()
                    .placeholder(R.drawable.zwt1_1)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.viewImg);
        }else{
            viewHolder.imgGif.setVisibility(View.GONE);
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.zwt1_1)
                    .centerCrop()
                    .into(viewHolder.viewImg);
        }
        DisplayUtils.setLayoutParams(viewHolder.viewImg, DensityUtil.dip2px(context,90), DensityUtil.dip2px(context,90));
        return convertView;
    }

    private static class ViewHolder {
        ImageView viewImg,imgDelImg,imgGif;
    }

    private void setFlagVisibility(ImageView img, int id) {
        img.setVisibility(id);
    }
}
