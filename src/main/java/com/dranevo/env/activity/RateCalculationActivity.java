/*
 * Hosts two rate-calculation tabs, passenger and freight, each an RcCarFragment built with type 1
 * or 2. The tabs sit in a ViewPager under a horizontally scrolling radio-button strip with a
 * sliding indicator. Each radio button's id is set equal to its child index, so a checked id
 * serves directly as child index and page position. Swiping a page clicks the matching button, and
 * a checked change slides the indicator, selects the page and scrolls the strip. A location client
 * runs from onCreate to onDestroy, and each accepted fix overwrites lng and lat here and in
 * MyApplication.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TabFragmentPagerAdapter;
import com.dranevo.env.fragment.RcCarFragment;
import com.dranevo.env.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 费率计算
 */

@SuppressLint("InflateParams")
public class RateCalculationActivity extends FragmentActivity implements BDLocationListener {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.rl_nav)
    RelativeLayout rl_nav;
    @Bind(R.id.mHsv)
    SyncHorizontalScrollView mHsv;
    @Bind(R.id.rg_nav_content)
    RadioGroup rg_nav_content;
    @Bind(R.id.iv_nav_indicator)
    ImageView iv_nav_indicator;
    @Bind(R.id.iv_nav_left)
    ImageView iv_nav_left;
    @Bind(R.id.iv_nav_right)
    ImageView iv_nav_right;
    @Bind(R.id.mViewpager)
    ViewPager mViewpager;

    /**
     * Half the screen width, so each tab and the indicator take half; for example, a 1080 px wide
     * screen gives 540 px.
     */
    int indicatorWidth;
    /**
     * Left edge the indicator animation starts from; updated after each move so the next slide
     * starts where the last one ended.
     */
    int currentIndicatorLeft = 0;
    LayoutInflater mInflater;
    /**
     * Page fragments, in the same order as the radio buttons they match.
     */
    List<Fragment> fList = new ArrayList<>();
    TabFragmentPagerAdapter mAdapter;
    Context context;
    /**
     * These defaults stay in place until onReceiveLocation accepts a fix.
     */
    public double lng = 117.17, lat = 32.1;
    LocationClient mLocationClient;//定位的客户端

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratecalc_tab);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        context = this;
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
        // initView runs before bindListener. So the first button's performClick inside
        // initNavigationHSV happens with no checked-change listener and only checks tab 0, without
        // animating or paging. It also means mAdapter exists before onPageSelected can use it.
        initView();
        bindListener();
    }

    private void initView() {
        title_back_img.setVisibility(View.VISIBLE);
        title_text.setText("费率计算");
        // 获取手机屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        indicatorWidth = dm.widthPixels / 2;// 定义游标的宽度

        ViewGroup.LayoutParams Params = iv_nav_indicator.getLayoutParams();// 设置游标的宽度
        Params.width = indicatorWidth;
        iv_nav_indicator.setLayoutParams(Params);

        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, this);// 设置HSV属性
        mInflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        initNavigationHSV();
    }


    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateCalculationActivity.this.finish();
            }
        });
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips positions that have no button. The click checks the button, which fires
                // the checked-change listener below to move the indicator.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    RadioButton rb = (RadioButton) rg_nav_content.getChildAt(position);
                    rb.performClick();

                    // The adapter then adjusts the button text size for the selected position.
                    mAdapter.changeRadioButtonTextSize(rg_nav_content, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        /**
         * RadioButton的选择事件监听
         */
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId works as a child index only because initNavigationHSV set the ids 0
                // and 1 to match.
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    RadioButton radioButton = (RadioButton) rg_nav_content
                            .getChildAt(checkedId);

                    // Slides from the last indicator position to the chosen button's left edge.
                    // fillAfter keeps the indicator drawn at the end position, since the animation
                    // does not change its layout.
                    TranslateAnimation animation = new TranslateAnimation(
                            currentIndicatorLeft, radioButton.getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    animation.setFillAfter(true);

                    iv_nav_indicator.startAnimation(animation);
                    // This can trigger onPageSelected, which clicks the button that is already
                    // checked. A checked RadioButton stays checked when clicked, so the round trip
                    // ends there.
                    mViewpager.setCurrentItem(checkedId);
                    currentIndicatorLeft = radioButton.getLeft();
                    // The scroll target is the button's left edge only for ids above 1, otherwise
                    // 0, minus the second button's left edge; with ids 0 and 1 the first operand
                    // is always 0.
                    mHsv.smoothScrollTo(
                            (checkedId > 1 ? radioButton.getLeft() : 0) - (rg_nav_content.getChildAt(1)).getLeft(),
                            0);
                }
            }
        });
    }

    /**
     * 初始化RadioButton
     */
    private void initNavigationHSV() {
        //客车
        RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
        // The id equals the child index, which both listeners rely on.
        rb.setId(0);
        rb.setText("客车");
        // The width equals indicatorWidth, so the indicator covers exactly one tab.
        rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        rg_nav_content.addView(rb);
        fList.add(new RcCarFragment(1));//type=1客车

        //货车
        rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
        rb.setId(1);
        rb.setText("货车");
        rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        rg_nav_content.addView(rb);
        fList.add(new RcCarFragment(2));//type=2货车

        ((RadioButton) rg_nav_content.getChildAt(0)).performClick();

        ((RadioButton) rg_nav_content.getChildAt(0)).setTextSize(15);
        // The adapter is created after both fragments are added and shows the pages in fList
        // order.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
                fList);
        mViewpager.setAdapter(mAdapter);
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        int locType = bdLocation.getLocType();
        // Only these location result types are taken. Any other type returns early and keeps the
        // previous coordinates.
        if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                && locType != BDLocation.TypeOffLineLocation
                && locType != BDLocation.TypeOffLineLocationNetworkFail && locType != BDLocation.TypeCacheLocation) {
            return;
        }
        lng = bdLocation.getLongitude();
        lat = bdLocation.getLatitude();
        // Also written to MyApplication's static fields, where code outside this screen can read
        // them.
        MyApplication.lng = lng;
        MyApplication.lat = lat;
    }

    @Override
    protected void onDestroy() {
        // Stops updates and removes this listener before the activity is torn down.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
        }
        super.onDestroy();
    }
}
