/*
 * Shows the outcome of a violation payment. On create it asks the server for the details of the
 * payment named by VlifePayUtil.payParam.bizRefId. It styles the header, status area and buttons
 * by payResult and passes the details to the ServiceDetailView. A successful payment starts a
 * second request for a coupon, which is shown in a CouponDialog. The plate number from the first
 * response is kept in cardvehplate and sent back to ViolationPayActivity, so a return before that
 * response carries an empty plate.
 */
package com.dranevo.env.violation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.violation.bean.ViolationPay;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.CouponDialog;
import com.dranevo.env.widget.ServiceDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * 违章支付完成页面
 */
public class ViolationPayCompleteActivity extends BaseActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    @Bind(R.id.state_rl)
    RelativeLayout state_rl;
    @Bind(R.id.state_iv)
    ImageView state_iv;

    @Bind(R.id.sd_view)
    ServiceDetailView sd_view;

    @Bind(R.id.cxzf_tv)
    TextView cxzf_tv;
    @Bind(R.id.hdsy_tv)
    TextView hdsy_tv;


    Context context;
    /**
     * Built once in onCreate and handed to VlifePayUtil.againPay each time the user retries
     * payment.
     */
    VlifePayUtil vlifePayUtil;
    /**
     * Starts empty and is overwritten by the plate from the detail response. Both the back arrow
     * and hdsy_tv pass it to ViolationPayActivity.
     */
    String cardvehplate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_pay);
        context = this;
        // Binding must come before initView and bindListener, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        vlifePayUtil = new VlifePayUtil(this);
        initView();
        getCustomDetail();
        bindListener();
    }

    private void initView() {
        // The member-service entry starts visible. setData hides it for either failure code and
        // keeps it for success.
        title_left_tv.setVisibility(View.VISIBLE);
        title_left_tv.setText("会员服务");
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow does not just close the screen: it reopens the payment screen for
                // the same plate and then finishes this one.
                Intent intent = new Intent(context, ViolationPayActivity.class);
                intent.putExtra("cardvehplate", cardvehplate);
                startActivity(intent);
                finish();
            }
        });

        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViolationVipListActivity.class);
                startActivity(intent);
            }
        });

        cxzf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry reuses the VlifePayUtil built in onCreate rather than creating a new
                // one.
                VlifePayUtil.againPay(context, vlifePayUtil);
            }
        });

        hdsy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as the back arrow: reopen the payment screen for this plate and
                // finish.
                Intent intent = new Intent(context, ViolationPayActivity.class);
                intent.putExtra("cardvehplate", cardvehplate);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 得到会员详情
     */
    private void getCustomDetail() {
        MyApplication.showDialog(context);
        RepositoryService.vhinspectService.getCustomDetail(MyApplication.getTokenServer(), VlifePayUtil.payParam.bizRefId, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The dialog is hidden before the result is checked, so a failed check still
                // removes it.
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                // When the check fails, the screen keeps its initial state and cardvehplate stays
                // empty.
                if (VlifeUtil.checkResultBean(rb)) {
                    ViolationPay vp = JSON.parseObject(rb.result, ViolationPay.class);
                    // The plate is stored before setData, so the buttons made visible there
                    // already send the right plate.
                    cardvehplate = StringUtil.removeNull(vp.plateNumber);
                    setData(vp);
                }
            }
        });
    }

    /**
     * 设置详情数据
     *
     * @param obj 详情对象
     */
    private void setData(ViolationPay obj) {
        // payResult picks one of three layouts. Codes 1 and 3 both show failure, but only 3 shows
        // the retry button cxzf_tv. Code 2 shows success with hdsy_tv and the member entry, and
        // fetches a coupon. Any other value leaves the views as initView set them.
        if (obj.payResult == 1) {
            title_text.setText("支付失败");
            state_rl.setBackgroundResource(R.color.e6);
            state_iv.setImageResource(R.drawable.shibai);
            cxzf_tv.setVisibility(View.GONE);
            hdsy_tv.setVisibility(View.GONE);
            title_left_tv.setVisibility(View.GONE);
        } else if (obj.payResult == 2) {//成功
            title_text.setText("支付成功");
            state_rl.setBackgroundResource(R.color.mainc);
            state_iv.setImageResource(R.drawable.dui);
            cxzf_tv.setVisibility(View.GONE);
            hdsy_tv.setVisibility(View.VISIBLE);
            title_left_tv.setVisibility(View.VISIBLE);
            //得到支付成功弹框优惠券
            getPaySuccessPopupCoupon(obj.payOrderInfo.orderId);
        } else if (obj.payResult == 3) {//失败
            title_text.setText("支付失败");
            state_rl.setBackgroundResource(R.color.e6);
            state_iv.setImageResource(R.drawable.shibai);
            cxzf_tv.setVisibility(View.VISIBLE);
            hdsy_tv.setVisibility(View.GONE);
            title_left_tv.setVisibility(View.GONE);
        }
        // The detail view is filled for every payResult, including values that match none of the
        // branches.
        sd_view.setData(obj);
    }

    /**
     * 得到支付成功弹框优惠券
     *
     * @param orderId 交易订单号
     */
    private void getPaySuccessPopupCoupon(String orderId) {
        // The request carries the server token, the fixed module code "ViolationNotify" and the
        // order id of this payment.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("moduleCd", "ViolationNotify");
        param.put("orderId", StringUtil.removeNull(orderId));
        VlifeService.callFunctionGet(param, VlifeService.config.getPaySuccessPopupCoupon, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // No progress dialog is used for this request. The coupon dialog appears only when
                // the check passes, the result parses to a non-null MyCoupon and the user has not
                // left this screen meanwhile.
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    //有优惠券就弹出优惠券框
                    MyCoupon obj = JSON.parseObject(rb.result, MyCoupon.class);
                    if (obj != null && !isFinishing()) {
                        CouponDialog coupDialog = new CouponDialog(ViolationPayCompleteActivity.this, obj);
                        coupDialog.show();
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng page statistics: each onResume report here is paired with the onPause report
        // below.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
