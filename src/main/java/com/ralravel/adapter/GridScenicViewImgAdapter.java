/*
 * Shows scenic images in a grid, one cell per map in the list, each taken from its "imgurl" entry.
 * Each cell is inflated once and its views are cached in a ViewHolder tag. Every URL is loaded
 * through Glide, decoded at 90 by 90 and centre-cropped whatever its format; a ".gif" URL only
 * adds a marker icon. Cells are then sized to a third of the screen width less margins, at a 4:3
 * ratio.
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
import com.ralravel.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 适配器
 */
public class GridScenicViewImgAdapter extends BaseAdapter {

    private Context context;
    private List<HashMap<String, String>> mlist;
    private int type = 0;// 0 为不显示删除按钮  1 显示删除按钮
    public GridScenicViewImgAdapter(Context mContext, List<HashMap<String, String>> mList, int type) {
        this.context = mContext;
        this.mlist = mList;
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
        if(url.contains(".gif")){
            viewHolder.imgGif.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgGif.setVisibility(View.GONE);
        }

        // override(90, 90) sets only the decoded size. The size on screen comes from the layout
        // params set below.
        Glide.with(context).load(url)
                .override(90, 90)
                .placeholder(R.mipmap.zing_default_img)
                .centerCrop()
                .into(viewHolder.viewImg);
        // With a 1080-pixel screen and dip2px giving 162 for 54, width is (1080-162)/3 = 306.
        // Height is 306*3/4 = 229, since integer division drops the half.
        int imgW=(DisplayUtils.getScreenWidth(context)-DisplayUtils.dip2px(context, 54))/3;
        DisplayUtils.setLayoutParams(viewHolder.viewImg,imgW,imgW*3/4);
        return convertView;
    }

    private static class ViewHolder {
        ImageView viewImg,imgDelImg,imgGif;
    }

    private void setFlagVisibility(ImageView img, int id) {
        img.setVisibility(id);
    }
}
