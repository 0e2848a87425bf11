/*
 * Builds one ViewPager page per Sense entry. Each page shows the linked channel's cover image,
 * name, scenic summary, rating, dynamic count and distance from the device's stored coordinates.
 * instantiateItem inflates and fills a fresh page on every call and adds it to the container, and
 * destroyItem removes it again. isViewFromObject works because each page's root view is the key
 * object. notifyDataSetChanged and getItemPosition share mChildCount so that after a data change
 * the pager rebuilds the live pages instead of keeping them. A private helper fills a three-column
 * grid with at most three image URLs and starts ImageCheckActivity on tap.
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.travel.custom.MyRatingBar;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.adapter.GridPreViewImgAdapter;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScenicPageAdapter extends PagerAdapter {
    private Context mContext;
    private List<Sense> mList;
    /**
     * Number of upcoming getItemPosition calls that should still answer POSITION_NONE.
     * notifyDataSetChanged sets it to the page count, and each such call lowers it by one.
     */
    private int mChildCount = 0;
    public ScenicPageAdapter(Context context, List<Sense> list){
        this.mContext = context;
        mList = list;
    }
    @Override
    public int getItemPosition(Object object) {
        // After a data change the pager asks about each live page, and POSITION_NONE makes it
        // destroy and re-create that page with the new data. With 3 items, the first 3 calls
        // return POSITION_NONE and later calls fall back to the default answer.
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their own root view, which is what instantiateItem returns.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public void notifyDataSetChanged() {
        // Set before the superclass call, because that call triggers the getItemPosition queries
        // that use up the counter.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }
    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        LayoutInflater mInflater=(LayoutInflater)container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the page only joins the hierarchy through
        // container.addView at the end.
        View convertView=mInflater.inflate(R.layout.adapter_scenic,null);
        ImageView icon_iv= ViewHolder.get(convertView,R.id.icon_iv);
        TextView name_tv= ViewHolder.get(convertView,R.id.name_tv);
        MyRatingBar ratingBar= ViewHolder.get(convertView,R.id.rating_bar);
        LinearLayout llParent= ViewHolder.get(convertView,R.id.ll_parent);
        TextView tvDynamic= ViewHolder.get(convertView,R.id.tv_dynamic);
        TextView tvContent= ViewHolder.get(convertView,R.id.tv_content);
        TextView tvDistance= ViewHolder.get(convertView,R.id.tv_distance);
        // Hidden by default and shown further down only when the channel reports a positive sense
        // count.
        tvDynamic.setVisibility(View.INVISIBLE);
        //3比 4宽度设置为高度
        DisplayUtils.setLayoutParams(icon_iv,DisplayUtils.dip2px(mContext,85)*4/3,0);
        LinearLayout llSense = ViewHolder.get(convertView,R.id.ll_sense);
        LinearLayout llUserInfo= ViewHolder.get(convertView,R.id.ll_userinfo);
        CircleImageView userPhotoView= ViewHolder.get(convertView,R.id.user_photo);

        //隐藏用户信息
        llUserInfo.setVisibility(View.GONE);
        //隐藏发现动态布局
        llSense.setVisibility(View.GONE);
        // Stays empty unless the channel, its layoutConfig and its head image are all present.
        String head="";
        if(mList.get(position).channel!=null&&mList.get(position).channel.layoutConfig!=null&&mList.get(position).channel.layoutConfig.head!=null){
            head= WebImageUtil.getWebImgutl(mList.get(position).channel.layoutConfig.head.getImageSrc(),6);
        }
        Glide.with(mContext).load(head).asBitmap().placeholder(R.drawable.zwt1_1).into(icon_iv);
        // Name, summary, rating and dynamic count are set only when a channel exists; otherwise
        // the layout's inflated defaults remain.
        if(mList.get(position).channel!=null){
            name_tv.setText(StringUtil.removeNull(mList.get(position).channel.getName()));
            if(mList.get(position).channel.channelConfig!=null&&mList.get(position).channel.channelConfig.scenic!=null){
                tvContent.setText(StringUtil.removeNull(mList.get(position).channel.channelConfig.scenic.getSummary()));
                ratingBar.setSize(15);
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setSpace(5);
                ratingBar.setAllowClick(false);
                // The bar is given the user rank minus one, so a userRank of 5 sets a rating of 4.
                ratingBar.setRating(mList.get(position).channel.channelConfig.scenic.getUserRank()-1);
            }
            if(mList.get(position).channel.getSenseCount()>0){
                tvDynamic.setVisibility(View.VISIBLE);
                tvDynamic.setText(StringUtil.removeNull(mList.get(position).channel.getSenseCount())+" 动态");
            }else {
                tvDynamic.setVisibility(View.INVISIBLE);
            }
        }

        // Distance runs from the coordinates held on MyApplication to the scenic location. The row
        // is shown only when scenic data exists and is removed with GONE otherwise.
        if(mList.get(position).channel!=null&&mList.get(position).channel.channelConfig!=null&&mList.get(position).channel.channelConfig.scenic!=null){
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(Html.fromHtml("距您 "+DisplayUtils.getGeoDistance(MyApplication.lat,MyApplication.lng,mList.get(position).channel.channelConfig.scenic.getLocationLat(),mList.get(position).channel.channelConfig.scenic.getLocationLng())));
        }else {
            tvDistance.setVisibility(View.GONE);
        }


        // The listener looks up mList with the captured position at click time, so it uses
        // whatever entry sits there when the page is tapped.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position).channel==null){
                    return;
                }
                Intent intent = new Intent(mContext, ChanneDetailsActivity.class);
                intent.putExtra("channelid", mList.get(position).channel.getId());
                mContext.startActivity(intent);
            }
        });
        // The returned view is the object that the pager later passes to isViewFromObject and
        // destroyItem.
        container.addView(convertView);
        return convertView;
    }

    /**
     * 设置发现动态图片
     */
    private void setImgsApdater(final Context context, String photos, final GridView gridViewSenseItgem) {
        // Only the first three comma-separated entries are used. Each is converted by getWebImgutl
        // and null-guarded, then stored both in a plain URL list for the viewer and as single-key
        // "imgurl" maps for the grid adapter.
        String str[] = photos.split(",");
        List<String> imgList = new ArrayList<>();
        List<HashMap<String, String>> mlist = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            if (i < 3) {
                String imgPath= StringUtil.removeNull(WebImageUtil.getWebImgutl(str[i],6));
                imgList.add(imgPath);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("imgurl", imgPath);
                mlist.add(hashMap);
            }
        }
        GridPreViewImgAdapter gridPreViewImgAdapter = new GridPreViewImgAdapter(context, mlist,0);
        gridViewSenseItgem.setAdapter(gridPreViewImgAdapter);
        // The grid is the screen width minus 24dp wide, and each cell row is that width minus 6dp,
        // divided by three. For example, if 24dp is 72px and 6dp is 18px on a 1080px screen, the
        // width is 1008 and the height is (1008 - 18) / 3 = 330.
        int screenWidth= DisplayUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,24);
        int height=(screenWidth-DisplayUtils.dip2px(context,6))/3;
        gridViewSenseItgem.setNumColumns(3);
        DisplayUtils.setLayoutParams(gridViewSenseItgem,screenWidth,height);
        final List<String> imgListTemp=imgList;
        gridViewSenseItgem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent imgIntent = new Intent(context, ImageCheckActivity.class);
                // The viewer receives every collected URL as a JSON array, plus the index of the
                // tapped cell.
                imgIntent.putExtra("urls", JSON.toJSONString(imgListTemp));
                imgIntent.putExtra("position",position);
                context.startActivity(imgIntent);
            }
        });
    }
}
