/*
 * Provides pages for traffic items, each stored as a JSON string and parsed into a Traffic on
 * every bind. One view per position is kept in mViews and reused whenever that page is created
 * again. Each page shows the type title and a description, hides the snapshot area, and sends the
 * item's lk_desc to the listener's speekListener when the sound area is tapped. mViews is sized to
 * the list once in the constructor, so the list must not grow afterwards or position lookups go
 * past its end.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.env.R;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OverlayTypeAAdapter extends OverlayTypeBaseAdapter {

    /**
     * mViews is padded with one null per item so that get and set by position work before any page
     * has been built. The listener can also be supplied later through setOverlayTypeAListener.
     */
    public OverlayTypeAAdapter(Context mContext, List<String> mList,
                               String typeString) {
        this.mContext = mContext;
        this.mList = mList;
        for (int i = 0; i < this.mList.size(); i++) {
            mViews.add(null);
        }
        this.typeString = typeString;
    }

    public OverlayTypeAAdapter(Context mContext, List<String> mList,
                               String typeString,
                               OverlayTypeAListener overlayTypeAListener) {
        this.mContext = mContext;
        this.mList = mList;
        for (int i = 0; i < this.mList.size(); i++) {
            mViews.add(null);
        }
        this.typeString = typeString;
        this.overlayTypeAListener = overlayTypeAListener;
    }

    private String typeString;

    private Context mContext;

    private List<String> mList = new ArrayList<String>();

    /**
     * Field initializers run before the constructor body whatever their place in the source, so
     * this list already exists, and is empty, when the constructors pad it.
     */
    private List<View> mViews = new ArrayList<View>();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View child, Object object) {
        return child == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // The view is detached but stays in mViews, so instantiating the same position again
        // reuses it instead of inflating a new one.
        view.removeView(mViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View convertView = mViews.get(position);
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_overlay_type_a, view, false);

        // Parsed again on every bind. Nothing from the Traffic object is kept between binds.
        Traffic traffic = JSON.parseObject(mList.get(position), Traffic.class);

        // Speech uses the raw lk_desc, not the text shown, which may be lk_reason or a value
        // passed through StringUtil.removeNull.
        final String soundString = traffic.lk_desc;

        TextView overlay_type_title = ViewHolder.get(convertView,
                R.id.overlay_type_title);
        RelativeLayout overlay_type_snap_layout = ViewHolder.get(convertView,
                R.id.overlay_type_snap_layout);
        RelativeLayout overlay_type_sound_layout = ViewHolder.get(convertView,
                R.id.overlay_type_sound_layout);
        CheckBox overlay_type_snap_checkbox = ViewHolder.get(convertView,
                R.id.overlay_type_snap_checkbox);
        TextView overlay_type_snap_text = ViewHolder.get(convertView,
                R.id.overlay_type_snap_text);
        ImageView overlay_type_sound_img = ViewHolder.get(convertView,
                R.id.overlay_type_sound_img);

        TextView overlay_type_detail_text = ViewHolder.get(convertView,
                R.id.overlay_type_detail_text);

        overlay_type_snap_layout.setVisibility(View.GONE);

        overlay_type_title.setText(typeString);
        overlay_type_detail_text.setText(StringUtil.removeNull(traffic.lk_desc));

        // For this one type string the detail line shows lk_reason instead. The text sent to
        // speech is still lk_desc.
        if (StringUtil.removeNull(typeString).equals("交通管制")) {
            overlay_type_detail_text.setText(StringUtil.removeNull(traffic.lk_reason));
        }

        overlay_type_sound_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                speek(soundString);
            }
        });

        mViews.set(position, convertView);

        // A cached view can still be attached to a container from an earlier bind. Android's
        // addView throws IllegalStateException for a child that already has a parent, so the view
        // is detached first.
        ViewGroup parent = (ViewGroup) convertView.getParent();
        if (parent != null) {
            parent.removeView(convertView);
        }
        view.addView(mViews.get(position));

        return mViews.get(position);
    }

    public void showSnap(String urlString, String titleString) {
        if (overlayTypeAListener != null)
            overlayTypeAListener.onSnapCheckedListener(urlString, titleString);
    }

    public void hideSnap() {

        if (overlayTypeAListener != null)
            overlayTypeAListener.onSnapCancleListener();
    }

    public void speek(String speekeString) {
        if (overlayTypeAListener != null)
            overlayTypeAListener.speekListener(speekeString);
    }

    public interface OverlayTypeAListener {
        void onSnapCheckedListener(String urlString, String titleString);

        void onSnapCancleListener();

        void speekListener(String soundString);
    }

    private OverlayTypeAListener overlayTypeAListener;

    public OverlayTypeAListener getOverlayTypeAListener() {
        return overlayTypeAListener;
    }

    public void setOverlayTypeAListener(
            OverlayTypeAListener overlayTypeAListener) {
        this.overlayTypeAListener = overlayTypeAListener;
    }

    /**
     * This page type carries no coordinate, so callers receive null.
     */
    @Override
    public LatLng getLatLng(int poistion) {
        return null;
    }
}
