/*
 * Builds a full-screen black pager over the bitmaps in Bimp.bmp, with a back button at the top
 * left and a delete button at the top right. The pager opens at the index passed as the ID extra.
 * Deleting removes the current page's entries from both Bimp lists and lowers Bimp.max, which
 * keeps the grid loader in step. The pager is then rebuilt, and the screen closes once no bitmap
 * is left.
 */
package com.dorvator;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 看已选图片：从第ID张起左右翻看，可删除当前这张（同时从Bimp中去掉）；没有图片时关闭
 */
public class PhotoActivity extends Activity {
    private ViewPager pager;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Converts 12dp to pixels; at density 2.0 the padding is 24 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = newButton("返回", pad);
        TextView delete = newButton("删除", pad);
        root.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        root.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(root);
        adapter = new PhotoAdapter();
        pager.setAdapter(adapter);
        // With no ID extra the pager opens on the first picture.
        pager.setCurrentItem(getIntent().getIntExtra("ID", 0));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = pager.getCurrentItem();
                // Removal is skipped if the page index is already past the list, but the empty
                // check below still runs.
                if (position < Bimp.bmp.size()) {
                    Bimp.bmp.remove(position);
                    // drr is only trimmed when it is long enough, so the two lists can differ in
                    // length without this throwing.
                    if (position < Bimp.drr.size()) {
                        Bimp.drr.remove(position);
                    }
                    // Bimp.max counts loaded bitmaps and never goes below zero. With three loaded
                    // and one deleted it drops to 2, which after the removal is also the index of
                    // the first unread drr entry.
                    Bimp.max = Math.max(0, Bimp.max - 1);
                }
                if (Bimp.bmp.size() == 0) {
                    finish();
                } else {
                    // Setting the adapter again drops every page and rebuilds from the shorter
                    // list; getItemPosition returning POSITION_NONE has the same effect on plain
                    // refreshes.
                    pager.setAdapter(adapter);
                    // Keeps the index in range: deleting page 2 of 3 leaves 2 bitmaps, so min(2,
                    // 1) moves to page 1.
                    pager.setCurrentItem(Math.min(position, Bimp.bmp.size() - 1));
                }
            }
        });
    }

    private TextView newButton(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Each page is a plain ImageView made for its position, and the view itself is the page key,
     * which is why isViewFromObject compares by identity.
     */
    class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Bimp.bmp.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(PhotoActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageBitmap(Bimp.bmp.get(position));
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
