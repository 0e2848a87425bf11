/*
 * Drives the purchase of an ETC product: it loads the product, fills in the default mailing
 * address, offers coupons, shows the freight and the amount due, and finally saves an ETC
 * application and buys the product. The data moves through a chain of Volley callbacks:
 * getBizCommodityDetail, then setData, then getDefaultFreightAddress, which runs
 * getCouponsForOrder and calcDuePrice. Each step needs fields such as tenantId and commoditySpecNo
 * that the step before it set. On submit, applyEtc checks the four address fields and saves the
 * application, then buyBizCommodity places the order and starts WeChat or Alipay payment through
 * VlifePayUtil. Area and coupon pickers return through onActivityResult and trigger the price
 * queries again.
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
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.AreaPActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AppEtcCard;
import com.dranevo.env.bean.MyAddress;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
import com.dranevo.env.bean.ServiceOrder;
import com.dranevo.env.configs.PayTypeConfig;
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
 * 商品购买
 */
public class ETCProductBuyActivity extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.spxq_ly)
    LinearLayout spxq_ly;
    @Bind(R.id.icon_iv)
    ImageView icon_iv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.oldprice_tv)
    TextView oldprice_tv;
    @Bind(R.id.sjr_et)
    TextView sjr_et;
    @Bind(R.id.sjh_et)
    TextView sjh_et;
    @Bind(R.id.q_szdq_tv)
    TextView q_szdq_tv;
    @Bind(R.id.q_xxdz_et)
    TextView q_xxdz_et;
    @Bind(R.id.kdf_tv)
    TextView kdf_tv;
    @Bind(R.id.yhq_tv)
    TextView yhq_tv;
    @Bind(R.id.spt)
    SelectPayType spt;
    @Bind(R.id.pay_price_tv)
    TextView pay_price_tv;
    @Bind(R.id.submit_tv)
    TextView submit_tv;
    Context context;
    MyBizCommodity myBizCommodity;
    ServiceOrder so = new ServiceOrder();
    /**
     * Request codes that onActivityResult uses to tell the area picker from the coupon picker.
     * They are final and constant-initialised so they can serve as switch case labels, and they
     * must stay distinct.
     */
    final int areaCode = 19;
    final int couponCode = 20;
    String applyno = "";
    /**
     * Starts as "vlife" but is replaced by the tenantId in the commodity detail response. Coupon,
     * price and buy requests sent after that use the value from the server.
     */
    String tenantId = "vlife";
    /**
     * Starts as the "id" intent extra and is replaced by the id returned from a successful
     * applyEtc. It is sent as bizRefId when buying.
     */
    String id = "";
    String bizType = "";
    String bizRef = "";
    String commodityKind = "";
    String commoditySpecNo = "";
    VlifePayUtil vlifePayUtil;
    /**
     * Empty until a buy request succeeds, then holds the returned orderId. Later coupon queries
     * send it as orderId, and later buy requests send it as oldOrderId.
     */
    String orderId = "";
    /**
     * The coupons last returned for this order, passed as JSON to the coupon picker.
     */
    List<MyCoupon> mcList = new ArrayList<MyCoupon>();
    /**
     * The coupon currently applied. It is either the first coupon returned by getCouponsForOrder
     * or the one picked in the coupon screen, and it is empty when none applies.
     */
    String couponId = "";
    /**
     * Counter that lets only the newest price query update the screen. Each calcDuePrice call
     * takes the next value: a first call gets 1 and a second gets 2. If the answer to call 1
     * arrives after call 2 has started, priceSeq is already 2, so that answer is dropped.
     */
    int priceSeq = 0;
    /**
     * Copies of the four address text fields, refreshed from the views at the start of each
     * applyEtc and buyBizCommodity.
     */
    String sjr = "";
    String sjh = "";
    String szqy = "";
    String xxdz = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc_product_buy);
        context = this;
        // Binding must come before initView, which writes to title_text and reads the views
        // through the rest of the load chain.
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    private void initView() {
        title_text.setText("商品购买");
        vlifePayUtil = new VlifePayUtil(this);
        myBizCommodity = new MyBizCommodity();
        // The intent extras are read once here. bizType is overwritten later by the commodity
        // detail response.
        id = StringUtil.removeNull(getIntent().getStringExtra("id"));
        bizType = StringUtil.removeNull(getIntent().getStringExtra("bizType"));
        bizRef = StringUtil.removeNull(getIntent().getStringExtra("bizRef"));
        commodityKind = StringUtil.removeNull(getIntent().getStringExtra("commodityKind"));
        // Starts the load chain. Nothing else on the screen is filled in until this request
        // succeeds.
        getBizCommodityDetail();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        q_szdq_tv.setOnClickListener(new View.OnClickListener() {//所在地区
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaPActivity.class);
                intent.putExtra("isGetArea", true);
                // The chosen area comes back through onActivityResult under areaCode.
                startActivityForResult(intent, areaCode);
            }
        });
        yhq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//select coupon
                // Opens the picker only while the coupon text is not the placeholder that
                // getCouponsForOrder shows when no coupon applies. That text is also what the text
                // view holds before any coupon query has answered.
                if (!StringUtil.removeNull(yhq_tv.getText().toString()).equals("暂无可用")) {//有优惠券
                    Intent intent = new Intent(context, SelectCouponListActivity.class);
                    intent.putExtra("json", JSON.toJSONString(mcList));
                    startActivityForResult(intent, couponCode);
                }
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before any request to block a double submit. A failed field check or
                // a failed save in applyEtc, or the response to the buy request, re-enables it.
                submit_tv.setEnabled(false);
                // When VlifePayUtil.isCancel is set, the save step is skipped and buyBizCommodity
                // goes straight to buying with the id and applyno this activity currently holds.
                if (VlifePayUtil.isCancel) {
                    buyBizCommodity();
                } else {
                    applyEtc();
                }
            }
        });
    }

    /**
     * 查询商品详情
     */
    private void getBizCommodityDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        // The bizType sent is the fixed "ETC_APPLY", not the bizType read from the intent.
        param.put("bizType", "ETC_APPLY");
        param.put("tenantId", this.tenantId);
        param.put("bizRef", bizRef);
        param.put("commodityKind", commodityKind);
        // The dialog is hidden as soon as any response arrives, before the result is checked.
        MyApplication.showDialog(context);
        VlifeService.callFunction(
                param,
                VlifeService.config.getBizCommodityDetail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            // These overwrite the intent values and the tenantId default. Every
                            // later request in this screen depends on them, commoditySpecNo above
                            // all.
                            myBizCommodity = JSON.parseObject(rb.result, MyBizCommodity.class);
                            bizType = StringUtil.removeNull(myBizCommodity.bizType);
                            tenantId = StringUtil.removeNull(myBizCommodity.tenantId);
                            commoditySpecNo = StringUtil.removeNull(myBizCommodity.commoditySpecNo);
                            // The product detail tap only gets a listener once the detail has
                            // loaded, so tapping before that does nothing.
                            spxq_ly.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {//商品详情
                                    Intent intent = new Intent(context, WebViewActivity.class);
                                    intent.putExtra("url", StringUtil.removeNull(myBizCommodity.commodityDetailUrl));
                                    intent.putExtra("title", "商品详情");
                                    intent.putExtra("isLocalBack", true);
                                    intent.putExtra("isShare", false);
                                    startActivity(intent);
                                }
                            });
                            setData();
                        }
                    }
                }
        );
    }

    /**
     * Shows the loaded commodity, then moves the load chain on to the default address.
     */
    private void setData() {
        name_tv.setText(StringUtil.removeNull(myBizCommodity.commodityName));
        // Prices come in hundredths of a yuan and are shown in yuan with their fen, e.g. 9900 shows
        // as 99 and 9950 as 99.5.
        String price = BigDecimal.valueOf(myBizCommodity.price, 2).stripTrailingZeros().toPlainString();
        oldprice_tv.getPaint().setFlags(oldprice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划上横线
        price_tv.setText(VlifeUtil.getHtmlPrice(price));
        // The original price is formatted the same way, in fen shown as yuan, for example 12000
        // shows as "120元".
        oldprice_tv.setText(BigDecimal.valueOf(myBizCommodity.originalPrice, 2).stripTrailingZeros().toPlainString() + "元");
        // If building the Picasso request throws, the fallback drawable is loaded into icon_iv
        // instead.
        try {
            Picasso.with(context).load(myBizCommodity.coverPic).error(R.drawable.zwt3_2).placeholder(R.drawable.zwt3_2).into(icon_iv);
        } catch (Exception e) {
            Picasso.with(context).load(R.drawable.zwt3_2).into(icon_iv);
        }
        spt.setVisibleState(MyApplication.pwConfig);
        getDefaultFreightAddress();
    }

    /**
     * 获取可用的优惠券
     */
    private void getCouponsForOrder() {
        // The list is cleared before the request, so the coupon picker opened while the query is
        // in flight, or after a failed query, receives an empty list.
        mcList = new ArrayList<MyCoupon>();
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "ETC_APPLY");
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        // Coupons are queried for the area and detailed address currently on screen, which is why
        // an area change repeats this query.
        param.put("area", StringUtil.removeNull(q_szdq_tv.getText().toString()));
        param.put("detailAddr", StringUtil.removeNull(q_xxdz_et.getText().toString()));
        param.put("orderId",StringUtil.removeNull(orderId));
        VlifeService.callFunctionGet(
                param,
                VlifeService.config.getCouponsByCommodity,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(resultBean)) {
                            mcList = JSON.parseArray(resultBean.result, MyCoupon.class);
                            // The first coupon returned is applied automatically, and the price is
                            // queried again with its id.
                            if (mcList != null && mcList.size() > 0) {
                                MyCoupon mc = mcList.get(0);
                                // The coupon amount is in fen and is shown as a discount, for
                                // example 500 shows as "-5元".
                                yhq_tv.setText("-" + BigDecimal.valueOf(mc.money, 2).stripTrailingZeros().toPlainString() + "元");
                                couponId = StringUtil.removeNull(mc.id);
                                calcDuePrice(couponId);
                            } else {
                                // No coupon applies, so the selection is cleared and the price is
                                // recalculated without one.
                                yhq_tv.setText("暂无可用");
                                couponId = "";
                                calcDuePrice(couponId);
                            }
                        }
                    }
                }
        );
    }

    //****************** 获取默认的邮寄地址 start  ****************************************************
    private void getDefaultFreightAddress() {
        // The result is accepted only when checkResultBeanOnly200 passes. Otherwise the address
        // fields stay empty and no coupon or price query is made.
        RepositoryService.mallService.getDefaultFreightAddress(MyApplication.getTokenServer(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBeanOnly200(rb)) {
                    MyAddress myAddress = JSON.parseObject(rb.result, MyAddress.class);
                    // A null address leaves the four fields as they were, but the coupon and price
                    // queries still run.
                    if (myAddress != null) {
                        q_szdq_tv.setText(StringUtil.removeNull(myAddress.area));
                        q_xxdz_et.setText(StringUtil.removeNull(myAddress.detailAddr));
                        sjr_et.setText(StringUtil.removeNull(myAddress.name));
                        sjh_et.setText(StringUtil.removeNull(myAddress.telNo));
                    }
                    // These two requests run in parallel. The price query uses the current
                    // couponId, which is empty on first load. A coupon found by the first request
                    // triggers a second price query, and only the response to the latest price
                    // query sets the freight and due price.
                    getCouponsForOrder();
                    calcDuePrice(couponId);
                }
            }
        });
    }
    //****************** 获取默认的邮寄地址  end  ****************************************************

    /**
     * 计算订单支付金额、优惠券、产品详情页运费
     */
    private void calcDuePrice(String couponId) {
        // The counter is advanced before the request is sent, so any earlier query still in flight
        // becomes stale at once.
        final int seq = ++priceSeq;
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "ETC_APPLY");
        param.put("tenantId", tenantId);
        param.put("commoditySpecNo", commoditySpecNo);
        param.put("userName", StringUtil.removeNull(sjr_et.getText().toString()));
        param.put("telNo", StringUtil.removeNull(sjh_et.getText().toString()));
        param.put("area", StringUtil.removeNull(q_szdq_tv.getText().toString()));
        param.put("detailAddr", StringUtil.removeNull(q_xxdz_et.getText().toString()));
        // Sends the parameter, not the field. Callers pass couponId themselves, including an empty
        // string when no coupon applies.
        param.put("couponId", couponId);
        VlifeService.callFunction(
                param,
                VlifeService.config.calcDuePrice,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Logs the raw response before the staleness check, so stale answers are
                        // logged too.
                        VlifeUtil.print("sssss", s);
                        if (seq != priceSeq) {
                            return;
                        }
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            ServiceOrder so = JSON.parseObject(rb.result, ServiceOrder.class);
                            // Freight is in fen as well, for example 1000 shows as "10元".
                            kdf_tv.setText(BigDecimal.valueOf(so.freightPrice, 2).stripTrailingZeros().toPlainString() + "元");
                            // duePay is in fen and is shown with its fen, e.g. 1999 shows as
                            // "19.99".
                            pay_price_tv.setText(StringUtil.removeNull(BigDecimal.valueOf(so.duePay, 2).stripTrailingZeros().toPlainString()));
                        }
                    }
                }
        );
    }
    //**********************************************  ETC申请 start ************************************************

    /**
     * ETC申请 先保存，再购买
     */
    private void applyEtc() {
        // Fields are checked in this order, and only the first empty one is reported.
        sjr = StringUtil.removeNull(sjr_et.getText().toString());
        sjh = StringUtil.removeNull(sjh_et.getText().toString());
        szqy = StringUtil.removeNull(q_szdq_tv.getText().toString());
        xxdz = StringUtil.removeNull(q_xxdz_et.getText().toString());
        if (sjr.equals("")) {
            ToastUtil.showToast(context, "请填写收件人姓名");
            submit_tv.setEnabled(true);
            return;
        }
        if (sjh.equals("")) {
            ToastUtil.showToast(context, "请填写正确的收件人手机号码");
            submit_tv.setEnabled(true);
            return;
        }
        if (szqy.equals("")) {
            ToastUtil.showToast(context, "请选择收件地址省市");
            submit_tv.setEnabled(true);
            return;
        }
        if (xxdz.equals("")) {
            ToastUtil.showToast(context, "请填写收件地址");
            submit_tv.setEnabled(true);
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("id", id);
        // The source and an empty cardvehplate are fixed values in this request.
        param.put("source", "0");
        param.put("cardvehplate", "");//车牌号
        param.put("applyService", this.commodityKind);//申请类型
        param.put("mobile", StringUtil.removeNull(sjh_et.getText()
                .toString()));
        param.put("recipients",
                StringUtil.removeNull(sjr_et.getText().toString()));
        param.put("area", StringUtil.removeNull(q_szdq_tv.getText().toString()));
        param.put("mailingaddress",
                StringUtil.removeNull(q_xxdz_et.getText().toString()));
        MyApplication.showDialog(context, "支付信息提交中...");
        VlifeService.callFunction(
                param,
                VlifeService.config.applyEtc,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            AppEtcCard aec = JSON.parseObject(rb.result, AppEtcCard.class);
                            // The saved application's id and applyno become the bizRefId and
                            // bizOrderNo of the buy request that follows at once.
                            id = StringUtil.removeNull(aec.id);
                            applyno = StringUtil.removeNull(aec.applyno);
                            //etc申请成功，再购买
                            buyBizCommodity();
                        } else {
                            submit_tv.setEnabled(true);
                        }
                    }
                }
        );
    }
    //**********************************************  ETC申请 end **************************************************

    /**
     * 购买商品
     */
    private void buyBizCommodity() {
        sjr = StringUtil.removeNull(sjr_et.getText().toString());
        sjh = StringUtil.removeNull(sjh_et.getText().toString());
        szqy = StringUtil.removeNull(q_szdq_tv.getText().toString());
        xxdz = StringUtil.removeNull(q_xxdz_et.getText().toString());
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "ETC_APPLY");
        // bizRefId and bizOrderNo carry what applyEtc saved, or the earlier values when
        // VlifePayUtil.isCancel sent control here directly.
        param.put("bizRefId", this.id);
        param.put("bizOrderNo", this.applyno);
        param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
        param.put("payType", StringUtil.removeNull(spt.getPayType()));
        param.put("tenantId", StringUtil.removeNull(tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
        param.put("commodityKind", StringUtil.removeNull(this.commodityKind));
        param.put("userName", StringUtil.removeNull(sjr_et.getText().toString()));
        param.put("telNo", StringUtil.removeNull(sjh_et.getText()
                .toString()));
        param.put("area", StringUtil.removeNull(q_szdq_tv.getText().toString()));
        param.put("detailAddr", StringUtil.removeNull(q_xxdz_et.getText().toString()));
        param.put("couponId", StringUtil.removeNull(couponId));
        // Empty on the first purchase. After a buy request has succeeded it carries the orderId
        // from that earlier response.
        param.put("oldOrderId", StringUtil.removeNull(orderId));
        param.put("customFrom", "APP");
        MyApplication.showDialog(context, "支付中....");
        VlifeService.callFunction(
                param,
                VlifeService.config.buyBizCommodity,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Re-enables submit on any response, successful or not, and this happens
                        // before the payment flow starts.
                        submit_tv.setEnabled(true);
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            PayApply payApply = JSON.parseObject(rb.result, PayApply.class);
                            // orderId is updated before payParam is filled, so payParam.oldOrderId
                            // below holds this new orderId.
                            orderId = payApply.orderId;
                            // A fresh PayParam holding this order's details is stored in the
                            // static VlifePayUtil.payParam, replacing any earlier one.
                            VlifePayUtil.payParam = new PayParam();
                            VlifePayUtil.payParam.payId = payApply.payId;
                            VlifePayUtil.payParam.bizType = "ETC_APPLY";
                            VlifePayUtil.payParam.bizRefId = StringUtil.removeNull(id);
                            VlifePayUtil.payParam.bizOrderNo = StringUtil.removeNull(applyno);
                            VlifePayUtil.payParam.payProvider = spt.getPayWay();
                            VlifePayUtil.payParam.payType = spt.getPayType();
                            VlifePayUtil.payParam.tenantId = StringUtil.removeNull(tenantId);
                            VlifePayUtil.payParam.commoditySpecNo = StringUtil.removeNull(commoditySpecNo);
                            VlifePayUtil.payParam.commodityKind = StringUtil.removeNull(commodityKind);
                            VlifePayUtil.payParam.userName = StringUtil.removeNull(sjr_et.getText().toString());
                            VlifePayUtil.payParam.telNo = StringUtil.removeNull(sjh_et.getText().toString());
                            VlifePayUtil.payParam.area = StringUtil.removeNull(q_szdq_tv.getText().toString());
                            VlifePayUtil.payParam.detailAddr = StringUtil.removeNull(q_xxdz_et.getText().toString());
                            VlifePayUtil.payParam.couponId = StringUtil.removeNull(couponId);
                            VlifePayUtil.payParam.oldOrderId = StringUtil.removeNull(orderId);
                            // When payment is needed, a pay type of 2 starts WeChat with wxMap and
                            // 3 starts Alipay with aliUrl. Any other pay type starts no payment.
                            if (payApply.needPay) {//需要支付
                                if (spt.getPayType() == 2) {//2-微信，3-支付宝
                                    vlifePayUtil.wxpay(payApply.wxMap);
                                } else if (spt.getPayType() == 3) {
                                    vlifePayUtil.alipay(payApply.aliUrl);
                                }
                            } else {//不需要支付
                                // An order with nothing to pay goes straight to the completion
                                // handling.
                                PayTypeConfig.payComplete(ETCProductBuyActivity.this);
                            }
                        }else {
                            // A failed buy shows the server's message. Submit was already
                            // re-enabled above.
                            ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                        }
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without result data is ignored, so the area, coupon and prices keep
        // their values.
        if (data != null) {
            switch (requestCode) {
                case areaCode://获取省市区
                    q_szdq_tv.setText(StringUtil.removeNull(data.getStringExtra("areaName")));
                    // Coupons depend on the area, so the coupon list is refreshed. The price query
                    // here still uses the old couponId, and if the refreshed list changes the
                    // coupon, its own newer price query overrides this one.
                    getCouponsForOrder();
                    calcDuePrice(couponId);
                    break;
                case couponCode:// 获取所选的优惠券 、计算价格
                    yhq_tv.setText(StringUtil.removeNull(data.getStringExtra("couponName")));
                    couponId = StringUtil.removeNull(data.getStringExtra("couponId"));
                    // A picked coupon changes only the price. The coupon list itself is not
                    // queried again.
                    calcDuePrice(couponId);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause call below so the analytics agent records this screen's sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
