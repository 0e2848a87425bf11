/*
 * Pages through a list of image addresses. A zoomable PhotoView is created for each page when the
 * ViewPager asks for it and removed when that page is destroyed. A null list gives zero pages.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dranevo.env.R;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.widget.bigpic.PhotoView;

import java.util.List;

/**
 * 看大图：每页一张可缩放的网络图片；点图片等于点ViewPager本身
 */
public class ImageCheckAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mList;

    public ImageCheckAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its PhotoView itself, so comparing identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        // VlifeUtil.setDrawable is given the page's address, the zwt1_1 drawable and the view to
        // fill.
        VlifeUtil.setDrawable(mList.get(position), R.drawable.zwt1_1, photoView, mContext);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the image is passed on to the pager as a click, so one click listener
                // on the pager handles taps on every page.
                container.performClick();
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so the pager only holds views for live
        // pages.
        container.removeView((View) object);
    }
}
