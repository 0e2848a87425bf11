/*
 * Shows the snap page, titled "快拍", with a view pager and an image. onCreate inflates the layout,
 * initView looks up the views, initOther sets the title text, and bindListener makes the back
 * image close the activity. initOther and bindListener must run after initView, because they use
 * the views it finds.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.adapter.SnapImageAdapter;
import com.dranevo.env.base.BaseActivity;

public class SnapImageActivity extends BaseActivity {
    private ViewPager snap_image_viewpager;
    private TextView title_text;
    private ImageView snap_image_img, title_back_img;
    private SnapImageAdapter mSnapImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_image);
        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        title_text = (TextView) findViewById(R.id.title_text);
        snap_image_img = (ImageView) findViewById(R.id.snap_image_img);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        snap_image_viewpager = (ViewPager) findViewById(R.id.snap_image_viewpager);

    }

    private void initOther() {
        title_text.setText("快拍");
    }

    private void bindListener() {
        //返回
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
