/*
 * Shows a five-tab work-order screen in which a row of radio buttons, a sliding indicator image
 * and a ViewPager of fragments stay in step. onCreate binds the views, sizes the indicator, builds
 * one radio button and one FrSubmitFragment per title, and attaches listeners last. Selecting a
 * page clicks the matching button. Checking a button animates the indicator under it, switches the
 * pager and scrolls the tab strip. Each button's id equals its index, and both listeners rely on
 * this to map checked ids to child positions and pages.
 */
package com.dranevo.env.faultreport;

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

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TabFragmentPagerAdapter;
import com.dranevo.env.fragment.FrSubmitFragment;
import com.dranevo.env.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工单
 */
public class MySubmitMainActivity extends FragmentActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.title_left_tv)
    TextView title_right_tv;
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
    List<String> tList;
    List<Fragment> fList;
    Context context;


    /**
     * Left edge in pixels that the indicator was last animated to, used as the start of the next
     * slide.
     */
    int currentIndicatorLeft = 0;

    LayoutInflater mInflater;
    /**
     * A quarter of the screen width, used for the indicator and for every tab, so four of the five
     * tabs fit on screen at once; a 1080px-wide screen gives 270px.
     */
    int indicatorWidth;
    TabFragmentPagerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratecalc_tab);
        context = this;
        // Must follow setContentView, or the required view lookups find nothing and fail.
        ButterKnife.bind(this);
        // Order matters: initView sets indicatorWidth and mInflater, which tab building in
        // initData needs, and listeners attach last so the default selection does not trigger
        // them.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        textView.setText("我的工单");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        indicatorWidth = dm.widthPixels / 4;
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
        cursor_Params.width = indicatorWidth;// 初始化滑动下标的宽
        iv_nav_indicator.setLayoutParams(cursor_Params);
        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void initData() {
        fList = new ArrayList<Fragment>();
        tList = new ArrayList<String>();
        tList.add("全部");
        tList.add("待审核");
        tList.add("未通过");
        tList.add("待处理");
        tList.add("已完成");

        initNavigationHSV();
    }

    private void bindListener() {
        // 返回
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mViewPager 页面改变
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (rg_nav_content == null || rg_nav_content.getChildCount() <= position) {
                    return;
                }
                RadioButton rb = (RadioButton) rg_nav_content.getChildAt(position);
                // Clicking checks the button, which fires the checked-change listener below to
                // move the indicator and scroll the strip; its setCurrentItem call targets the
                // page that is already selected.
                rb.performClick();
                mAdapter.changeRadioButtonTextSize(rg_nav_content, position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId works as a child index only because initNavigationHSV set each
                // button's id to its position.
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(checkedId);
                    // 滚动条标
                    TranslateAnimation ta = new TranslateAnimation(currentIndicatorLeft,
                            radioButton.getLeft(), 0f, 0f);// 平移动画
                    ta.setInterpolator(new LinearInterpolator());
                    ta.setDuration(100);// 动画时间
                    // Keeps the indicator drawn at the end position after the animation, because
                    // the view's layout position itself is not moved.
                    ta.setFillAfter(true);// 状态存储
                    iv_nav_indicator.startAnimation(ta);// 开始动画
                    mViewpager.setCurrentItem(checkedId);// ViewPager 跟随一起 切换
                    // 记录当前 下标的距最左侧的 距离
                    currentIndicatorLeft = radioButton.getLeft();
                    // Scrolls the strip so the chosen tab sits one tab-width in from the left:
                    // with 270px tabs, tab 3 at left 810 gives 810 - 270 = 540, while tabs 0 and 1
                    // give 0 - 270, a target before the start.
                    mHsv.smoothScrollTo(
                            ((checkedId > 1) ? radioButton.getLeft() : 0)
                                    - ((RadioButton) rg_nav_content.getChildAt(1)).getLeft(), 0);
                }
            }
        });
    }


    /**
     * 初始化头部 引导条
     */
    @SuppressLint("InflateParams")
    private void initNavigationHSV() {
        for (int i = 0; i < tList.size(); i++) {
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
            rb.setId(i);
            rb.setText(tList.get(i));
            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            rg_nav_content.addView(rb);
            // The fragment gets i - 1, so the first tab passes -1 and the last passes 3.
            fList.add(new FrSubmitFragment(i-1));
        }
        RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
        // This runs before bindListener, so this check triggers no animation or page switch, and
        // the pager simply starts on page 0.
        rb.performClick(); // 设置默认第一个Button 为选中状态
        rb.setTextSize(15f);

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fList);
        mViewpager.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same name in onResume and onPause, so each
        // visit is paired.
        MobclickAgent.onPageStart("gzsb_list"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("gzsb_list");
        MobclickAgent.onPause(this);
    }

}
