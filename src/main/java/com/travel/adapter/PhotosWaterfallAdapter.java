/*
 * A BaseAdapter that shows photo URLs as a two-column waterfall. Each cell's height comes from the
 * width and height written into the URL. In browse mode (selectedType -1), tapping a photo opens
 * the full-screen viewer with every URL in allList, starting at the tapped one. In any other mode,
 * tapping toggles the URL in selectedUrls, shows or hides its delete mark and reports the change
 * to the DelOnclickListener. Calling setSelectedType(-1) clears the selection, and every mode
 * change redraws all cells.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.travel.activity.ImagesBusniessActivity;
import com.dranevo.env.R;
import com.ralravel.custom.BaseViewHolder;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotosWaterfallAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The URLs drawn as cells; getCount and getView index only this list.
     */
    public List<String> mlist;
    /**
     * The full URL list handed to the image viewer, which can be longer than mlist; the tapped
     * photo is found in it by equal URL.
     */
    public List<String> allList;
    private Channel channel;
    //-1 转到查看 其他 删除选中
    private int selectedType = -1;
    /**
     * Selection is keyed by URL rather than position, so duplicate URLs are selected and
     * deselected together.
     */
    private final Set<String> selectedUrls = new HashSet<>();

    private DelOnclickListener delOnclickListener;
    private String headUrl = "";
    public interface DelOnclickListener{
        void del(String url,boolean isAdd);
    }

    public PhotosWaterfallAdapter(Context context,List<String> mlist,List<String> allList){
        this.mContext = context;
        this.mlist = mlist;
        this.allList = allList;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setDelOnclickListener(DelOnclickListener delOnclickListener) {
        this.delOnclickListener = delOnclickListener;
    }

    /**
     * Any value other than -1 turns on select mode and keeps earlier selections. Only -1 clears
     * them.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        if (selectedType == -1)
            selectedUrls.clear();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        //convertView==null 判断列表缓存
        if(convertView==null){
            viewHolder = new ViewHolder();//创建ViewHolder实例
            // Inflated with a null root, so the row's own layout params are replaced by the
            // explicit size set below.
            convertView= ((LayoutInflater)parent.getContext().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_photos_waterfall_item, null);
            viewHolder.imgPhoto = (ImageView) BaseViewHolder.get(convertView, R.id.img_photo_item);
            viewHolder.imgDel = (ImageView) BaseViewHolder.get(convertView, R.id.img_del_selected);

            convertView.setTag(viewHolder);//放入ViewHolder存数据
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();//取出ViewHolder数据
        }
        // The delete mark is reset on every bind because recycled views still carry the last row's
        // visibility.
        if (selectedType==-1)
            //删除按钮不显示
            viewHolder.imgDel.setVisibility(View.GONE);
        else
            viewHolder.imgDel.setVisibility(selectedUrls.contains(mlist.get(position)) ? View.VISIBLE : View.GONE);

        final String url=mlist.get(position);
        String subStr="";
        if (url.lastIndexOf("_p")<url.indexOf("_w")+2){
            // Image size is read from the URL as "_w<width>_h<height>", ending before "_p" if it
            // follows "_w", else before the extension. For "x_w600_h400.jpg" subStr is "600_h400".
            subStr=url.substring(url.indexOf("_w")+2,url.lastIndexOf("."));
        }else{
            subStr=url.substring(url.indexOf("_w")+2,url.lastIndexOf("_p"));
        }
        // Column width is half of the screen width minus a 27dp margin. For example, a 1080 px
        // screen with dip2px giving 81 makes each cell 499 px wide.
        int width= (DisplayUtils.getScreenWidth(mContext)-DisplayUtils.dip2px(mContext,27))/2;
        int height=width;
        // Height scales the column width by the URL's height/width ratio using integer division.
        // With "600_h400" and width 499, height is 499*400/600 = 332. A missing "_h", a
        // non-numeric part or a zero width throws and is caught, leaving a square cell.
        try{
            String []sizes=subStr.split("_h");
            height=(width*Integer.parseInt(sizes[1]))/Integer.parseInt(sizes[0]);
        }catch(Exception e){
            e.printStackTrace();
        }

        DisplayUtils.setLayoutParams(viewHolder.imgPhoto, width, height);
        // GIFs load as animated images with size code 11 and cache their source data on disk.
        // Other images load as bitmaps with size code 6 and a placeholder.
        if(!url.contains(".gif")){
            Glide.with(mContext).load(WebImageUtil.getWebImgutl(mlist.get(position), 6)).asBitmap()
                    .placeholder(R.drawable.zwt1_1)
                    .into(viewHolder.imgPhoto);
        }else{
            Glide.with(mContext).load(WebImageUtil.getWebImgutl(mlist.get(position), 11)).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.imgPhoto);
        }
        // The final copy lets the click listener toggle this cell's delete mark.
        final ViewHolder viewHolderTemp = viewHolder;
        viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType==-1){
                    // The viewer start index is the last position in allList whose URL equals the
                    // tapped one. It stays 0 if none matches.
                    int selectePposition=0;
                    //用于展示大图
                    List<String> imgList=new ArrayList<>();
                    for (int i=0;i<allList.size();i++){
                        imgList.add(WebImageUtil.getWebImgutl(allList.get(i), 5));
                        if (url.equals(allList.get(i))){
                            selectePposition=i;
                        }
                    }
                    //点击事件，跳转到大图
                    Intent intent=new Intent(mContext, ImagesBusniessActivity.class);
                    intent.putExtra("urls", JSON.toJSONString(imgList));
                    intent.putExtra("position",selectePposition);
                    intent.putExtra("headUrl",headUrl);
                    // The channel is only attached when setChannel was called with a non-null
                    // value.
                    if(channel!=null){
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("channel", channel);
                        intent.putExtras(bundle);
                    }
                    mContext.startActivity(intent);
                }else{
                    // The set of selected urls is the selection state, shown by the delete mark.
                    // Toggling it reports the url with true when selected and false when deselected.
                    if (selectedUrls.contains(url)){
                        selectedUrls.remove(url);
                        viewHolderTemp.imgDel.setVisibility(View.GONE);

                        if (delOnclickListener!=null)
                            delOnclickListener.del(url,false);

                    }else{
                        selectedUrls.add(url);
                        viewHolderTemp.imgDel.setVisibility(View.VISIBLE);

                        if (delOnclickListener!=null)
                            delOnclickListener.del(url,true);

                    }

                }
            }
        });

        return convertView;
    }

    private static class ViewHolder{
        ImageView imgPhoto,imgDel;
    }

}
