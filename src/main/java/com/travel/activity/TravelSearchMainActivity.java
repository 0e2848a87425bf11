/*
 * Runs a four-tab search screen: a scrollable row of radio-button tabs, a ViewPager of four
 * fragments, and a search box. The tab id, page index and fragment slot all share the same index
 * 0–3. Choosing a tab, by click or by swipe, moves the indicator, the pager and the scroll row,
 * then reruns the query in that tab's fragment. The search button, the keyboard search action and
 * each tab change all pass the trimmed box text to the selected fragment.
 */
package com.travel.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.fragment.BizFragment;
import com.travel.fragment.DynamicFragment;
import com.travel.fragment.LightTravelsFragment;
import com.travel.fragment.ScenicFragment;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TabFragmentPagerAdapter;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合查询主界面
 */
public class TravelSearchMainActivity extends AppCompatActivity {
    @Bind(R.id.close_iv)
    ImageView close_iv;//取消按钮
    @Bind(R.id.search_et)
    EditText search_et;//查询条件
    @Bind(R.id.clean_iv)
    ImageView clean_iv;//清空按钮
    @Bind(R.id.seach_tv)
    TextView seach_tv;//查询按钮
    /**
     * Points at the activity itself. It is set in onCreate.
     */
    Context context;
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
     * Built in initNavigationHSV from fList, so its page order is fList's order.
     */
    TabFragmentPagerAdapter mAdapter;
    /**
     * Each tab is one quarter of the screen width, so four tabs fill one screen.
     */
    int indicatorWidth;// 指示器的宽度
    int indicatorPosition;// 指示器的position
    /**
     * The indicator's current x offset. The next tab animation starts from this value.
     */
    int currentIndicatorLeft = 0;
    LayoutInflater mInflater;
    /**
     * Tab to select on open, taken from the intent extra "index". It must be 0–3.
     */
    int index = 0;
    List<Fragment> fList;
    List<String> tList;
    ScenicFragment scenicFragment;//景点
    BizFragment bizFragment;//商家
    LightTravelsFragment lightTravelsFragment;//轻游记
    DynamicFragment dynamicFragment;//动态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order here matters. bind fills the fields that initView reads. initView sets
        // mInflater and indicatorWidth, which initData needs. bindListener runs before initData so
        // the delayed tab click in initNavigationHSV reaches the checked-change listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_search_main);
        context = this;
        ButterKnife.bind(this);
        initView();
        bindListener();
        initData();
    }

    private void initView() {
        // 初始化标题
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 px wide screen gives 270 px per tab.
        indicatorWidth = dm.widthPixels / 4;
        // 初始化图片
        RelativeLayout.LayoutParams cursor_Params = (RelativeLayout.LayoutParams) iv_nav_indicator
                .getLayoutParams();
        cursor_Params.width = 60;
        // This centres the 60 px indicator under the first tab. With 270 px tabs, 270/2 - 30 =
        // 105, so the indicator spans 105–165 around the tab centre at 135.
        indicatorPosition = indicatorWidth / 2 - 30;
        cursor_Params.setMargins(indicatorPosition, 0, 0, 0);
        iv_nav_indicator.setLayoutParams(cursor_Params);
        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, this);
        mInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Sets up the four titles and one fragment per title, then builds the tabs and pages from
     * them. The title order fixes the indices that search() switches on.
     */
    private void initData() {
        fList = new ArrayList<>();
        tList = new ArrayList<>();
        tList.add("景点");
        tList.add("商家");
        tList.add("轻游记");
        tList.add("动态");
        scenicFragment = new ScenicFragment();
        bizFragment = new BizFragment();
        lightTravelsFragment = new LightTravelsFragment();
        dynamicFragment = new DynamicFragment();
        initNavigationHSV();
    }

    /**
     * 用来初始化标题导航条（HorizontalScrollView）
     */
    private void initNavigationHSV() {
        // A title that matches none of the four names still gets a tab but no page, which would
        // shift later pages away from their tabs.
        for (int i = 0; i < tList.size(); i++) {
            String name = StringUtil.removeNull(tList.get(i));
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
            // Using the loop index as the view id makes the checked id equal to the child index,
            // which onCheckedChanged and search() both rely on.
            rb.setId(i);
            rb.setText(name);
            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rg_nav_content.addView(rb);
            if (name.equals("景点")) {
                fList.add(scenicFragment);//景点
            } else if (name.equals("商家")) {
                fList.add(bizFragment);//商家
            } else if (name.equals("轻游记")) {
                fList.add(lightTravelsFragment);//轻游记
            } else if (name.equals("动态")) {
                fList.add(dynamicFragment);//动态
            }
        }
        mAdapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), fList);
        mViewpager.setAdapter(mAdapter);
        // TripNoteListActivity passes 2 here, which opens the 轻游记 tab.
        index = getIntent().getIntExtra("index", 0);
        // After 200 ms, clicking the tab checks it and runs onCheckedChanged. That moves the
        // indicator and the pager and also runs search() once for that tab.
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
        //取消按钮，返回上一页面
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //清空按钮，清空输入框
        clean_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_et.setText("");
            }
        });
        //查询按钮，根据输入条件查询数据
        seach_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        //动态监听输入条件
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard is hidden only for the search action, but search() below runs for
                // any editor action. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//实现搜索的主动监听事件
                    InputMethodManager m = (InputMethodManager) search_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //查询事件
                search();
                return true;
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The search button and the clear icon follow whether the box holds any text:
                // non-empty text enables and shows them, empty text disables and hides them.
                if (charSequence.length() > 0) {
                    seach_tv.setEnabled(true);
                    seach_tv.setTextColor(Color.parseColor("#39CC7E"));
                    clean_iv.setVisibility(View.VISIBLE);
                } else {
                    seach_tv.setEnabled(false);
                    seach_tv.setTextColor(Color.parseColor("#999999"));
                    clean_iv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //滑动事件监听
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Swiping checks the matching tab, and that runs the same path as a tab click. The
            // child-count check skips a page that has no tab.
            @Override
            public void onPageSelected(int position) {
                // 当滑动ViewPager的时候也应改变HorizontalScrollView的滑动位置
                if (rg_nav_content != null
                        && rg_nav_content.getChildCount() > position) {
                    RadioButton rb = (RadioButton) rg_nav_content
                            .getChildAt(position);
                    rb.performClick();
                    mAdapter.changeRadioButtonTextSize(rg_nav_content, position);
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        //点击事件监听
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Because tab ids equal child indices, checkedId can be used directly as an index
                // here.
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    //rb.getLeft()是RadioButton到HorizontalScrollView左边的距离
                    RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(checkedId);
                    // 指示器平移动画
                    TranslateAnimation animation = new TranslateAnimation(
                            currentIndicatorLeft, radioButton.getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    // fillAfter keeps the indicator at the end position. currentIndicatorLeft is
                    // then updated so the next animation starts from there.
                    animation.setDuration(100);
                    // 保存动画结束的位置
                    animation.setFillAfter(true);
                    // 开始动画
                    iv_nav_indicator.startAnimation(animation);
                    //变换Viewpage
                    mViewpager.setCurrentItem(checkedId);
                    // imageview移动
                    currentIndicatorLeft = radioButton.getLeft();
                    int x;
                    // This keeps the checked tab in view. Example with 270 px tabs: tab 3 has left
                    // 810, and 810 - 270 gives a scroll of 540. Tabs 0 and 1 ask for -270, which
                    // the scroll view clamps to 0. Reading child 1 needs at least two tabs.
                    if (checkedId > 1) {
                        x = radioButton.getLeft();
                    } else {
                        x = 0;
                    }
                    mHsv.smoothScrollTo(x - ((RadioButton) rg_nav_content.getChildAt(1)).getLeft(), 0);
                    //点击之后再查询
                    search();
                }
            }
        });
    }


    /**
     * 查询事件
     */
    public void search() {
        // The query is the box text with null handled by removeNull and spaces trimmed. It may be
        // empty.
        String q = StringUtil.removeNull(search_et.getText()).trim();
        //按当前选中的标签查询
        int id = rg_nav_content.getCheckedRadioButtonId();
        // Returns -1 when no tab is checked, which falls to default and queries nothing.
        switch (id) {
            case 0://景点
                scenicFragment.travelSearch(q);
                break;
            case 1://商家
                bizFragment.travelSearch(q);
                break;
            case 2://轻游记
                lightTravelsFragment.travelSearch(q);
                break;
            case 3://动态
                dynamicFragment.travelSearch(q);
                break;
            default:
                break;
        }
    }

    /**
     * 友盟统计
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        // The Umeng calls are paired with the lifecycle: onResume starts the page session and
        // onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
