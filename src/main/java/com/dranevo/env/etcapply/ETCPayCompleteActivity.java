/*
 * Shows the outcome of an ETC application payment for one application id and offers the next step.
 * onCreate binds the views, creates a VlifePayUtil and resolves the id; initView then strikes
 * through the original price, and initData fetches the application detail. When the detail
 * arrives, setData picks one of three header states from payResult and fills in the amounts. On a
 * paid result it also starts a second request that may show a coupon dialog. The buttons either
 * move on to uploading application details, which closes this screen, or start the payment again.
 */
package com.dranevo.env.etcapply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AppEtcCard;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.CouponDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ETCPayCompleteActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.zf_state_tv)
    TextView zf_state_tv;//支付状态
    @Bind(R.id.yy_state_tv)
    TextView yy_state_tv;
    @Bind(R.id.sfje_tv)
    TextView sfje_tv;//实付金额
    @Bind(R.id.ddh_tv)
    TextView ddh_tv;//申请单号
    @Bind(R.id.spmc_tv)
    TextView spmc_tv;//商品名称
    @Bind(R.id.yhj_tv)
    TextView yhj_tv;//优惠价
    @Bind(R.id.yj_tv)
    TextView yj_tv;//原价
    @Bind(R.id.yf_tv)
    TextView yf_tv;//邮费
    @Bind(R.id.yhq_tv)
    TextView yhq_tv;//优惠卷
    @Bind(R.id.tjzl_tv)
    TextView tjzl_tv;//提交资料
    @Bind(R.id.cxzf_tv)
    TextView cxzf_tv;
    Context context;
    /**
     * Application id used by the detail request and passed on to the upload screen; it starts
     * empty and is set once in onCreate.
     */
    String id = "";
    /**
     * Created in onCreate and handed to VlifePayUtil.againPay when the retry button is tapped.
     */
    VlifePayUtil vlifePayUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc_apply_pay_complete);
        context = this;
        ButterKnife.bind(this);
        vlifePayUtil=new VlifePayUtil(this);
        id = StringUtil.removeNull(getIntent().getStringExtra("id"));
        // When the intent yields no id, the id falls back to bizRefId of the static
        // VlifePayUtil.payParam, so the screen then shows whatever payment payParam last
        // described.
        if(id.equals("")){
            id=VlifePayUtil.payParam.bizRefId;
        }
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        // ORing in the flag keeps the paint's existing flags and adds only strike-through.
        yj_tv.getPaint().setFlags(yj_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
    }

    private void initData() {
        getMyapplyDetail();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tjzl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,UploadApplyEtcCardMsgActivity.class);
                // This passes the id field, so it follows the order shown on this screen.
                // finish() removes this screen so Back does not return to it.
                intent.putExtra("id",id);
                intent.putExtra("moduleType","ETC办理");
                startActivity(intent);
                finish();
            }
        });
        cxzf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VlifePayUtil.againPay(context,vlifePayUtil);
            }
        });
    }

    /**
     * Shows a progress dialog and requests the detail with the server token and id. The response
     * hides the dialog before parsing, so the dialog closes whether or not checkResultBean accepts
     * the result; only an accepted result reaches setData.
     */
    private void getMyapplyDetail() {
        MyApplication.showDialog(context);
        RepositoryService.etcService.getMyApplyDetail(MyApplication.getTokenServer(), id, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    AppEtcCard aec = JSON.parseObject(rb.result, AppEtcCard.class);
                    setData(aec);
                }
            }
        });
    }

    /**
     * payResult 1 and 3 share the second header background and the yy_state_tv label, and differ
     * only in that 3 shows the retry button. Result 2 uses the first background, shows zf_state_tv
     * and the upload button, and asks about a coupon. Any other value leaves these views as the
     * layout set them. The amount fields are filled whenever pay order info exists, whatever the
     * state.
     */
    private void setData(AppEtcCard obj) {
        if (obj.payResult == 1) {//预约成功
            head_ly.setBackgroundResource(R.drawable.succeed_bg2);
            zf_state_tv.setVisibility(View.GONE);
            yy_state_tv.setVisibility(View.VISIBLE);
            tjzl_tv.setVisibility(View.GONE);
            cxzf_tv.setVisibility(View.GONE);
        } else if (obj.payResult == 2) {//支付成功
            head_ly.setBackgroundResource(R.drawable.succeed_bg);
            zf_state_tv.setVisibility(View.VISIBLE);
            yy_state_tv.setVisibility(View.GONE);
            tjzl_tv.setVisibility(View.VISIBLE);
            cxzf_tv.setVisibility(View.GONE);
            if (obj.getPayOrderInfo() != null) {
                // Only a paid result with order info starts the coupon request, so each detail
                // load starts at most one.
                getPaySuccessPopupCoupon(obj.getPayOrderInfo().orderId);
            }
        } else if (obj.payResult == 3) {//预约失败，支付失败
            head_ly.setBackgroundResource(R.drawable.succeed_bg2);
            zf_state_tv.setVisibility(View.GONE);
            yy_state_tv.setVisibility(View.VISIBLE);
            tjzl_tv.setVisibility(View.GONE);
            cxzf_tv.setVisibility(View.VISIBLE);
        }
        if (obj.getPayOrderInfo() != null) {
            // Stored amounts are in fen and shown in 元 with their fen before "元" is appended. For
            // example, a stored 2500 displays as 25 and 2550 as 25.5.
            sfje_tv.setText(BigDecimal.valueOf(obj.getPayOrderInfo().duePay, 2).stripTrailingZeros().toPlainString() + "元");
            // The application number is read from the card itself rather than from the pay order
            // info, yet it is shown only when that info exists.
            ddh_tv.setText(StringUtil.removeNull(obj.applyno));
            spmc_tv.setText(StringUtil.removeNull(obj.getPayOrderInfo().specName));
            // toPlainString matters after stripping zeros: 1000 fen gives 10.00, which strips to
            // 1E+1, and toPlainString prints that as "10" rather than in exponent form.
            yhj_tv.setText("优惠价：" + BigDecimal.valueOf(obj.getPayOrderInfo().price, 2).stripTrailingZeros().toPlainString() + "元");
            yj_tv.setText("原价：" + BigDecimal.valueOf(obj.getPayOrderInfo().originalPrice, 2).stripTrailingZeros().toPlainString() + "元");
            yf_tv.setText("邮费：" + BigDecimal.valueOf(obj.getPayOrderInfo().freightPrice, 2).stripTrailingZeros().toPlainString() + "元");
            yhq_tv.setText("优惠券：" + BigDecimal.valueOf(obj.getPayOrderInfo().couponDiscountPrice, 2).stripTrailingZeros().toPlainString() + "元");
        }
    }

    /**
     * Asks whether this paid order earns a coupon for the "OnlineCard" module. A dialog appears
     * only when the result parses to a non-null MyCoupon and the user has not left this screen.
     */
    private void getPaySuccessPopupCoupon(String orderId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("moduleCd", "OnlineCard");
        param.put("orderId", StringUtil.removeNull(orderId));
        VlifeService.callFunctionGet(param, VlifeService.config.getPaySuccessPopupCoupon,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        final ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            MyCoupon obj = JSON.parseObject(rb.result, MyCoupon.class);
                            if (obj != null && !isFinishing()) {
                                new CouponDialog(ETCPayCompleteActivity.this, obj).show();
                            }
                        }
                    }
                });
    }

    /**
     * Reports page resume and pause to Umeng analytics in matching pairs.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
