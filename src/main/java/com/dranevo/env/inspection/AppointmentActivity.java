/*
 * Lets the user book a vehicle inspection slot and pay for it. Startup reads the plate and
 * commodity from the launching Intent and sends two independent requests. One fetches the station
 * config, which builds the date and slot pickers and sets a price. The other fetches the default
 * address, fills the contact fields, then chains into the coupon query and the due-price
 * calculation. Submit runs applyNormalInspect, which validates the form and registers the booking,
 * then buyBizCommodity, which gets payment parameters and hands off to WeChat Pay, Alipay or the
 * completion page. Ids from earlier responses live in fields that later steps read.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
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
import com.dranevo.env.inspection.bean.BookConfig;
import com.dranevo.env.inspection.bean.StationConfig;
import com.dranevo.env.inspection.bean.WookHours;
import com.dranevo.env.inspection.widget.PickerDialog;
import com.dranevo.env.inspection.widget.Pickers;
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

public class AppointmentActivity extends BaseActivity {
    static final int SDK_PAY_FLAG = 1;

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.yysj_tv)
    TextView yysj_tv;
    @Bind(R.id.yysjd_tv)
    TextView yysjd_tv;
    @Bind(R.id.lxr_et)
    EditText lxr_et;
    @Bind(R.id.sjhm_et)
    EditText sjhm_et;
    @Bind(R.id.yhq_tv)
    TextView yhq_tv;
    @Bind(R.id.spt)
    SelectPayType spt;

    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.submit_tv)
    TextView submit_tv;

    /**
     * Date picker, built only when the config response arrives; until then clicks on the date
     * field do nothing.
     */
    PickerDialog sjPd;
    /**
     * Slot picker for the currently chosen date, replaced whenever a date is picked.
     */
    PickerDialog sjdPd;

    /**
     * Id of the applied coupon, sent to calcDuePrice and buyBizCommodity; it stays empty while no
     * coupon has been chosen or loaded.
     */
    String couponId = "";

    Context context;
    /**
     * Commodity from the MyBizCommodity extra. It must be present: initView reads its stationId,
     * and later requests read its tenant, spec and kind fields.
     */
    MyBizCommodity mbc;
    /**
     * Booking id and number set by applyNormalInspect; buyBizCommodity reads them, including when
     * submit skips the booking step.
     */
    String bizRefId = "";
    String bizOrderNo = "";
    VlifePayUtil vlifePayUtil;
    /**
     * Coupons from the last coupon query, passed as JSON to the coupon picker.
     */
    List<MyCoupon> mcList = new ArrayList<>();
    /**
     * Request code for the coupon picker. It is final with a constant initializer, which lets it
     * serve as a case label in onActivityResult.
     */
    final int couponCode = 21;
    /**
     * Order id from the last purchase response, sent back as orderId in the coupon query and as
     * oldOrderId in the next purchase.
     */
    String orderId = "";
    String cph = "";
    String stationId="";

    /**
     * Slots for the selected date. This one list object is cleared and refilled, and each new
     * sjdPd is given this same instance.
     */
    List<Pickers> sjdList = new ArrayList<Pickers>();
    /**
     * Work days from the station config, each with a date and its slots; null until the config
     * arrives.
     */
    List<BookConfig> bookConfigList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        context = this;
        // initView must run before initData, because the requests started there read cph,
        // stationId and mbc.
        initView();
        initData();
        bindListener();

    }

    private void initView() {
        title_text.setText("立即预约");
        vlifePayUtil = new VlifePayUtil(this);
        Intent intent = getIntent();
        cph = StringUtil.removeNull(intent.getStringExtra("cph"));
        mbc = (MyBizCommodity) getIntent().getSerializableExtra("MyBizCommodity");
        // Dereferences the commodity, so a launch without the MyBizCommodity extra fails here.
        stationId=StringUtil.removeNull(mbc.stationId);
    }

    private void initData() {
       getNormalInspectConfig();
       getDefaultFreightAddress();
        // Shows the commodity's own price until a response replaces it. The value is in cents:
        // 15000 at scale 2 is 150.00, which stripTrailingZeros and toPlainString turn into 150.
        // The config and due-price responses each overwrite this text, in whatever order they
        // arrive.
        price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(mbc.price, 2).stripTrailingZeros().toPlainString()));
        spt.setVisibleState(MyApplication.pwConfig);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yysj_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come before the config response has built sjPd are ignored.
                if (sjPd != null) {
                    sjPd.show();
                    // The listener is set again on each click, replacing the one set before.
                    sjPd.setOnSelectedListener(new PickerDialog.OnSelectedListener() {
                        @Override
                        public void onSelected(Pickers pickers) {
                            String selectDate = StringUtil.removeNull(pickers.name);
                            yysj_tv.setText(selectDate);
                            //计算时间段
                            if (bookConfigList != null) {
                                // Rebuilds the slot list from each work day whose date equals the
                                // picked name. A day with null wookHours adds nothing, so the list
                                // can end up empty.
                                sjdList.clear();
                                for (int i = 0; i < bookConfigList.size(); i++) {
                                    BookConfig bc = bookConfigList.get(i);
                                    if (selectDate.equals(bc.date) && bc.wookHours != null) {
                                        for (int j = 0; j < bc.wookHours.size(); j++) {
                                            WookHours wookHours = bc.wookHours.get(j);
                                            sjdList.add(new Pickers(wookHours.id, wookHours.timeDesc));
                                        }
                                    }
                                }
                                // A new dialog is made on each date choice, sharing the sjdList
                                // instance.
                                sjdPd = new PickerDialog(context, sjdList);
                                // When slots exist, the first is preselected: its description is
                                // shown and its id goes into the view's tag, which
                                // applyNormalInspect submits as bookId. When none exist, text and
                                // tag are cleared so no earlier slot id stays behind.
                                if (sjdList != null && sjdList.size() > 0) {
                                    yysjd_tv.setText(StringUtil.removeNull(sjdList.get(0).name));
                                    yysjd_tv.setTag(StringUtil.removeNull(sjdList.get(0).id));
                                } else {
                                    yysjd_tv.setText("");
                                    yysjd_tv.setTag(null);
                                }
                            }
                        }
                    });
                }
            }
        });
        yysjd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sjdPd != null) {
                    sjdPd.show();
                    sjdPd.setOnSelectedListener(new PickerDialog.OnSelectedListener() {
                        @Override
                        public void onSelected(Pickers pickers) {
                            yysjd_tv.setText(StringUtil.removeNull(pickers.name));
                            // The tag, not the visible text, carries the slot id that submission
                            // reads.
                            yysjd_tv.setTag(StringUtil.removeNull(pickers.id));
                        }
                    });
                }
            }
        });

        yhq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares against the text getCouponsForOrder sets when no coupon comes back. Any
                // other text opens the picker, including the layout's initial text before the
                // query finishes.
                if (StringUtil.removeNull(yhq_tv.getText().toString()).equals("暂无可用")) {
                    ToastUtil.showToast(context, "暂无可用的优惠券！");
                } else {
                    Intent intent = new Intent(context, SelectCouponListActivity.class);
                    intent.putExtra("json", JSON.toJSONString(mcList));
                    // The chosen coupon comes back through onActivityResult under couponCode.
                    startActivityForResult(intent, couponCode);
                }
            }
        });

        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once to block repeat taps. Each validation or booking failure below
                // enables it again, and buyBizCommodity enables it again when its response
                // arrives.
                submit_tv.setEnabled(false);
                // When the shared VlifePayUtil.isCancel flag is set, the booking step is skipped
                // and the purchase reuses the stored bizRefId and bizOrderNo; otherwise a new
                // booking is applied for first.
                if (VlifePayUtil.isCancel) {
                    buyBizCommodity();
                } else {
                    applyNormalInspect();
                }
            }
        });

    }

    /**
     * 获取年检预约配置
     */
    private void getNormalInspectConfig() {
        // Asks for the station's booking config for this plate and station behind a progress
        // dialog, which the response hides.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("cardvehplate", StringUtil.removeNull(cph));
        param.put("stationId", StringUtil.removeNull(stationId));
        MyApplication.showDialog(context, "信息获取中...");
        VlifeService.callFunctionGet(param, VlifeService.config.getNormalInspectConfig, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    StationConfig stationConfig = JSON.parseObject(rb.result, StationConfig.class);
                    if (stationConfig != null) {
                        // Amounts are in cents and shown with their cents, e.g. 15000 - 2050 = 12950
                        // shows as 129.5.
                        String price=BigDecimal.valueOf(stationConfig.inspectPrice-stationConfig.discountPrice, 2).stripTrailingZeros().toPlainString();
                        price_tv.setText(VlifeUtil.getHtmlPrice(price));
                        // Kept for the date picker's listener, which looks up slots by date.
                        bookConfigList = stationConfig.workDays;
                        if (bookConfigList != null && bookConfigList.size() > 0) {
                            // Date choices use the work day's index as id and its date as name;
                            // only the name is read back on selection.
                            List<Pickers> dList = new ArrayList<Pickers>();
                            for (int i = 0; i < bookConfigList.size(); i++) {
                                BookConfig bc = bookConfigList.get(i);
                                dList.add(new Pickers(String.valueOf(i), StringUtil.removeNull(bc.date)));
                            }
                            sjPd = new PickerDialog(context, dList);
                            // Preselects the first work day and, if it has slots, its first slot,
                            // so a user who opens no picker still has a date and slot set.
                            BookConfig bc = stationConfig.workDays.get(0);
                            yysj_tv.setText(StringUtil.removeNull(bc.date));
                            if (bc.wookHours != null && bc.wookHours.size() > 0) {
                                WookHours wh = bc.wookHours.get(0);
                                yysjd_tv.setText(StringUtil.removeNull(wh.timeDesc));
                                yysjd_tv.setTag(StringUtil.removeNull(wh.id));
                                // Fills the shared slot list and its picker for that first day,
                                // the same result as picking that date in sjPd.
                                sjdList.clear();
                                for (int i = 0; i < bc.wookHours.size(); i++) {
                                    WookHours wookHours = bc.wookHours.get(i);
                                    sjdList.add(new Pickers(wookHours.id, wookHours.timeDesc));
                                }
                                sjdPd = new PickerDialog(context, sjdList);
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultFreightAddress() {
        // Prefills the contact name and phone from the user's default address.
        RepositoryService.mallService.getDefaultFreightAddress(MyApplication.getTokenServer(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                // The coupon query runs only when this check passes, so the coupon field and
                // discounted price depend on this response. Chaining it here means calcDuePrice
                // reads the contact fields after they are filled.
                if (VlifeUtil.checkResultBeanOnly200(rb)) {
                    MyAddress myAddress = JSON.parseObject(rb.result, MyAddress.class);
                    if (myAddress != null) {
                        lxr_et.setText(StringUtil.removeNull(myAddress.name));
                        sjhm_et.setText(StringUtil.removeNull(myAddress.telNo));
                    }
                    //获取商品优惠券
                    getCouponsForOrder();
                }
            }
        });
    }

    /**
     * 获取商品优惠券
     */
    private void getCouponsForOrder() {
        // Empties the previous coupons before the request; the response then replaces the list
        // object.
        mcList.clear();
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        // The same bizType string goes to calcDuePrice, buyBizCommodity and the recorded payParam.
        param.put("bizType", "VEHICLE_BOOK");
        param.put("tenantId", StringUtil.removeNull(mbc.tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(mbc.commoditySpecNo));
        // orderId stays empty until a purchase response has set it.
        param.put("orderId", StringUtil.removeNull(orderId));
        StringUtil.iteStrMap(param);
        VlifeService.callFunctionGet(param, VlifeService.config.getCouponsByCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(resultBean)) {
                    mcList = JSON.parseArray(resultBean.result, MyCoupon.class);
                    if (mcList != null && mcList.size() > 0) {
                        // Applies the first coupon returned by default. Money is in cents, so 500
                        // shows as -5 followed by the yuan character.
                        MyCoupon mc = mcList.get(0);
                        yhq_tv.setText("-" + BigDecimal.valueOf(mc.money, 2).stripTrailingZeros().toPlainString() + "元");
                        couponId = StringUtil.removeNull(mc.id);
                        //获取了优惠券 调用计费接口
                        calcDuePrice(couponId);
                    } else {
                        yhq_tv.setText("暂无可用");
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the amount due with this coupon and the current contact fields, then
     * shows duePay, which is also in cents. It runs after the default coupon is applied and again
     * after each coupon choice in onActivityResult.
     */
    private void calcDuePrice(final String couponId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VEHICLE_BOOK");
        param.put("tenantId", StringUtil.removeNull(mbc.tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(mbc.commoditySpecNo));
        param.put("userName", StringUtil.removeNull(lxr_et.getText().toString()));
        param.put("telNo", StringUtil.removeNull(sjhm_et.getText().toString()));
        param.put("couponId", couponId);
        VlifeService.callFunction(param, VlifeService.config.calcDuePrice, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                VlifeUtil.print("sssss", s);
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    ServiceOrder so = JSON.parseObject(rb.result, ServiceOrder.class);
                    price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(so.duePay, 2).stripTrailingZeros().toPlainString()));
                }
            }
        });
    }

    /**
     * Checks date, slot id, name and mobile in that order, reports only the first one missing and
     * enables submit again. If all are present, it registers the booking; on success it stores the
     * booking's id and number and goes straight on to buyBizCommodity.
     */
    private void applyNormalInspect() {
        final String bookDateStr = yysj_tv.getText().toString();
        // The slot id comes from the tag the pickers set, not from the visible text.
        final String bookId = StringUtil.removeNull(yysjd_tv.getTag());
        final String name = StringUtil.removeNull(lxr_et.getText());
        final String mobile = StringUtil.removeNull(sjhm_et.getText());
        if (bookDateStr.equals("")) {
            ToastUtil.showToast(context, "请选择预约时间");
            submit_tv.setEnabled(true);
        } else if (bookId.equals("")) {
            ToastUtil.showToast(context, "请选择预约时间段");
            submit_tv.setEnabled(true);
        } else if (name.equals("")) {
            ToastUtil.showToast(context, "请填写联系人姓名");
            submit_tv.setEnabled(true);
        } else if (mobile.equals("")) {
            ToastUtil.showToast(context, "请填写联系人手机号码");
            submit_tv.setEnabled(true);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("tokenServer", MyApplication.getTokenServer());
            param.put("cardvehplate", StringUtil.removeNull(cph));
            param.put("stationId", StringUtil.removeNull(stationId));
            param.put("bookDateStr", StringUtil.removeNull(bookDateStr));
            param.put("bookId", StringUtil.removeNull(bookId));
            param.put("name", StringUtil.removeNull(name));
            param.put("mobile", StringUtil.removeNull(mobile));
            StringUtil.iteStrMap(param);
            MyApplication.showDialog(context, "申请中...");
            VlifeService.callFunction(param, VlifeService.config.applyNormalInspect, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    VlifeUtil.print("普通年检申请",s);
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        // applyId and applyNo become bizRefId and bizOrderNo, which the purchase
                        // and payParam both carry.
                        Apply apply = JSON.parseObject(rb.result, Apply.class);
                        bizRefId = StringUtil.removeNull(apply.applyId);
                        bizOrderNo = StringUtil.removeNull(apply.applyNo);
                        buyBizCommodity();
                    } else {
                        // Enabled again here because buyBizCommodity, which would otherwise do it,
                        // is not reached.
                        submit_tv.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * 购买业务商品，返回支付参数
     */
    private void buyBizCommodity() {
        // Requests payment parameters for the booking, using the provider and type chosen in spt,
        // the commodity, the contact fields and the coupon.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VEHICLE_BOOK");
        param.put("bizRefId", StringUtil.removeNull(bizRefId));
        param.put("bizOrderNo", StringUtil.removeNull(bizOrderNo));
        param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
        param.put("payType", StringUtil.removeNull(spt.getPayType()));
        param.put("tenantId", StringUtil.removeNull(mbc.tenantId));
        param.put("commoditySpecNo", StringUtil.removeNull(mbc.commoditySpecNo));
        param.put("commodityKind", StringUtil.removeNull(mbc.commodityKind));
        param.put("userName", StringUtil.removeNull(lxr_et.getText().toString()));
        param.put("telNo", StringUtil.removeNull(sjhm_et.getText().toString()));
        param.put("couponId", StringUtil.removeNull(couponId));
        // The previous order id, empty on the first attempt.
        param.put("oldOrderId", StringUtil.removeNull(orderId));
        param.put("customFrom", "APP");
        MyApplication.showDialog(context, "支付中....");
        VlifeService.callFunction(param, VlifeService.config.buyBizCommodity, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Enabled again on every response, success or failure, before anything is parsed.
                submit_tv.setEnabled(true);
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    PayApply payApply = JSON.parseObject(rb.result, PayApply.class);
                    // Kept so the next coupon query and purchase refer to this order.
                    orderId = payApply.orderId;
                    //记录支付
                    VlifePayUtil.payParam = new PayParam();
                    VlifePayUtil.payParam.payId = payApply.payId;
                    VlifePayUtil.payParam.bizType = "VEHICLE_BOOK";
                    VlifePayUtil.payParam.bizRefId = StringUtil.removeNull(bizRefId);
                    VlifePayUtil.payParam.bizOrderNo = StringUtil.removeNull(bizOrderNo);
                    VlifePayUtil.payParam.payProvider = spt.getPayWay();
                    VlifePayUtil.payParam.payType = spt.getPayType();
                    VlifePayUtil.payParam.tenantId = StringUtil.removeNull(mbc.tenantId);
                    VlifePayUtil.payParam.commoditySpecNo = StringUtil.removeNull(mbc.commoditySpecNo);
                    VlifePayUtil.payParam.commodityKind = StringUtil.removeNull(mbc.commodityKind);
                    VlifePayUtil.payParam.userName = StringUtil.removeNull(lxr_et.getText().toString());
                    VlifePayUtil.payParam.telNo = StringUtil.removeNull(sjhm_et.getText().toString());
                    VlifePayUtil.payParam.couponId = StringUtil.removeNull(couponId);
                    VlifePayUtil.payParam.oldOrderId = StringUtil.removeNull(orderId);
                    // Pay type 2 starts WeChat Pay with wxMap and type 3 starts Alipay with
                    // aliUrl; any other type starts nothing. When the server reports that no
                    // payment is needed, the completion screen opens directly.
                    if (payApply.needPay) {
                        if (spt.getPayType() == 2) {
                            vlifePayUtil.wxpay(payApply.wxMap);
                        } else if (spt.getPayType() == 3) {
                            vlifePayUtil.alipay(payApply.aliUrl);
                        }
                    } else {
                        //跳转成功页面
                        PayTypeConfig.payComplete(AppointmentActivity.this);
                    }

                } else {
                    // Shows the server's message when the purchase is refused.
                    ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. resultCode is not checked, so any returned data is
        // applied.
        if (data != null) {
            switch (requestCode) {
                case couponCode:
                    // Shows the returned coupon name, then recomputes the due price with its id.
                    yhq_tv.setText(StringUtil.removeNull(data.getStringExtra("couponName")));
                    couponId = StringUtil.removeNull(data.getStringExtra("couponId"));
                    calcDuePrice(couponId);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page session for the analytics agent, paired with the pause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page session that onResume started.
        MobclickAgent.onPause(this);
    }

}
