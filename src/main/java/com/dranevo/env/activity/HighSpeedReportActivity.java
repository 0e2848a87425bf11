/*
 * Shows road reports as tabs: a horizontal strip of radio buttons over a ViewPager of
 * FactListFragment pages, one per sort type fetched from the server. onCreate binds the views,
 * sizes the indicator to a third of the screen width, and requests the sort types. The response
 * rebuilds the buttons, whose ids equal their indexes, and the fragments, then sets the pager
 * adapter. Tabs and pages stay in step both ways: choosing a page clicks its button, and checking
 * a button slides the indicator, moves the pager and scrolls the strip.
 */
package com.dranevo.env.activity;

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

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TabFragmentPagerAdapter;
import com.dranevo.env.bean.FactParam;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.KVBean;
import com.dranevo.env.fragment.FactListFragment;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.view.SyncHorizontalScrollView;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 高速举报
 */
public class HighSpeedReportActivity extends FragmentActivity {
    Context context;

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_right_iv)
    ImageView title_right_iv;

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

    LayoutInflater mInflater;

    TabFragmentPagerAdapter mAdapter;

    /**
     * One third of the screen width in pixels, used for the indicator and for every tab button, so
     * three tabs fill the screen; e.g. 1080 px gives 360.
     */
    int indicatorWidth;
    /**
     * The left edge of the last checked button, and the start point of the next indicator slide.
     */
    int currentIndicatorLeft = 0;

    /**
     * Set to the first sort type's label when the tabs are built.
     */
    String tagGroupName = "";

    /**
     * 分类查询param
     */
    FactParam factParam = new FactParam();
    /**
     * One fragment per tab, in the same order as the buttons; the pager adapter is built from this
     * list.
     */
    List<Fragment> fList = new ArrayList<>();

    /**
     * 经度
     */
    double lng = 117.17;
    /**
     * 纬度
     */
    double lat = 32.1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_speed_report);
        // Binding has to follow setContentView and precede initView, because initView uses the
        // bound fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        bindListener();
    }
    private void initView() {
        title_text.setText("高速举报");
        title_right_iv.setVisibility(View.VISIBLE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        indicatorWidth = dm.widthPixels / 3;
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
        cursor_Params.width = indicatorWidth;
        iv_nav_indicator.setLayoutParams(cursor_Params);
        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, this);
        // initNavigationHSV inflates the tab buttons with this inflater, so it must be set before
        // that call.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initNavigationHSV();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageItem hpi = new HomePageItem();
                hpi.moduleCd = "RoadVio";
                hpi.title = "高速举报";
                ModuleManager.homeJump(hpi,context);
            }
        });
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The child-count check skips pages that have no button yet. performClick checks
                // the button, which runs the checked-change listener; that listener then moves the
                // pager to the page already shown.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > i) {
                    ((RadioButton) rg_nav_content.getChildAt(i)).performClick();
                    mAdapter.changeRadioButtonTextSize(rg_nav_content, i);
                }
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
                // Buttons get their index as id, so checkedId is also the child index. An
                // out-of-range index such as -1 yields null and is ignored.
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(checkedId);
                    // The slide runs from the previous left edge to this button's. fillAfter keeps
                    // the drawn indicator at the end point, since the view itself is not laid out
                    // again, and currentIndicatorLeft records that point.
                    TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft, radioButton.getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    animation.setFillAfter(true);
                    iv_nav_indicator.startAnimation(animation);
                    mViewpager.setCurrentItem(checkedId);
                    currentIndicatorLeft = radioButton.getLeft();
                    // From the third tab on, the strip scrolls so the chosen tab sits in the
                    // middle slot: tab 3 at left 1080 minus tab 1 at 360 scrolls to 720. The first
                    // two tabs keep the strip at the start. Child 1 is read only from the third
                    // tab on, when it exists.
                    mHsv.smoothScrollTo(checkedId > 1 ? radioButton.getLeft() - ((RadioButton) rg_nav_content.getChildAt(1)).getLeft() : 0, 0);

                }
            }
        });
    }
    private void initNavigationHSV() {
        // Only a passing result rebuilds the tabs; otherwise the strip stays as it was laid out.
        RepositoryService.lkService.getListHeader(new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(resultBean)) {
                    factParam = JSON.parseObject(resultBean.result, FactParam.class);
                    if (factParam.sortTypes != null && factParam.sortTypes.size() > 0) {
                        // Both the buttons and the fragments are cleared, so a rebuild does not
                        // add duplicates.
                        rg_nav_content.removeAllViews();
                        fList.clear();
                        for (int i = 0; i < factParam.sortTypes.size(); i++) {
                            KVBean obj = factParam.sortTypes.get(i);
                            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
                            // An id equal to the index is what the checked-change listener and
                            // onPageSelected rely on.
                            rb.setId(i);
                            rb.setTag(obj);
                            rb.setText(StringUtil.removeNull(obj.value));
                            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                            rg_nav_content.addView(rb);
                            if (i == 0) {
                                tagGroupName = StringUtil.removeNull(obj.value);
                            }
                            // Each fragment gets its sort type and the location held in
                            // MyApplication, not this activity's lng and lat fields.
                            fList.add(new FactListFragment(obj,MyApplication.lng,MyApplication.lat));
                        }
                        if (factParam.sortTypes != null && factParam.sortTypes.size() > 0) {
                            RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
                            // The first button is clicked before the pager has an adapter, so the
                            // click checks the tab and starts the indicator; the pager starts on
                            // page 0 once the adapter is set below.
                            rb.performClick();
                            rb.setTextSize(15);
                        }
                        // The adapter is built only after fList holds a fragment for every button.
                        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fList);
                        mViewpager.setAdapter(mAdapter);
                    }
                }
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Analytics session tracking starts on resume and is paired with onPause.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
