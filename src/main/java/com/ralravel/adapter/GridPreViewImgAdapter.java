/*
 * Shows a grid of preview images, each read from the "imgurl" entry of a map in the supplied list.
 * getView inflates a cell once and caches its three image views in a ViewHolder kept as the view's
 * tag. It then loads the URL through Glide, as an animated GIF or as a centre-cropped bitmap.
 * Finally it sizes the cell so that two or four images form two columns and any other count forms
 * three. The type field, fixed at construction, decides whether delete icons show.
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
import com.ralravel.custom.BaseViewHolder;
import com.ralravel.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 适配器
 */
public class GridPreViewImgAdapter extends BaseAdapter {

    private Context context;
    private List<HashMap<String, String>> mlist;
    /**
     * Any value other than 0 shows the icon, because getView only tests for 0.
     */
    private int type = 0;// 0 为不显示删除按钮  1 显示删除按钮
    public GridPreViewImgAdapter(Context mContext, List<HashMap<String, String>> mList, int type) {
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
            if (type == 0) {
                viewHolder.imgDelImg.setVisibility(View.GONE);
            } else {
                viewHolder.imgDelImg.setVisibility(View.VISIBLE);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url = mlist.get(position).get("imgurl");
        // A substring match, so any URL containing ".gif" anywhere takes the GIF path. The map
        // must hold an imgurl entry, because a missing one makes url null and this call throws.
        if(url.contains(".gif")){
            viewHolder.imgGif.setVisibility(View.VISIBLE);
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
        int imgSize;
        // On a 1080-pixel screen where dip2px gives 81 for 27, two or four images get (1080-81)/2
        // = 499-pixel squares. With 90 for 30, other counts get (1080-90)/3 = 330.
        if(mlist.size()==2||mlist.size()==4){
            imgSize=(DisplayUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,27))/2;
        }else {
            imgSize = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 30)) / 3;
        }
        DisplayUtils.setLayoutParams(viewHolder.viewImg,imgSize,imgSize);
        return convertView;
    }

    private static class ViewHolder {
        ImageView viewImg,imgDelImg,imgGif;
    }

    private void setFlagVisibility(ImageView img, int id) {
        img.setVisibility(id);
    }
}
