/*
 * Shows the sign-up details of one activity order. onCreate inflates the layout, binds the views,
 * sets the title, requests the order named by the "tripActivityOrderId" intent extra, and asks for
 * CALL_PHONE. The response goes to setData, which fills in the order time, the total, the
 * participant list and the emergency contact. setData also stores the emergency phone in
 * callPhoneNumber, which clickBack later dials when the phone label is tapped.
 */
package com.travel.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.adapter.TravelActivitySignUpDetialsAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.DateUtil;
import com.ralravel.model.protobuf.plain.nano.Participant;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 行程管理---活动管理（报名信息详情界面）
 */
public class TravelActivitySignUpDetailsActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate, before the request is built, because the subscriber and
     * the error toast both use it.
     */
    Context context;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.head_lind)
    View headLine;
    @Bind(R.id.tv_create_time)//下单时间
    TextView tvCreateTime;
    @Bind(R.id.tv_cost)//合计
    TextView tvCost;
    @Bind(R.id.list_view)//参与人
    MyListView listView;
    @Bind(R.id.tv_urgent_name)//紧急联系人
    TextView tvUrgmentName;
    @Bind(R.id.tv_urgent_phone)//紧急联系人电话
    TextView tvUrgmentPhone;

    /**
     * 活动订单ID
     */
    public String tripActivityOrderId = "";
    /**
     * 紧急联系人电话
     */
    String callPhoneNumber = "";

    /**
     * Both bound ids come here, and the view id decides whether to close the screen or place a
     * call.
     */
    @OnClick({R.id.title_back_img, R.id.tv_urgent_phone})
    void clickBack(View view) {
        if (view.getId() == R.id.title_back_img) { // 返回
            finish();
        } else if (view.getId() == R.id.tv_urgent_phone) { // 紧急联系人拨打的电话
            try {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_sign_up_details);
        context = TravelActivitySignUpDetailsActivity.this;
        // Fields must be bound before the title is written and these views are filled below.
        ButterKnife.bind(this);
        // initView writes to bound fields, so it must come after ButterKnife.bind.
        initView();
        getSignUpDetail();
        //拨打电话需要先申请权限
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1);
    }

    /**
     * 获取活动订单详情
     */
    private void getSignUpDetail() {

        // Read from the intent when the request is made.
        // A missing extra sends null to the request.
        tripActivityOrderId = getIntent().getStringExtra("tripActivityOrderId");

        // The parsed result is handled only in onNext through setData; onCompleted does nothing.
        HttpUtils.execute(RestClient.getApiService(1).getActivityOrderDetail(tripActivityOrderId)
                , new BaseSubscriber<ResponseBody>(context, false) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast, so the views keep their layout
                        // defaults.
                        Toast.makeText(context, "获取报名详情失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        setData(responseBody);
                    }
                });
    }

    /**
     * 数据处理
     *
     * @param responseBody
     */
    private void setData(ResponseBody responseBody) {
        //响应解析处理
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
        // A null parse result, a non-zero code or a missing order leaves every view unchanged.
        if (zingResponse != null) {
            if (zingResponse.getCode() == 0) { // 成功
                if (zingResponse.tripActivityOrder != null) {
                    //下单时间
                    tvCreateTime.setText(DateUtil.stampToDate(""+zingResponse.tripActivityOrder.getCreateAt()));
                    //合计
                    tvCost.setText("¥" + BigDecimal.valueOf(zingResponse.tripActivityOrder.getCostTotal(), 2).stripTrailingZeros().toPlainString());
                    //参与人
                    if (zingResponse.tripActivityOrder.participants != null && zingResponse.tripActivityOrder.participants.length > 0) {
                        // A null or empty participant array leaves the list without an adapter.
                        Participant[] participants = zingResponse.tripActivityOrder.participants;
                        // Arrays.asList wraps the array in a fixed-size list backed by it, without
                        // copying.
                        List<Participant> participantList = Arrays.asList(participants);
                        TravelActivitySignUpDetialsAdapter travelActivitySignUpDetialsAdapter =
                                new TravelActivitySignUpDetialsAdapter(context, participantList);
                        listView.setAdapter(travelActivitySignUpDetialsAdapter);
                    }
                    //紧急联系人
                    tvUrgmentName.setText(zingResponse.tripActivityOrder.getUrgentContact());
                    //紧急联系人电话
                    tvUrgmentPhone.setText(zingResponse.tripActivityOrder.getUrgentCall());
                    // Kept so that a later tap on the phone label dials this number.
                    callPhoneNumber = zingResponse.tripActivityOrder.getUrgentCall();
                }
            }
        }
    }

    private void initView() {
        titleText.setText("报名详情");
        headLine.setVisibility(View.GONE);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng's onResume and onPause calls are paired so its analytics can time how long this
        // screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
