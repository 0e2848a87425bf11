/*
 * Shows the payment outcome of one application, together with its details, loaded by applyId.
 * onCreate binds the views, creates the VlifePayUtil used for paying again, resolves applyId in
 * initView, requests the detail in initData, and then wires the buttons. The detail reply sets the
 * title, banner color and icon from payResult. On success it also asks the server for a coupon,
 * which getPaySuccessPopupCoupon shows in a dialog.
 */
package com.dranevo.env.inspection;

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
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.inspection.widget.ApplyDetailNewView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.CouponDialog;

import java.util.HashMap;
import java.util.Map;

public class PaymentCompletedActivity extends BaseActivity {
    Context context;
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
    @Bind(R.id.apply_detail_view)
    ApplyDetailNewView apply_detail_view;
    @Bind(R.id.cxzf_tv)
    TextView cxzf_tv;
    /**
     * 申请单id
     */
    String applyId = "";
    /**
     * Created in onCreate and passed to VlifePayUtil.againPay when cxzf_tv is tapped.
     */
    VlifePayUtil vlifePayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_payment_completed);
        ButterKnife.bind(this);
        context = this;
        vlifePayUtil = new VlifePayUtil(this);
        initView();
        initData();
        bindListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        title_left_tv.setVisibility(View.VISIBLE);
        title_left_tv.setText("年检记录");
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
        // Without an applyId extra, the id falls back to bizRefId in the static
        // VlifePayUtil.payParam.
        if (applyId.equals("")) {
            applyId = VlifePayUtil.payParam.bizRefId;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        // The loading dialog is hidden as soon as a response reaches the listener, before the
        // envelope is checked.
        MyApplication.showDialog(context);
        VlifeService.callFunctionGet(param, VlifeService.config.getVehInspectApplyDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    Apply obj = JSON.parseObject(rb.result, Apply.class);
                    // payResult 1 and 3 both show the failure title and banner, but only 3 shows
                    // cxzf_tv for paying again; 2 shows success and requests the coupon. Any other
                    // value leaves the title and banner untouched and only fills the detail view.
                    if (obj.payResult == 1) {
                        title_text.setText("支付失败");
                        state_rl.setBackgroundResource(R.color.e6);
                        state_iv.setImageResource(R.drawable.shibai);
                        cxzf_tv.setVisibility(View.GONE);
                    } else if (obj.payResult == 2) {
                        title_text.setText("支付成功");
                        state_rl.setBackgroundResource(R.color.mainc);
                        state_iv.setImageResource(R.drawable.dui);
                        cxzf_tv.setVisibility(View.GONE);
                        // The coupon request takes its order id from the pay order info, and it is
                        // made only when payResult is 2.
                        getPaySuccessPopupCoupon(obj.getPayOrderInfo().orderId);
                    } else if (obj.payResult == 3) {
                        title_text.setText("支付失败");
                        state_rl.setBackgroundResource(R.color.e6);
                        state_iv.setImageResource(R.drawable.shibai);
                        cxzf_tv.setVisibility(View.VISIBLE);
                    }
                    // The detail view receives the whole Apply for every accepted envelope,
                    // whatever payResult is.
                    apply_detail_view.setData(obj, 0);
                }
            }
        });
    }

    /**
     * 绑定监听事件
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens InspectionAppListActivity and finishes this screen, so going back from the list
        // does not return here.
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InspectionAppListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        cxzf_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                VlifePayUtil.againPay(context, vlifePayUtil);
			}
		});
    }

    /**
     * 弹出优惠券的接口
     */
    private void getPaySuccessPopupCoupon(String orderId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        // moduleCd is fixed to VehInspect, and orderId passes through removeNull like applyId does
        // in initData.
        param.put("moduleCd", "VehInspect");
        param.put("orderId", StringUtil.removeNull(orderId));
        VlifeService.callFunctionGet(param, VlifeService.config.getPaySuccessPopupCoupon,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            MyCoupon obj = JSON.parseObject(rb.result, MyCoupon.class);
                            // No dialog appears when the result check fails, no coupon parses or
                            // the user has left this screen meanwhile.
                            if (obj != null && !isFinishing()) {
                                new CouponDialog(PaymentCompletedActivity.this, obj).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
