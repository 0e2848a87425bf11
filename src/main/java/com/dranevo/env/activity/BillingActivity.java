/*
 * Shows one plate's bills for a chosen month, split into five tabs: all, recharge, consumption,
 * highway and micro-payment. The activity keeps the current month and the tab index, and both feed
 * two requests. getMyEtcMonthStatistic fills the totals and the count line, and initData loads the
 * bill list into the BillFragment whose type matches the visible page. Month arrows, the date
 * picker and a tab change each refresh both requests. A radio-button click moves the ViewPager,
 * and a page swipe clicks the matching button, which keeps the two in step.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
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
import com.dranevo.env.bean.RealTimeBill;
import com.dranevo.env.bean.ZL;
import com.dranevo.env.fragment.BillFragment;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.view.SyncHorizontalScrollView;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 流水账单
 */
@SuppressLint("InflateParams")
public class BillingActivity extends FragmentActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;//返回
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.pre_iv)
    ImageView pre_iv;//前翻按钮
    @Bind(R.id.next_iv)
    ImageView next_iv;//后翻按钮
    @Bind(R.id.calendar_tv)
    TextView calendar_tv;//日历
    @Bind(R.id.rechargeMoney_tv)
    TextView rechargeMoney_tv;//充值总费用
    @Bind(R.id.consumeMoney_tv)
    TextView consumeMoney_tv;//消费总费用
    @Bind(R.id.unread_tv)
    TextView unread_tv;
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
     * Set to this activity in onCreate. The date picker and other listeners use it as their
     * context.
     */
    Context context;
    /**
     * Holds the month as "yyyy-MM", the format both requests receive. The title shows it with the
     * dash replaced by 年 and 月 added at the end.
     */
    String month = "";
    String plateCode = "";
    /**
     * Reset to 1 on every month change. Nothing in this activity moves it past 1, so each request
     * fetches the first ten bills.
     */
    int pageNo = 1;
    int pageSize = 10;
    ZL zl;
    /**
     * Left edge, in pixels, where the tab indicator animation last stopped. The next animation
     * starts from here.
     */
    int currentIndicatorLeft = 0;
    int billType = 0; //0:全部 1：充值 2：消费
    int pType = -1;//页面类型 -1:默认 1：充值 3：高速通行
    String sDate = "";
    LayoutInflater mInflater;
    /**
     * fList and mlList run in parallel. Index i of each is tab i, radio button id i, and the bill
     * type sent for that page.
     */
    List<Fragment> fList;
    List<String> mlList;
    TabFragmentPagerAdapter mAdapter;
    int indicatorWidth; //指示器的宽度；
    int totalInvoiceCnt=0;//发票数量


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // bind has to run before bindListener and initView, because both of those read the bound
        // fields.
        ButterKnife.bind(this);
        context = this;
        // Listeners go on before initView builds the tabs. This lets the first performClick on tab
        // 0 reach onCheckedChanged.
        bindListener();
        initView();
    }

    private void initView() {
        totalInvoiceCnt=getIntent().getIntExtra("totalInvoiceCnt",0);
        plateCode = StringUtil.removeNull(this.getIntent().getStringExtra("plateCode"));
        title_text.setText(plateCode);
        // Defaults to the current month. For pType 1 or 3 it is replaced below by the month of the
        // sDate extra.
        month = DateUtil.getDateString(new Date(), "yyyy-MM");
        calendar_tv.setText(month.replace("-", "年") + "月");

        // 得到屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab is a quarter of the screen wide. Four of the five tabs fit on screen, and the
        // fifth is reached by scrolling. On a 1080-pixel screen each tab is 270 pixels.
        indicatorWidth = dm.widthPixels/4;
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
        cursor_Params.width = indicatorWidth;// 初始化滑动下标的宽
        iv_nav_indicator.setLayoutParams(cursor_Params);
        mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, this);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fList = new ArrayList<Fragment>();
        mlList = new ArrayList<String>();
        mlList.add("全部");
        mlList.add("充值");
        mlList.add("消费");
        mlList.add("高速通行");
        mlList.add("小额支付");
        initNavigationHSV();
        pType = getIntent().getIntExtra("pType", -1);
        // For pType 1 or 3, the load is deferred by 200 ms on a Handler. Clicking button pType
        // then selects that tab through onCheckedChanged, so the pager is on it before
        // getCurrentItem is read. Other pType values load tab 0 straight away.
        if (pType == 1 || pType == 3) {
            sDate = StringUtil.removeNull(this.getIntent().getStringExtra("sDate"));
            month = DateUtil.formatDate(sDate, "yyyy-MM");
            calendar_tv.setText(month.replace("-", "年") + "月");
            if (rg_nav_content != null) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Child index equals tab index, so pType 1 opens the recharge tab and
                        // pType 3 opens the highway tab.
                        RadioButton rb = (RadioButton) rg_nav_content.getChildAt(pType);
                        rb.performClick();
                        rb.setTextSize(15);
                        getMyEtcMonthStatistic();
                        initData();
                    }
                }, 200);
            }
        } else {
            getMyEtcMonthStatistic();
            initData();
        }

    }

    private void initData() {
        // The bill type is the visible tab index, 0 to 4. For pType 1 or 3 that tab was selected
        // at start.
        billType = mViewpager.getCurrentItem();
        RepositoryService.etcService.getMyEtcMonthBill(MyApplication.getAccountId(), plateCode, month, billType, pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // On a failed check the list stays empty, and the fragment still receives it, so
                // stale rows from an earlier month are replaced.
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                List<RealTimeBill> tl = new ArrayList<>();
                if (VlifeUtil.checkResultBean(rb)) {
                    tl = JSON.parseArray(rb.result, RealTimeBill.class);
                }
                getVisibleFragment().setData(tl);
            }
        });
    }

    /**
     * Walks every fragment the support manager holds and returns the first BillFragment whose bill
     * type equals the current page index. It returns null when none matches.
     */
    public BillFragment getVisibleFragment(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment: fragments){
            // The manager's list can contain null slots, and these are skipped.
            if(null==fragment) continue;
            // The cast assumes every fragment added to this activity is a BillFragment, which
            // holds for the five the pager creates.
            BillFragment billFragment=(BillFragment)fragment;
            if(billFragment.getBillType()==mViewpager.getCurrentItem()){
                return billFragment;
            }
        }
        return null;
    }

    /**
     * 获取车牌当月流水账单统计
     */
    private void getMyEtcMonthStatistic() {
        RepositoryService.etcService.getMyEtcMonthStatistic(MyApplication.getAccountId(), plateCode, month, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                // Only status "200" updates the views. Any other status leaves the previous
                // month's totals on screen.
                if (rb.status.equals("200")) {
                    zl = JSON.parseObject(rb.result, ZL.class);
                    String rechargeMoney = StringUtil.removeNull(zl.rechargeMoney);
                    rechargeMoney_tv.setText(rechargeMoney + "元");
                    String consumeMoney = StringUtil.removeNull(zl.consumeMoney);
                    consumeMoney_tv.setText(consumeMoney + "元");
                    // The count line depends on the tab shown when the response arrives. Tabs 3
                    // and 4 also add a money total, and an index outside 0 to 4 shows an empty
                    // line.
                    String unreadStr = "";
                    if (mViewpager.getCurrentItem() == 0) {
                        unreadStr = "共有" + zl.totalCnt + "条记录";
                    }
                    if (mViewpager.getCurrentItem() == 1) {
                        unreadStr = "共有" + zl.rechargeCnt + "条记录";
                    }
                    if (mViewpager.getCurrentItem() == 2) {
                        unreadStr = "共有" + zl.consumeCnt + "条记录";
                    }
                    if (mViewpager.getCurrentItem() == 3) {
                        unreadStr = "共有" + zl.highTrafficCnt + "条记录,共消费" + zl.highTrafficMoney + "元";
                    }
                    if (mViewpager.getCurrentItem() == 4) {
                        unreadStr = "共有" + zl.microPayCnt + "条小额支付记录,共消费" + zl.microPayMoney + "元";
                    }
                    unread_tv.setText(unreadStr);

                }
            }
        });
    }


    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pre_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DateUtil.getMonth shifts the "yyyy-MM" string by the given number of months,
                // minus one here and plus one in next_iv. The title and both requests are then
                // redone for the new month.
                month = DateUtil.getMonth(month, -1);
                pageNo = 1;
                calendar_tv.setText(month.replace("-", "年") + "月");
                getMyEtcMonthStatistic();
                initData();
            }
        });
        next_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                month = DateUtil.getMonth(month, 1);
                pageNo = 1;
                calendar_tv.setText(month.replace("-", "年") + "月");
                getMyEtcMonthStatistic();
                initData();
            }
        });
        calendar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Splits "yyyy-MM" into year and month to open the picker on day 1 of the shown
                // month. The picker's month is zero-based, so the parsed month is lowered by 1.
                String[] md = month.split("-");
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        // The picker's month is turned back into two-digit "MM": a zero-based 2
                        // becomes 3, which is padded to "-03", while 10 and above are used as they
                        // are.
                        int tm = month + 1;
                        if (tm > 9) {
                            // The qualified name is needed because the picker's month parameter
                            // hides the field.
                            BillingActivity.this.month = year + "-" + tm;
                        } else {
                            BillingActivity.this.month = year + "-0" + tm;
                        }
                        pageNo = 1;
                        calendar_tv.setText(BillingActivity.this.month.replace("-", "年") + "月");
                        getMyEtcMonthStatistic();
                        initData();
                    }
                }, Integer.parseInt(md[0]), Integer.parseInt(md[1]) - 1, 1);
                datePickerDialog.show();
            }
        });

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A swipe clicks the matching button. That click runs onCheckedChanged, which
                // moves the indicator and scrolls the tab strip. Both requests are then reloaded
                // for the new bill type.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    RadioButton rb = (RadioButton) rg_nav_content.getChildAt(position);
                    rb.performClick();
                    getMyEtcMonthStatistic();
                    initData();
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
        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons were given ids 0 to 4 that equal their child index, so checkedId also
                // works as the index and as the pager page.
                if (rg_nav_content.getChildAt(checkedId) != null) {
                    RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(checkedId);

                    // Slides the indicator horizontally from its last left edge to the chosen
                    // button's left edge in 100 ms. setFillAfter keeps it at the end position,
                    // because the view itself is not moved.
                    TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft,
                            radioButton.getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    animation.setFillAfter(true);
                    iv_nav_indicator.startAnimation(animation);
                    mViewpager.setCurrentItem(checkedId);
                    currentIndicatorLeft = radioButton.getLeft();
                    // Tabs 0 and 1 ask for a scroll to x 0 minus the third button's left, a
                    // negative value. Later tabs scroll so that the tab two places before them
                    // sits at the left edge. With 270-pixel tabs side by side, tab 4 is at 1080
                    // and gives 1080 − 540 = 540.
                    int x = (checkedId > 1 ? radioButton.getLeft() : 0);
                    mHsv.smoothScrollTo(x - ((RadioButton) rg_nav_content.getChildAt(2)).getLeft(), 0);
                }
            }
        });
    }


    private void initNavigationHSV() {
        for (int i = 0; i < mlList.size(); i++) {
            // For each title, a radio button is inflated without a parent, so the layout params
            // set on the next lines size it at one indicator width. A BillFragment is created with
            // the same index as its bill type.
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
            rb.setId(i);
            rb.setText(mlList.get(i));
            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            rg_nav_content.addView(rb);
            fList.add(new BillFragment(i));
        }
        // Clicking tab 0 checks it and places the indicator before the pager has an adapter. Its
        // text is set to 15, the size used for the selected tab.
        RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
        rb.performClick();
        rb.setTextSize(15);

        // The adapter is set last, once all five fragments exist in fList.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fList);
        mViewpager.setAdapter(mAdapter);
    }


    /**
     * These getters are public so other code can read the month and plate that the requests use.
     */
    public String getMonth() {
        return month;
    }

    public String getPlateCode() {
        return plateCode;
    }



    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics calls are paired with the lifecycle: onResume here and onPause
        // below.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
