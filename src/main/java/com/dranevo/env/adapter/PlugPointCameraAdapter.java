/*
 * Lists PlugPointCamera items as rows that show each item's image, name and distance from a
 * reference point fixed at construction. getView reuses convertView and loads the image with
 * Picasso. It attaches a click listener that collects every non-empty image URL in the list and
 * opens ImageCheckActivity at the tapped image's index within that set.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.bean.PlugPointCamera;
import com.dranevo.env.utils.MapUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlugPointCameraAdapter extends BaseAdapter {

    private Context mContext;
    private List<PlugPointCamera> mList = new ArrayList<PlugPointCamera>();
    /**
     * Reference point for every row's distance label, set once in the constructor.
     */
    private double lng,lat;


    public PlugPointCameraAdapter(Context mContext, List<PlugPointCamera> list,double lng,double lat) {
        this.mContext = mContext;
        // Keeps the caller's list by reference, so the caller's later edits show after
        // notifyDataSetChanged.
        this.mList = list;
        this.lng=lng;
        this.lat=lat;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row root's layout params are not applied; the
            // SuppressLint annotation silences lint's warning about this.
            convertView = inflator.inflate(R.layout.adapter_fact_content, null);
        }

        final PlugPointCamera temBean = mList.get(position);

        ImageView fact_content_img = ViewHolder.get(convertView,
                R.id.fact_content_img);
        RelativeLayout plug_ry = ViewHolder.get(convertView,
                R.id.plug_ry);
        TextView plug_title = ViewHolder.get(convertView,
                R.id.plug_title);
        TextView plug_km = ViewHolder.get(convertView,
                R.id.plug_km);

        // If the load throws, the view's pending request is cancelled and the image cleared, so a
        // recycled row does not keep another item's picture.
        try {
            Picasso.with(mContext).load(temBean.imageUrl).into(fact_content_img);
        } catch (Exception e) {
            Picasso.with(mContext).cancelRequest(fact_content_img);
            fact_content_img.setImageDrawable(null);
        }
        plug_ry.setVisibility(View.VISIBLE);
        plug_title.setText(StringUtil.removeNull(temBean.name));
        double d=MapUtil.getDistance(temBean.lat,temBean.lng,lat,lng);
        // The double is appended with "km" and no formatting, so every digit MapUtil returns is
        // shown.
        plug_km.setText(d+"km");

        fact_content_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with URLs a, empty, b and the third row tapped, urls becomes [a, b] and
                // nowPosition is 1. It stays 0 when the tapped item has no image. If a URL
                // repeats, its last match wins.
                int nowPosition = 0;
                List<String> urls = new ArrayList<String>();
                for (int i = 0; i < mList.size(); i++) {
                    if (!StringUtil.removeNull(mList.get(i).imageUrl).equals("")) {
                        urls.add(mList.get(i).imageUrl);
                        if (mList.get(i).imageUrl.equals(temBean.imageUrl)) {
                            // index within urls, which skips items without an image
                            nowPosition = urls.size() - 1;
                        }
                    }
                }
                Intent intent = new Intent(mContext, ImageCheckActivity.class);
                // The URL list goes as a JSON array string under "urls", and the start index goes
                // under "position".
                intent.putExtra("urls", JSON.toJSONString(urls));
                intent.putExtra("position", nowPosition);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

}
