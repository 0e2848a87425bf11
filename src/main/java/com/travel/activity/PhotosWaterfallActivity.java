/*
 * Shows the photo names passed in the intent as a two-column waterfall inside a ScrollView.
 * initData reads the intent and pulls each photo's width and height out of its name. addListPhotos
 * then puts each photo in whichever column is shorter so far and adds its scaled height to that
 * column's running total. Each ListView gets an adapter over its own column and the shared full
 * list, and DisplayUtils.setLayoutParams receives that column's total.
 */
package com.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.adapter.PhotosWaterfallAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片瀑布流
 */

public class PhotosWaterfallActivity extends BaseActivity {
    @Bind(R.id.list_waterfall_left)
    ListView listWaterfallLeft;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    @Bind(R.id.list_waterfall_right)
    ListView listWaterfallRight;
    @Bind(R.id.title_text)
    TextView tvTitle;

    private PhotosWaterfallAdapter rightWaterfallAdapter;
    private PhotosWaterfallAdapter leftWaterfallAdapter;
    /**
     * Column contents; allList keeps every photo in input order and is shared by both adapters.
     */
    private List<String> leftList = new ArrayList<>();
    private List<String> rightList = new ArrayList<>();
    private List<String> allList = new ArrayList<>();
    /**
     * Running pixel heights of each column, only ever increased, so initData must run once per
     * instance.
     */
    int leftHeight = 0;
    int rightHeight = 0;

    /**
     * Only the back image is handled, and it closes the screen.
     */
    @OnClick({R.id.title_back_img})
    void click(View view) {
        if (view.getId() == R.id.title_back_img) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_waterfall);
        // Binding must follow setContentView so the ids exist, and initData needs the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String content = StringUtil.removeNull(getIntent().getStringExtra("content"));
        // A description and the merchant-info title appear only for non-empty content; otherwise
        // the gallery title is shown.
        if (!"".equals(content)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvTitle.setText("商家信息");
            tvDesc.setText(content);
        } else {
            tvTitle.setText("图片库");
        }
        // The loop requires the "photos" extra to be present.
        String[] photos = getIntent().getStringArrayExtra("photos");
        for (int i = 0; i < photos.length; i++) {
            String itemSize;
            // The size is the text between "_w" and the extension, or between "_w" and "_p" when
            // "_p" follows "_w". For example, "a_w400_h300.jpg" gives "400_h300".
            if (photos[i].lastIndexOf("_p") < photos[i].indexOf("_w") + 2) {
                itemSize = photos[i].substring((photos[i].indexOf("_w") + 2), photos[i].lastIndexOf("."));
            } else {
                itemSize = photos[i].substring((photos[i].indexOf("_w") + 2), photos[i].lastIndexOf("_p"));
            }
            addListPhotos(itemSize, photos[i]);
        }
        rightWaterfallAdapter = new PhotosWaterfallAdapter(this, rightList, allList);
        leftWaterfallAdapter = new PhotosWaterfallAdapter(this, leftList, allList);

        listWaterfallLeft.setAdapter(leftWaterfallAdapter);
        listWaterfallRight.setAdapter(rightWaterfallAdapter);
        DisplayUtils.setLayoutParams(listWaterfallLeft, 0, leftHeight);
        DisplayUtils.setLayoutParams(listWaterfallRight, 0, rightHeight);
        scrollView.smoothScrollTo(0, 20);
    }

    private void addListPhotos(String size, String photo) {
        // Column width in pixels. For example, a 1080 px screen where 27 dp is 81 px gives (1080 -
        // 81) / 2 = 499 with integer division.
        int itemWigth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 27)) / 2;
        int itemHeight = itemWigth;
        try {
            String[] item = size.split("_h");
            // For size "400_h300" and width 499, the height is 300 * 499 / 400 = 374 plus 3 dp.
            // Multiplying first keeps precision. A missing "_h", non-numeric text or a zero width
            // throws, is caught, and leaves a square item.
            itemHeight = Integer.parseInt(item[1]) * itemWigth / Integer.parseInt(item[0]) + DisplayUtils.dip2px(this, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ties go left, so the first photo always lands in the left column.
        if (leftHeight <= rightHeight) {
            leftList.add(photo);
            leftHeight = leftHeight + itemHeight;
        } else {
            rightList.add(photo);
            rightHeight = rightHeight + itemHeight;
        }
        allList.add(photo);
    }

    /**
     * 页面埋点
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
