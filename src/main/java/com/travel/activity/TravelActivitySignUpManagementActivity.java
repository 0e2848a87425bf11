/*
 * Shows sign-up management for one trip activity. onCreate binds the views, starts the detail
 * request for the "tripActivityId" extra, then sets the title and shows a progress dialog. A
 * successful response fills the participant and limit counts and builds a fixed tab bar over a
 * ViewPager. Each page fragment gets a URL that lists the orders in one state. The progress dialog
 * is shared between initView and the request callbacks, which dismiss it.
 */
package com.travel.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.fragment.TravelActivitySignUpManagementFragment;
import com.travel.widget.GetHttpProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.ralravel.activity.BaseAppCompatActivity;
import com.ralravel.adapter.FragmentSignUpManagementViewPageAdapter;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 行程管理--活动管理（报名管理界面）
 */
public class TravelActivitySignUpManagementActivity extends BaseAppCompatActivity {

    /**
     * Set to this activity before the request is built, because the subscriber takes it and the
     * response parser needs it.
     */
    Context context;
    // Butter Knife
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.head_lind)
    View headLine;
    @Bind(R.id.tv_sign_up_nums)//报名人数(参与人数)
    TextView tvSignUpNums;
    @Bind(R.id.tv_limit_nums)//限制人数
    TextView tvLimitNums;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created and shown in initView; dismissed when the detail request returns or fails.
     */
    GetHttpProgressDialog progressDialog;

    /**
     * Filled only by a successful response and read by initViewPage for the expense type.
     */
    TripActivity tripActivity;

    @OnClick({R.id.title_back_img})
    void clickBack(View view) {
        if (view.getId() == R.id.title_back_img) {// 返回
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_sign_up_management);
        context = TravelActivitySignUpManagementActivity.this;
        ButterKnife.bind(this);
        getActivityDetail();
        initView();
        // Same CALL_PHONE request as the details screen; it is needed only for dialing.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                break;
        }
    }

    /**
     * Read from the intent when the request is made, then reused in every fragment URL.
     */
    private String tripActivityId;

    /**
     * 获取活动详情
     */
    private void getActivityDetail() {
        tripActivityId = getIntent().getStringExtra("tripActivityId");

        // The request starts before initView creates progressDialog, so its callbacks depend on
        // arriving after onCreate has returned.
        HttpUtils.execute(RestClient.getApiService(1).getActivityDetail(tripActivityId)
                , new BaseSubscriber<ResponseBody>(context, false) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is the only thing undone; the counts and tabs stay
                        // empty.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The dialog is dismissed before parsing, so a bad or failed result still
                        // clears it.
                        progressDialog.dismiss();

                        //响应解析处理
                        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
                        if (zingResponse != null) {

                            if (zingResponse.getCode() == 0) { // 成功

                                if (zingResponse.tripActivity != null) {
                                    tripActivity = zingResponse.tripActivity;
                                    if (tripActivity != null) {
                                        // For example, 12 participants and a limit of 30 show as
                                        // "12" and "/30".
                                        tvSignUpNums.setText(tripActivity.getParticipantTotal() + "");
                                        tvLimitNums.setText("/" + tripActivity.getPeopleLimitation());
                                        // The tabs and pages are built only on this success path.
                                        initViewPage();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void initViewPage() {
        //fragment盛放容器
        List<Fragment> mFragment = new ArrayList<>();
        // tabLayout 的标题，同时也是fragment的标题
        String[] tabTitles = null;
        // Expense type 0 gets three tabs. Any other value adds a fourth tab for pending payment.
        if (tripActivity.getExpenseType() == 0){
            tabTitles = new String[]{"已报名", "已取消", "已完成"};
        }else {
            tabTitles = new String[]{"已报名", "已取消", "已完成", "待支付"};
        }

        // One fragment per title keeps the fragments and titles equal in length and order.
        for (int i = 0; i < tabTitles.length; i++) {
            //给fragment盛放容器添加fragment
            TravelActivitySignUpManagementFragment travelActivitySignUpManagementFragment = new TravelActivitySignUpManagementFragment();

            Bundle bundle = new Bundle();
            // The tab index picks the order state: 0→2, 1→5, 2→4, 3→0. For example, tab 1 with id
            // X gets "tripactivity/X/orders?state=5".
            if (i == 0) { // 已报名 2
                bundle.putString("url", "tripactivity/"+ tripActivityId +"/orders?state=2");
            } else if (i == 1) { //已取消 5
                bundle.putString("url", "tripactivity/"+ tripActivityId +"/orders?state=5");
            }else if (i == 2) { //已完成 4
                bundle.putString("url", "tripactivity/"+ tripActivityId +"/orders?state=4");
            }else if (i == 3) { //待支付 0
                bundle.putString("url", "tripactivity/"+ tripActivityId +"/orders?state=0");
            }

            // The arguments are set before the fragment goes into the list handed to the adapter.
            travelActivitySignUpManagementFragment.setArguments(bundle);//传值
            mFragment.add(travelActivitySignUpManagementFragment);
        }
        // The fragments and titles go to the adapter index for index.
        FragmentSignUpManagementViewPageAdapter fragAdapter = new FragmentSignUpManagementViewPageAdapter(getSupportFragmentManager(), mFragment, tabTitles);
        // The adapter is set before setupWithViewPager so that the tabs can be built from its
        // pages.
        viewPager.setAdapter(fragAdapter);
        //设置标签固定不滑动
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //TabLayout加载viewpager
        tabLayout.setupWithViewPager(viewPager);
        //设置TabLayout标签的显示方式
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        //设置Tab标题颜色，选中指示器颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.word3_color), getResources().getColor(R.color.mainc));
        // The indicator uses the same color as the selected tab text.
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainc));
        // Page 0 is the registered-orders tab.
        viewPager.setCurrentItem(0); //设置当前显示标签页为第一页
    }

    private void initView() {
        // Runs after getActivityDetail, but the bound views are already available from
        // ButterKnife.bind.
        titleText.setText("报名管理");
        headLine.setVisibility(View.GONE);

        // Shown as soon as the title is set; it stays up until the detail request returns or fails.
        progressDialog = new GetHttpProgressDialog(TravelActivitySignUpManagementActivity.this, false);
        // Non-null from here on, which the request callbacks depend on when they dismiss it.
        progressDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so that Umeng tracks this screen's foreground time.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
