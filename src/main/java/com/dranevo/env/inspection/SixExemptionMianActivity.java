/*
 * Screen for ordering and paying for a vehicle exemption: it collects contact, pickup and delivery
 * details, applies, and pays. On start it chains server calls: the commodity lookup fills the
 * tenant and spec fields, the default address then prefills the form, and then coupons are fetched
 * and the price is recalculated. Submitting first applies; the returned ids feed the purchase
 * call, whose response fills the static VlifePayUtil.payParam and either calls vlifePayUtil.wxpay
 * or alipay or completes at once. Area and coupon pickers return through onActivityResult, which
 * refreshes coupons or price. The String fields are state shared by these callbacks, so each call
 * relies on earlier ones having filled them.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.AreaPActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MyAddress;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
import com.dranevo.env.bean.ServiceOrder;
import com.dranevo.env.configs.PayTypeConfig;
import com.dranevo.env.etcapply.SelectCouponListActivity;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SelectPayType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 六年免检
 */
public class SixExemptionMianActivity extends BaseActivity {
    /**
     * Set to this in onCreate, so the anonymous listeners and callbacks can pass the activity
     * wherever a Context is needed.
     */
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.lxr_et)
    EditText lxr_et;
    @Bind(R.id.sjhm_et)
    EditText sjhm_et;
    @Bind(R.id.switch_cb)
    CheckBox switch_cb;
    @Bind(R.id.q_icon)
    ImageView q_icon;
    @Bind(R.id.q_szdq_tv)
    TextView q_szdq_tv;
    @Bind(R.id.q_xxdz_et)
    EditText q_xxdz_et;
    @Bind(R.id.sjdz_rl)
    RelativeLayout sjdz_rl;

    @Bind(R.id.s_szdq_tv)
    TextView s_szdq_tv;
    @Bind(R.id.s_xxdz_et)
    EditText s_xxdz_et;
    @Bind(R.id.yhq_tv)
    TextView yhq_tv;
    @Bind(R.id.spt)
    SelectPayType spt;
    @Bind(R.id.yh_tv)
    TextView yh_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.oldprice_tv)
    TextView oldprice_tv;
    @Bind(R.id.submit_tv)
    TextView submit_tv;

    /**
     * Created in initView and used in the purchase response to start payment. Its static isCancel
     * and payParam are separate state, shared through the class.
     */
    VlifePayUtil vlifePayUtil;
    /**
     * Read from the launching intent's "cph" extra in initData. It is sent as bizRef when fetching
     * the commodity and as cardvehplate when applying.
     */
    String cph="";

    /**
     * Request codes for the pickup-area picker, the delivery-area picker and the coupon list.
     * onActivityResult switches on them, so they must stay distinct compile-time constants to be
     * valid case labels.
     */
    final int q_areaCode = 19;
    final int s_areaCode = 20;
    final int couponCode = 21;
    /**
     * Coupons offered for the current order. Each coupon response replaces the list, and it is
     * serialized to JSON for the coupon picker.
     */
    List<MyCoupon> mcList=new ArrayList<>();

    /**
     * Defaults that stay in use until getBizCommodity's response overwrites them from the first
     * commodity returned. Every later request sends these values.
     */
    String tenantId = "vlife";
    String commoditySpecNo = "";
    String commodityKind = "";
    String stationId = "";
    /**
     * Empty until a purchase succeeds, then the server's order id. It is sent as orderId when
     * fetching coupons and as oldOrderId on the next purchase.
     */
    String orderId = "";
    String couponId = "";//优惠券ID

    /**
     * Filled from the apply response's applyId and applyNo, then read by buyBizCommodity and
     * copied into payParam.
     */
    String bizRefId = "";
    String bizOrderNo = "";
    /**
     * Snapshot of the form, taken by applyExemptionInspect for validation and for the apply
     * request.
     */
    String name = "";
    String mobile = "";
    String fetchArea = "";
    String fetchDetailAddr = "";
    String deliveryArea = "";
    String deliveryDetailAddr = "";

    /**
     * The layout must be set before ButterKnife.bind, and binding must come before initView,
     * initData and bindListener, since all three touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_exemption);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("六年免检");
        vlifePayUtil = new VlifePayUtil(this);
    }

    private void initData() {
        cph=StringUtil.removeNull(getIntent().getStringExtra("cph"));
        // Starts the startup chain. Each later startup request is issued from the previous one's
        // response.
        getBizCommodity();
        spt.setVisibleState(MyApplication.pwConfig);
    }
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checked means delivery goes to the pickup address. This listener hides the delivery
        // section, and applyExemptionInspect copies the pickup fields into the delivery ones.
        switch_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    q_icon.setVisibility(View.GONE);
                    sjdz_rl.setVisibility(View.GONE);
                } else {
                    q_icon.setVisibility(View.VISIBLE);
                    sjdz_rl.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both area rows open the same picker; only the request code tells onActivityResult which
        // text view to fill.
        q_szdq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaPActivity.class);
                intent.putExtra("isGetArea", true);
                startActivityForResult(intent, q_areaCode);
            }
        });
        s_szdq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaPActivity.class);
                intent.putExtra("isGetArea", true);
                startActivityForResult(intent, s_areaCode);
            }
        });
        yhq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sentinel text set when the coupon response is empty blocks the picker and
                // shows a toast instead. Otherwise the current list is passed to the picker as
                // JSON.
                if(StringUtil.removeNull(yhq_tv.getText().toString()).equals("暂无可用")) {
                    ToastUtil.showToast(context, "暂无可用的优惠券！");
                }else {
                    Intent intent = new Intent(context, SelectCouponListActivity.class);
                    intent.putExtra("json", JSON.toJSONString(mcList));
                    startActivityForResult(intent, couponCode);
                }
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps cannot send duplicate requests. Later paths
                // re-enable it on a validation failure, an apply failure or any purchase response.
                submit_tv.setEnabled(false);
                // When isCancel is set, the apply step is skipped and the purchase is retried. The
                // retry uses whatever bizRefId and bizOrderNo an earlier apply in this activity
                // stored, or empty strings if there was none.
                if (VlifePayUtil.isCancel) {//先判断是否为支付状态
                    buyBizCommodity();
                } else {
                    //申请六年免检
                    applyExemptionInspect();
                }
            }
        });
    }

    /**
     * 获取六年免检需要的参数
     */
    private void getBizCommodity() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VEHICLE_EXEMPTION");
        param.put("bizRef", StringUtil.removeNull(cph));
        // The response hides the dialog whether or not the check passes. Only the first commodity
        // in the result is used, and getDefaultFreightAddress runs only when one exists. With an
        // empty list, the form is never prefilled and no price is fetched.
        MyApplication.showDialog(context);
        VlifeService.callFunctionGet(param, VlifeService.config.getBizCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<MyBizCommodity> tl = JSON.parseArray(rb.result, MyBizCommodity.class);
                    if (tl != null && tl.size() > 0) {
                        MyBizCommodity mbc = tl.get(0);
                        tenantId = StringUtil.removeNull(mbc.tenantId);
                        commoditySpecNo = StringUtil.removeNull(mbc.commoditySpecNo);
                        commodityKind = StringUtil.removeNull(mbc.commodityKind);
                        stationId = StringUtil.removeNull(mbc.stationId);
                        getDefaultFreightAddress();
                    }
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultFreightAddress() {
        // Checks the result with checkResultBeanOnly200 rather than checkResultBean. A null
        // address leaves the form untouched, but coupons and price are still requested whenever
        // the check passes.
        RepositoryService.mallService.getDefaultFreightAddress(MyApplication.getTokenServer(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBeanOnly200(rb)) {
                    MyAddress myAddress = JSON.parseObject(rb.result, MyAddress.class);
                    if (myAddress != null) {
                        lxr_et.setText(StringUtil.removeNull(myAddress.name));
                        sjhm_et.setText(StringUtil.removeNull(myAddress.telNo));
                        q_szdq_tv.setText(StringUtil.removeNull(myAddress.area));
                        q_xxdz_et.setText(StringUtil.removeNull(myAddress.detailAddr));
                        s_szdq_tv.setText(StringUtil.removeNull(myAddress.area));
                        s_xxdz_et.setText(StringUtil.removeNull(myAddress.detailAddr));
                    }
                    // The coupon call is asynchronous, so this calcDuePrice runs with the couponId
                    // held at this moment, which is empty on first load. The coupon response
                    // recalculates once it has chosen a coupon.
                    getCouponsForOrder();
                    calcDuePrice(couponId);
                }
            }
        });
    }

    //获取优惠券根据六年免检
    private void getCouponsForOrder() {
        // The null check is needed because mcList is reassigned from a parse result below.
        if (mcList != null) {
            mcList.clear();
        }
        final Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VEHICLE_EXEMPTION");
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        // Coupons depend on the pickup area and address. That is why choosing a pickup area
        // refetches them and choosing a delivery area does not.
        param.put("area", StringUtil.removeNull(q_szdq_tv.getText().toString()));
        param.put("detailAddr", StringUtil.removeNull(q_xxdz_et.getText().toString()));
        param.put("orderId", StringUtil.removeNull(orderId));
        VlifeService.callFunctionGet(param, VlifeService.config.getCouponsByCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(resultBean)) {
                    mcList = JSON.parseArray(resultBean.result, MyCoupon.class);
                    if(mcList!=null&&mcList.size()>0){
                        // The first coupon is auto-applied. money is in fen, shown in 元 with its
                        // fen, so 500 shows as "-5元" and 550 as "-5.5元".
                        MyCoupon mc=mcList.get(0);
                        yhq_tv.setText("-" + BigDecimal.valueOf(mc.money, 2).stripTrailingZeros().toPlainString() + "元");
                        couponId=StringUtil.removeNull(mc.id);
                        calcDuePrice(couponId);
                    }else {
                        // The same sentinel text is checked by the coupon row's click listener.
                        // The coupon id is cleared so the price is recalculated with no coupon.
                        yhq_tv.setText("暂无可用");
                        couponId = "";
                        calcDuePrice(couponId);
                    }
                }
            }
        });
    }

    /**
     * 刷新价格
     * @param couponId     (优惠券Id)
     */
    private void calcDuePrice(String couponId){
        // The parameter shadows the couponId field, so callers pass the id explicitly. The price
        // is computed from the pickup area and address, not the delivery ones.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VEHICLE_EXEMPTION");
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        param.put("userName", StringUtil.removeNull(lxr_et.getText().toString()));
        param.put("telNo", StringUtil.removeNull(sjhm_et.getText().toString()));
        param.put("area", StringUtil.removeNull(q_szdq_tv.getText().toString()));
        param.put("detailAddr", StringUtil.removeNull(q_xxdz_et.getText().toString()));
        param.put("couponId", StringUtil.removeNull(couponId));
        VlifeService.callFunction(param, VlifeService.config.calcDuePrice, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                VlifeUtil.print("sssss",s);
                ResultBean rb=JSON.parseObject(s,ResultBean.class);
                if(VlifeUtil.checkResultBean(rb)){
                    ServiceOrder so=JSON.parseObject(rb.result,ServiceOrder.class);
                    // Amounts are in fen, shown in 元 with their fen, for example duePay 1550 shows
                    // as 15.5 and originalPrice 2000 shows as 20元, struck through.
                    price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(so.duePay, 2).stripTrailingZeros().toPlainString()));
                    // ORs the strike-through flag into the existing paint flags, keeping the
                    // others. Repeated refreshes leave it set just once.
                    oldprice_tv.getPaint().setFlags(oldprice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    oldprice_tv.setText(BigDecimal.valueOf(so.originalPrice, 2).stripTrailingZeros().toPlainString() + "元");
                }
            }
        });
    }

    /**
     * 申请六年免检
     */
    private void applyExemptionInspect() {
        // All six fields are read before validating. With the box checked, the typed delivery
        // fields are ignored and replaced by the pickup values, so they can only fail when the
        // pickup checks already did.
        name = StringUtil.removeNull(lxr_et.getText().toString());
        mobile = StringUtil.removeNull(sjhm_et.getText().toString());
        fetchArea = StringUtil.removeNull(q_szdq_tv.getText().toString());
        fetchDetailAddr = StringUtil.removeNull(q_xxdz_et.getText().toString());
        deliveryArea = StringUtil.removeNull(s_szdq_tv.getText().toString());
        deliveryDetailAddr = StringUtil.removeNull(s_xxdz_et.getText().toString());
        if (switch_cb.isChecked()) {
            deliveryArea = fetchArea;
            deliveryDetailAddr = fetchDetailAddr;
        }

        // 校验失败时按钮需可再次点击
        submit_tv.setEnabled(true);
        // Checks run in form order and stop at the first empty field, showing a single toast and
        // sending nothing.
        if (name.equals("")) {
            ToastUtil.showToast(context, "请填写联系人姓名!");
        } else if (mobile.equals("")) {
            ToastUtil.showToast(context, "请填写联系人手机号码!");
        } else if (fetchArea.equals("")) {
            ToastUtil.showToast(context, "请选择取件地区!");
        } else if (fetchDetailAddr.equals("")) {
            ToastUtil.showToast(context, "请输入取件详细地址!");
        } else if (deliveryArea.equals("")) {
            ToastUtil.showToast(context, "请选择收件地区!");
        } else if (deliveryDetailAddr.equals("")) {
            ToastUtil.showToast(context, "请输入收件详细地址!");
        } else {
            // Disabled again only once every field is filled, so the apply request cannot be sent
            // twice while it is in flight.
            submit_tv.setEnabled(false);
            Map<String, String> param = new HashMap<String, String>();
            param.put("tokenServer", MyApplication.getTokenServer());
            param.put("cardvehplate", StringUtil.removeNull(cph));
            param.put("stationId", StringUtil.removeNull(stationId));
            param.put("name", StringUtil.removeNull(name));
            param.put("mobile", StringUtil.removeNull(mobile));
            param.put("fetchArea", StringUtil.removeNull(fetchArea));
            param.put("fetchDetailAddr", StringUtil.removeNull(fetchDetailAddr));
            param.put("deliveryArea", StringUtil.removeNull(deliveryArea));
            param.put("deliveryDetailAddr", StringUtil.removeNull(deliveryDetailAddr));
            MyApplication.showDialog(context,"申请中...");
            VlifeService.callFunction(param, VlifeService.config.applyExemptionInspect, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        Apply apply = JSON.parseObject(rb.result, Apply.class);
                        // Both ids must be stored before buyBizCommodity runs, because it reads
                        // them from these fields rather than from parameters.
                        bizRefId = StringUtil.removeNull(apply.applyId);
                        bizOrderNo = StringUtil.removeNull(apply.applyNo);
                        buyBizCommodity();
                    } else {
                        submit_tv.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * 购买商品
     */
    private void buyBizCommodity(){
        // Sends the pickup address, the current coupon and the previous orderId as oldOrderId,
        // which is empty on the first purchase.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VEHICLE_EXEMPTION");
        param.put("bizRefId",StringUtil.removeNull(bizRefId));
        param.put("bizOrderNo", StringUtil.removeNull(bizOrderNo));
        param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
        param.put("payType", StringUtil.removeNull(spt.getPayType()));
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        param.put("commodityKind", StringUtil.removeNull(commodityKind));
        param.put("userName", StringUtil.removeNull(lxr_et.getText().toString()));
        param.put("telNo", StringUtil.removeNull(sjhm_et.getText().toString()));
        param.put("area", StringUtil.removeNull(q_szdq_tv.getText().toString()));
        param.put("detailAddr", StringUtil.removeNull(q_xxdz_et.getText().toString()));
        param.put("couponId", StringUtil.removeNull(couponId));
        param.put("oldOrderId", StringUtil.removeNull(orderId));
        param.put("customFrom", "APP");
        MyApplication.showDialog(context, "支付中....");
        VlifeService.callFunction(param, VlifeService.config.buyBizCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                // Re-enabled on every response, success or not, so a failed purchase can be
                // retried.
                submit_tv.setEnabled(true);
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    PayApply payApply = JSON.parseObject(rb.result, PayApply.class);
                    // orderId is updated before payParam is filled, so payParam.oldOrderId below
                    // carries the new order id. The request just sent carried the previous one.
                    orderId = payApply.orderId;
                    // payParam is a static field, replaced with a new object on each successful
                    // purchase and filled before any payment starts.
                    VlifePayUtil.payParam = new PayParam();
                    VlifePayUtil.payParam.payId = payApply.payId;//交易订单Id
                    VlifePayUtil.payParam.bizType = "VEHICLE_EXEMPTION";//业务类型
                    VlifePayUtil.payParam.bizRefId = StringUtil.removeNull(bizRefId);
                    VlifePayUtil.payParam.bizOrderNo = StringUtil.removeNull(bizOrderNo);
                    VlifePayUtil.payParam.payProvider = spt.getPayWay();
                    VlifePayUtil.payParam.payType = spt.getPayType();
                    VlifePayUtil.payParam.tenantId = StringUtil.removeNull(tenantId);
                    VlifePayUtil.payParam.commoditySpecNo = StringUtil.removeNull(commoditySpecNo);
                    VlifePayUtil.payParam.commodityKind = StringUtil.removeNull(commodityKind);
                    VlifePayUtil.payParam.userName = StringUtil.removeNull(lxr_et.getText().toString());
                    VlifePayUtil.payParam.telNo = StringUtil.removeNull(sjhm_et.getText().toString());
                    VlifePayUtil.payParam.area = StringUtil.removeNull(q_szdq_tv.getText().toString());
                    VlifePayUtil.payParam.detailAddr =StringUtil.removeNull(q_xxdz_et.getText().toString());
                    VlifePayUtil.payParam.couponId = StringUtil.removeNull(couponId);
                    VlifePayUtil.payParam.oldOrderId = StringUtil.removeNull(orderId);
                    // Pay type 2 passes wxMap to wxpay and pay type 3 passes aliUrl to alipay; any
                    // other pay type starts nothing. When needPay is false, the order completes at
                    // once with no payment step.
                    if (payApply.needPay) {
                        if (spt.getPayType() == 2) {
                            vlifePayUtil.wxpay(payApply.wxMap);
                        } else if (spt.getPayType() == 3) {
                            vlifePayUtil.alipay(payApply.aliUrl);
                        }
                    } else {
                        PayTypeConfig.payComplete(SixExemptionMianActivity.this);
                    }
                }else {
                    ToastUtil.showToast(context,StringUtil.removeNull(rb.message));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned data is applied. When data is null, nothing
        // changes.
        if (data != null) {
            switch (requestCode) {
                case q_areaCode:
                    q_szdq_tv.setText(StringUtil.removeNull(data.getStringExtra("areaName")));
                    // A new pickup area can change which coupons apply, so coupons are refetched.
                    // This calcDuePrice uses the coupon held before the refetch, and the coupon
                    // response recalculates again.
                    getCouponsForOrder();
                    calcDuePrice(couponId);
                    break;
                case s_areaCode:
                    // The delivery area feeds neither the coupon request nor the price request, so
                    // nothing is refreshed.
                    s_szdq_tv.setText(StringUtil.removeNull(data.getStringExtra("areaName")));
                    break;
                case couponCode:
                    yhq_tv.setText(StringUtil.removeNull(data.getStringExtra("couponName")));
                    // The picker's couponId extra replaces the coupon chosen automatically, and
                    // the price is recalculated with it.
                    couponId=StringUtil.removeNull(data.getStringExtra("couponId"));
                    calcDuePrice(couponId);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics library sees matching
        // resume and pause events for this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
