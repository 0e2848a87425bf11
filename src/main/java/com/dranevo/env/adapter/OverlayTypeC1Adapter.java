/*
 * Feeds a view pager with one page per Snapshot given as JSON, showing its photo and a label with
 * the distance from MyApplication.lat/lng to the snapshot's lat/lng. Pages are inflated once and
 * kept in mViews by position. Parsed objects are not cached, so each bind re-reads mList. Tapping
 * the photo passes every snapshot's URL and the tapped index to imageShow.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.Snapshot;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OverlayTypeC1Adapter extends OverlayTypeBaseAdapter {
    private Context mContext;
    private List<String> mList = new ArrayList<String>();
    /**
     * Pre-sized to mList with nulls; holds each built page even after destroyItem.
     */
    private List<View> mViews = new ArrayList<View>();

    public OverlayTypeC1Adapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        for (int i = 0; i < this.mList.size(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView(mViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View convertView = mViews.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_overlay_type_c1, view, false);
        }

        final Snapshot snapshot = JSON.parseObject(mList.get(position), Snapshot.class);

        TextView overlay_type_title = (TextView) ViewHolder.get(convertView, R.id.overlay_type_title);
        ImageView overlay_type_detail_img = (ImageView) ViewHolder.get(convertView, R.id.overlay_type_detail_img);

        LatLng mylLatLng = new LatLng(MyApplication.lat, MyApplication.lng);
        LatLng nowSnapLatLng = getLatLng(position);
        // 计算两点直接的距离
        double length = DistanceUtil.getDistance(mylLatLng, nowSnapLatLng);
        // A fixed label followed by the formatted distance.
        overlay_type_title.setText("该快拍距当前位置" + ConvertForWtUtil.miles2NormalString(length));

        try {
            // The timestamp query makes each bind's URL differ, so Picasso treats it as a new
            // image and fetches it again instead of serving its cached copy. Any exception thrown
            // while starting the load is caught, so the page is still added.
            Picasso.with(mContext).load(snapshot.imageurl + "?" + System.currentTimeMillis())
                    .into(overlay_type_detail_img);
        } catch (Exception e) {

        }

        overlay_type_detail_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.removeNull(snapshot.imageurl).equals("")) {
                    int index = 0;
                    List<String> urls = new ArrayList<String>();
                    Snapshot t;
                    // Placeholder strings keep the list at one entry per position, so index is the
                    // tapped position; these URLs carry no timestamp suffix.
                    for (int i = 0; i < mList.size(); i++) {
                        t = JSON.parseObject(mList.get(i), Snapshot.class);
                        if (!StringUtil.removeNull(t.imageurl).equals("")) {
                            urls.add(t.imageurl);
                        } else {
                            urls.add("demo_user");
                        }
                        if (i == position) {
                            index = i;
                        }
                    }
                    imageShow(urls, index);
                }
            }
        });

        mViews.set(position, convertView);
        // Detaching first lets addView accept a view still attached from an earlier bind.
        ViewGroup parent = (ViewGroup) convertView.getParent();
        if (parent != null) {
            parent.removeView(convertView);
        }
        view.addView(mViews.get(position));
        return mViews.get(position);
    }

    // 用来判断两点之间的距离的

    public LatLng getLatLng(int poistion) {
        // Coordinates are strings; parseDouble throws if either is null or not numeric.
        Snapshot t = JSON.parseObject(mList.get(poistion), Snapshot.class);
        return new LatLng(Double.parseDouble(t.lat), Double.parseDouble(t.lng));
    }
}
