/*
 * Shows the result of an activity sign-up or payment order. onCreate inflates the layout and binds
 * the views. It then reads an order id from the launching intent, falling back to the static pay
 * parameters, and requests that order's details from the API. setData parses the response, fills
 * in the title, cost, participant count and time range, and picks which status text and buttons to
 * show from the expense type and pay state. The back, view-details and pay-again buttons finish
 * the screen, open the user's activity list, or restart payment through the shared VlifePayUtil.
 */
package com.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifePayUtil;
import com.ralravel.model.protobuf.composite.nano.TripActivityOrder;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.math.BigDecimal;

import okhttp3.ResponseBody;

public class TravelActivityPayComplete extends BaseActivity {
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.zf_state_tv)
    TextView zf_state_tv;
    @Bind(R.id.yy_state_tv)
    TextView yy_state_tv;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.activity_name_tv)
    TextView activity_name_tv;
    @Bind(R.id.cost_tv)
    TextView cost_tv;
    @Bind(R.id.pNum_tv)
    TextView pNum_tv;
    @Bind(R.id.time_tv)
    TextView time_tv;
    @Bind(R.id.ckxq_tv)
    TextView ckxq_tv;
    @Bind(R.id.cxzf_tv)
    TextView cxzf_tv;
    /**
     * Holds the activity itself so the anonymous listeners and the HTTP subscriber can use it as a
     * Context.
     */
    Context context;
    VlifePayUtil vlifePayUtil;
    /**
     * Starts empty and is set once in initData, before the detail request is made.
     */
    String tripActivityOrderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_payment_completed);
        // Must come after setContentView and before initView, which dereferences the bound swipe
        // layout.
        ButterKnife.bind(this);
        context = this;
        vlifePayUtil = new VlifePayUtil(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        // Pull-to-refresh is turned off; the layout is only told to stop refreshing when the
        // request ends.
        m_swiperelayout.setEnabled(false);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tripActivityOrderId = StringUtil.removeNull(getIntent().getStringExtra("tripActivityOrderId"));
        // When the intent gives an empty id, the id is taken from bizRefId in VlifePayUtil's
        // static payParam, which is shared across screens rather than passed to this one.
        if(tripActivityOrderId.equals("")){
            tripActivityOrderId = VlifePayUtil.payParam.bizRefId;
        }
        getActivityOrderDetail();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ckxq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TravelMyActivityActivity.class);
                startActivity(intent);
            }
        });

        cxzf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts payment again through the static helper, passing the VlifePayUtil
                // instance created in onCreate.
                VlifePayUtil.againPay(context, vlifePayUtil);
            }
        });
    }

    /**
     * 通过活动报名ID获取订单信息
     */
    private void getActivityOrderDetail() {
        // The request runs asynchronously, and its results arrive in the subscriber callbacks;
        // onNext hands the raw body to setData.
        HttpUtils.execute(RestClient.getApiService(1).getActivityOrderDetail(tripActivityOrderId), new BaseSubscriber<ResponseBody>(context, false) {
            @Override
            public void onCompleted() {
                // Both completion and error stop the refresh indicator, so it never stays spinning
                // after the request ends.
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                setData(responseBody);
            }
        });
    }

    /**
     * 处理获取到的活动详情
     */
    private void setData(ResponseBody responseBody) {
        // Nothing is shown when parsing yields null, when the code is non-zero, or when the order
        // has no trip activity; in those cases the layout's defaults stay in place.
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
        if (zingResponse != null) {
            if (zingResponse.getCode() == 0) {
                TripActivityOrder tripActivityOrder = zingResponse.tripActivityOrder;
                if (tripActivityOrder.tripActivity != null) {
                    activity_name_tv.setText(StringUtil.removeNull(tripActivityOrder.tripActivity.getTitle()));
                    // Html.fromHtml renders only the amount in the given colour. The cost total is
                    // in fen: 9950 shows as "报名费用：99.5元" with just "99.5" coloured.
                    String cost = "报名费用：<font color='#39cc7e'>" + BigDecimal.valueOf(tripActivityOrder.getCostTotal(), 2).stripTrailingZeros().toPlainString() + "</font>元";
                    cost_tv.setText(Html.fromHtml(cost));
                    pNum_tv.setText("报名人数：" + StringUtil.removeNull(tripActivityOrder.getParticipantTotal()) + "人");
                    // Both timestamps use the same year-to-minute pattern and are joined by 至.
                    time_tv.setText(DateUtil.stampToDate(tripActivityOrder.tripActivity.getBeginAt(),"yyyy-MM-dd HH:mm") +
                            " 至 " + DateUtil.stampToDate(tripActivityOrder.tripActivity.getEndAt(),"yyyy-MM-dd HH:mm"));
                    // Expense type 0 ignores the pay state: it shows sign-up success text, hides
                    // the cost and the pay-again button, and shows the details button.
                    if (tripActivityOrder.tripActivity.getExpenseType() == 0) {
                        head_ly.setBackgroundResource(R.drawable.succeed_bg);
                        zf_state_tv.setText("报名成功!");
                        zf_state_tv.setVisibility(View.VISIBLE);
                        yy_state_tv.setVisibility(View.GONE);
                        cost_tv.setVisibility(View.GONE);
                        ckxq_tv.setVisibility(View.VISIBLE);
                        cxzf_tv.setVisibility(View.GONE);
                    } else {
                        // For any other expense type the cost line is shown and the pay state
                        // chooses the header. State 2 gives the success background and the details
                        // button, 3 gives the second background with a pay-again button, and 1
                        // gives the second background with neither button. Any other state leaves
                        // the status views as the layout set them.
                        cost_tv.setVisibility(View.VISIBLE);
                        if (tripActivityOrder.getPayState() == 2) {
                            head_ly.setBackgroundResource(R.drawable.succeed_bg);
                            zf_state_tv.setText("支付成功!");
                            zf_state_tv.setVisibility(View.VISIBLE);
                            yy_state_tv.setVisibility(View.GONE);
                            ckxq_tv.setVisibility(View.VISIBLE);
                            cxzf_tv.setVisibility(View.GONE);
                        } else if (tripActivityOrder.getPayState() == 3) {
                            head_ly.setBackgroundResource(R.drawable.succeed_bg2);
                            yy_state_tv.setText("支付失败");
                            zf_state_tv.setVisibility(View.GONE);
                            yy_state_tv.setVisibility(View.VISIBLE);
                            ckxq_tv.setVisibility(View.GONE);
                            cxzf_tv.setVisibility(View.VISIBLE);
                        }else if (tripActivityOrder.getPayState() == 1) {
                            head_ly.setBackgroundResource(R.drawable.succeed_bg2);
                            yy_state_tv.setText("支付中");
                            zf_state_tv.setVisibility(View.GONE);
                            yy_state_tv.setVisibility(View.VISIBLE);
                            ckxq_tv.setVisibility(View.GONE);
                            cxzf_tv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 页面埋点统计
         */
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 页面埋点统计
         */
        MobclickAgent.onPause(this);
    }
}
