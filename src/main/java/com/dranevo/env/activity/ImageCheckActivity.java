/*
 * Full-screen image viewer. It reads a JSON array of image URLs from the "urls" extra and a start
 * index from "position", shows the images in a MyViewPager, and closes when the frame or the pager
 * is tapped. A "module" extra of "plug" gives the pager a white background.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.adapter.ImageCheckAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyViewPager;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageCheckActivity extends BaseActivity {
    private MyViewPager image_check_viewpager;
    private FrameLayout image_framelayout;

    private ImageCheckAdapter mImageCheckAdapter;
    private List<String> mList = new ArrayList();
    private String module = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_check);
        // initView must run first, because initOther and bindListener use the views it finds.
        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        image_check_viewpager = (MyViewPager) findViewById(R.id.image_check_viewpager);
        module = StringUtil.removeNull(getIntent().getStringExtra("module"));
        if (module.equals("plug")) {
            image_check_viewpager.setBackgroundColor(getResources().getColor(R.color.white));
        }
        image_framelayout = (FrameLayout) findViewById(R.id.image_framelayout);
    }

    private void initOther() {
        String jsonString = getIntent().getStringExtra("urls");
        // Defaults to 0, the first image, when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        mList = JSON.parseArray(jsonString, String.class);
        // Failures while building the adapter or setting the page are printed, and the screen
        // stays open.
        try {
            mImageCheckAdapter = new ImageCheckAdapter(this, mList);
            image_check_viewpager.setAdapter(mImageCheckAdapter);
            image_check_viewpager.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListener() {
        // Tapping either the surrounding frame or the pager closes the viewer.
        image_framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageCheckActivity.this.finish();
            }
        });
        image_check_viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageCheckActivity.this.finish();
            }
        });
    }
}
