/*
 * Shows a two-tab screen: tab buttons in a horizontally scrolling bar, kept in step with a view
 * pager of fragments. onCreate binds the views, then initView sizes the indicator from the screen
 * width, initData builds the titles, fragments and buttons, and bindListener wires the controls;
 * each step uses fields set by the one before. A page swipe clicks the matching button. A checked
 * button slides the indicator, moves the pager and scrolls the bar, with button id, child index
 * and page index kept equal.
 */
package com.travel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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

import com.travel.fragment.MyDynamicFragment;
import com.travel.fragment.MyLightTravelsFragment;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TabFragmentPagerAdapter;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class TravelMyContentActivity extends AppCompatActivity {

    Context context;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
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

    TabFragmentPagerAdapter mAdapter;
    /*导航栏的标题*/
    List<String> tList;
    /*标题对应的fragment*/
    List<Fragment> fList;
    MyLightTravelsFragment lightTravelsFragment;
    MyDynamicFragment dynamicFragment;

    /**
     * Set in initView and read by initNavigationHSV to inflate each tab button, so initView must
     * run first.
     */
    LayoutInflater mInflater;
    /**指示器的宽度**/
    int indicatorWidth;
    /**指示器的初始位置**/
    int indicatorPosition;
    /**指示器当前的位置**/
    int currentIndicatorLeft = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_my_content);
        context = this;
        ButterKnife.bind(this);

        initView();
        initData();
        bindListener();
    }

    private void initView(){
        title_text.setText("我的内容");

        //取出屏幕的宽度，赋值给控件
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab is a quarter of the screen wide; on a 1080-pixel screen that is 270 pixels.
        indicatorWidth = dm.widthPixels /4;
        RelativeLayout.LayoutParams cursor_Params = (RelativeLayout.LayoutParams) iv_nav_indicator.getLayoutParams();
        cursor_Params.width = 60;
        // Centres the 60-pixel indicator under the first tab: with 270-pixel tabs the margin is
        // 270 / 2 − 30 = 105, so the indicator spans 105 to 165 around the tab's middle at 135.
        indicatorPosition = indicatorWidth / 2 - 30;
        cursor_Params.setMargins(indicatorPosition, 0, 0, 0);
        iv_nav_indicator.setLayoutParams(cursor_Params);

        //初始化水平滚动控件
        mHsv.setSomeParam(rl_nav,iv_nav_left,
                iv_nav_right,this );

        mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void initData(){
        fList = new ArrayList<Fragment>();
        tList = new ArrayList<String>();
        tList.add("轻游记");
        tList.add("动态");

        lightTravelsFragment = new MyLightTravelsFragment();
        dynamicFragment = new MyDynamicFragment();

        //加载导航栏的内容
        initNavigationHSV();
    }

    /**
     * 加载导航栏的内容
     */
    private void initNavigationHSV() {
        for (int i = 0; i < tList.size(); i++) {
            String name = StringUtil.removeNull(tList.get(i));
            //动态的去创建RadioButton对象
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
            // The ids 0, 1, … equal the child index, which onCheckedChanged uses both to fetch the
            // button and to choose the pager item.
            rb.setId(i);
            rb.setText(name);
            //动态的设置RadioButton的宽度以等分屏幕
            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            //将RadioButton添加到RadioGroup中
            rg_nav_content.addView(rb);

            //页卡对应的Fragment
            if (name.equals("轻游记")) {
                // Fragments follow title order, so page i matches button i only while each title
                // adds exactly one fragment.
                fList.add(lightTravelsFragment);
            }else if (name.equals("动态")) {
                fList.add(dynamicFragment);
            }
        }
        //获取第一个RadioButton，设置文字大小为15sp
        RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
        // The group's listener is attached later in bindListener, so this click only checks the
        // first button; the indicator keeps its initial margin and the pager starts on page 0.
        rb.performClick();
        rb.setTextSize(15);
        //设置ViewPage适配器
        mAdapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), fList);
        mViewpager.setAdapter(mAdapter);
    }

    private void bindListener(){

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置监听器
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The count check skips pages that have no button. performClick checks the button,
                // which runs onCheckedChanged to slide the indicator and scroll the bar; its
                // setCurrentItem then names the page already shown.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    RadioButton rb = (RadioButton) rg_nav_content.getChildAt(position);
                    rb.performClick();
                    mAdapter.changeRadioButtonTextSize(rg_nav_content,position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //设置监听器
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    /** 偏移的像素点*/
                    RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(checkedId);
                    // Both X values are offsets from the indicator's laid-out spot, so the margin
                    // from initView is kept and the indicator slides from the last button's left
                    // edge to this one's; fill-after holds it there until the next animation.
                    TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft, radioButton.getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    animation.setFillAfter(true);

                    //执行位移动画
                    iv_nav_indicator.startAnimation(animation);

                    //ViewPager滚动到对应位置
                    mViewpager.setCurrentItem(checkedId);

                    //保存当前的偏移量
                    currentIndicatorLeft = radioButton.getLeft();
                    // If the buttons start at 0 and are 270 pixels wide, id 3 scrolls to 810 − 270
                    // = 540, leaving one tab visible to its left; ids 0 and 1 give a negative
                    // target, which the scroll view clamps to 0. Reading child 1 needs at least
                    // two buttons.
                    mHsv.smoothScrollTo((checkedId > 1 ? radioButton.getLeft():0)-(((RadioButton) rg_nav_content.getChildAt(1)).getLeft()), 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so that Umeng analytics records when the screen is shown; keep both
        // calls together.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
