/*
 * Shows the user's activities under two tabs, joined and organized, as a row of radio buttons
 * above a ViewPager with a sliding indicator under the checked tab. onCreate binds the views, then
 * initView sizes the indicator from the screen width. initData builds the tab titles and fragments
 * and calls initNavigationHSV, which inflates the buttons, installs the pager adapter and selects
 * the starting tab. bindListener then wires the pager and the radio group so that each one drives
 * the other. The shared field currentIndicatorLeft holds where the last indicator animation ended,
 * so that the next animation starts from there.
 */
package com.travel.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.travel.fragment.MyCreateActivityFragment;
import com.travel.fragment.MyJoinActivityFragment;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TabFragmentPagerAdapter;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class TravelMyActivityActivity extends AppCompatActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    Context context;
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
    LayoutInflater mInflater;

    int indicatorPosition;
    int indicatorWidth;
    int currentIndicatorLeft = 0;
    List<Fragment> fList;
    List<String> tList;
    TabFragmentPagerAdapter mAdapter;

    MyJoinActivityFragment myJoinActivityFragment;
    MyCreateActivityFragment myCreateActivityFragment;

    int index = 0;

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

    private void initView() {
        title_text.setText("我的活动");

        //获取手机屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab button is a third of the screen wide; on a 1080 px screen this gives 360.
        indicatorWidth = dm.widthPixels / 3;
        RelativeLayout.LayoutParams cursor_Params = (RelativeLayout.LayoutParams) iv_nav_indicator.getLayoutParams();
        cursor_Params.width = 60;// 初始化滑动下标的宽
        // Centres the 60 px indicator under the first tab; with a tab width of 360 the margin is
        // 180 - 30 = 150.
        indicatorPosition = (indicatorWidth / 2) - 30;
        cursor_Params.setMargins(indicatorPosition, 0, 0, 0);
        iv_nav_indicator.setLayoutParams(cursor_Params);

        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, this);

        //获取布局填充器
        mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void initData() {
        fList = new ArrayList<>();
        tList = new ArrayList<>();

        tList.add("参加的");
        tList.add("组织的");

        myJoinActivityFragment = new MyJoinActivityFragment();
        myCreateActivityFragment = new MyCreateActivityFragment();

        initNavigationHSV();
    }

    /**
     * 动态生成HorizontalScrollView中的RadioGroup中的内容
     */
    private void initNavigationHSV() {
        // The button ids are set to their positions, so a checked id is also the child index and
        // the pager page that the listeners look up.
        for (int i = 0; i < tList.size(); i++) {
            String name = StringUtil.removeNull(tList.get(i));
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
            rb.setId(i);
            rb.setText(name);
            rb.setLayoutParams(new ViewGroup.LayoutParams(
                    indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            rg_nav_content.addView(rb);
            // Fragments are matched by title, so fList follows tList's order and page i belongs to
            // button i. Only these two titles add a fragment.
            if (name.equals("参加的"))
                fList.add(myJoinActivityFragment);
            else if (name.equals("组织的"))
                fList.add(myCreateActivityFragment);
        }

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fList);

        // 绑定适配器
        mViewpager.setAdapter(mAdapter);

        //初始化时 设置第一个大小
        RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
        // This runs before bindListener, so it only checks the first button; the pager and
        // indicator are not moved. setTextSize(15) is in sp.
        rb.performClick();
        rb.setTextSize(15);

        // The starting tab comes from the "index" extra and defaults to 0. It must be a valid
        // button position (0 or 1), because the child at that position is used directly.
        index = getIntent().getIntExtra("index", 0);
        // Deferred by 200 ms so the click lands after bindListener has attached the check
        // listener, which then moves the pager and indicator. Clicking a button that is already
        // checked changes nothing, so index 0 only resizes the text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RadioButton rb = (RadioButton) rg_nav_content.getChildAt(index);
                rb.performClick();
                rb.setTextSize(15);
            }
        }, 200);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * ViewPager的OnPageChangeListener事件监听器
         */
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Guards against a page with no matching button. Clicking the button fires the
                // check listener, which sets the pager to the page it is already on, so the two
                // listeners do not keep calling each other.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > arg0) {
                    RadioButton rb = (RadioButton) rg_nav_content.getChildAt(arg0);
                    rb.performClick();
                    //通过设置TextSize使Text大小是一样的
                    mAdapter.changeRadioButtonTextSize(rg_nav_content, arg0);
                }
            }
        });

        /**
         * Item切换、rg_nav_content的OnCheckedChangeListener事件监听器
         */
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                // arg1 is the checked id, which equals the child index. getChildAt returns null
                // for an out-of-range id such as -1 after the check is cleared, so that case is
                // skipped.
                if (rg_nav_content.getChildAt(arg1) != null) {

                    RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(arg1);
                    //底部标签滑动
                    TranslateAnimation animation = new TranslateAnimation(
                            currentIndicatorLeft,
                            radioButton.getLeft(),
                            0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    // setFillAfter keeps the indicator at the end position, because its layout
                    // margin never changes.
                    animation.setFillAfter(true);
                    // 执行位移动画
                    iv_nav_indicator.startAnimation(animation);
                    // 滑动ViewPager
                    mViewpager.setCurrentItem(arg1);

                    // 记录当前 下标的距最左侧的 距离
                    currentIndicatorLeft = radioButton.getLeft();

                    // Only positions above 1 scroll to the button. With the two tabs here, arg1 is
                    // at most 1, so the target is always the negative of the first button's left
                    // edge.
                    mHsv.smoothScrollTo((arg1 > 1 ? radioButton.getLeft() : 0) - ((RadioButton) rg_nav_content.getChildAt(0)).getLeft(), 0);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics session is started and ended with the activity's
        // visible lifetime.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
