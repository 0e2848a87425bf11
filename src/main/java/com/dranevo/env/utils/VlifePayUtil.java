/*
 * Drives an in-app payment for the order held in the shared static payParam. againPay posts the
 * order to the buyBizCommodity service and stores the returned payId, then either finishes at once
 * or hands off to WeChat or Alipay according to payType. The Alipay path runs the blocking PayTask
 * on a worker thread and returns its status to mHandler, which reports to the server through
 * payBizConfirm. Both paths show a non-cancelable confirmation dialog whose buttons also call
 * payBizConfirm(0). All fields except mHandler are static, so the most recently constructed
 * instance's activity is used for every later toast, dialog and completion.
 */
package com.dranevo.env.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
import com.dranevo.env.configs.PayTypeConfig;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.DeleteDialog;
import com.dranevo.pay.PayResult;

import java.util.HashMap;
import java.util.Map;

public class VlifePayUtil {
    //微信
    public static IWXAPI api;
    /**
     * Set to true only when Alipay returns a status other than 9000 or 8000; it is reset on
     * construction and on success, and 8000 leaves it unchanged.
     */
    public static boolean isCancel = false;// 支付状态
    /**
     * Static, so each new VlifePayUtil replaces it for all instances; againPay's completion path
     * uses this value, not its own context argument.
     */
    public static Activity activity;// 上下文

    /**
     * Holds the latest confirmation dialog; mHandler dismisses whichever one this points to when
     * Alipay returns.
     */
    public static DeleteDialog dDialog;//提示框
    /**
     * Callers fill this before againPay; the payId from the order response is written back here so
     * payBizConfirm can send it.
     */
    public static PayParam payParam = new PayParam();//支付类
    //支付宝
    static final int SDK_PAY_FLAG = 1;

    /**
     * Besides resetting the statics, construction creates the mHandler field, bound to the Looper
     * of the constructing thread.
     */
    public VlifePayUtil(Activity ac) {
        activity = ac;
        isCancel = false;
    }


    /**
     * ********************微信支付***********************************************************************************
     */
    public void wxpay(Map<String, String> wxMap) {

        // Only keys present in wxMap are copied; removeNull normalizes a null value, and an absent
        // key leaves that PayReq field at its default.
        PayReq req = new PayReq();
        if (wxMap.containsKey("appid")) {
            req.appId = StringUtil.removeNull(wxMap.get("appid"));
        }
        if (wxMap.containsKey("partnerid")) {
            req.partnerId = StringUtil.removeNull(wxMap.get("partnerid"));
        }
        if (wxMap.containsKey("prepayid")) {
            req.prepayId = StringUtil.removeNull(wxMap.get("prepayid"));
        }
        if (wxMap.containsKey("noncestr")) {
            req.nonceStr = StringUtil.removeNull(wxMap.get("noncestr"));
        }
        if (wxMap.containsKey("timestamp")) {
            req.timeStamp = StringUtil.removeNull(wxMap.get("timestamp"));
        }
        if (wxMap.containsKey("package")) {
            req.packageValue = StringUtil.removeNull(wxMap.get("package"));
        }
        if (wxMap.containsKey("sign")) {
            req.sign = StringUtil.removeNull(wxMap.get("sign"));
        }
        try {
            ToastUtil.showToast(activity, "正在启动微信支付,请稍后!");
            // The API object is created and registered with the appId from the server's map, so a
            // missing appid key passes null here.
            api = WXAPIFactory.createWXAPI(activity, req.appId);
            api.registerApp(req.appId);
            // The WeChat client's reported API level must reach this threshold; below it, state 0
            // is reported and the method returns before any dialog is shown.
            boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;// 判断是否支持微信支付
            if (!isPaySupported) {//如果不支持微信支持
                ToastUtil.showToast(activity, "当前微信版本不支持微信支付");
                payBizConfirm(0);
                return;
            }
            // sendReq only hands the request to the WeChat app; no result returns to this method,
            // so the dialog below is its only follow-up.
            api.sendReq(req);


        } catch (Exception e) {
            // The catch does not return, so after an exception the server is notified and the
            // confirmation dialog is still shown.
            Log.e("PAY_GET", "异常：" + e.getMessage());
            ToastUtil.showToast(activity, "微信支付异常：" + e.getMessage());
            payBizConfirm(0);
        }

        dDialog = new DeleteDialog(activity, R.style.BaseDialogStyle,  "是否支付成功", "是",
                "否");
        // Not cancelable, so the user must press one of the two buttons, each of which reports
        // state 0.
        dDialog.setCancelable(false);
        dDialog.show();
        //确定
        dDialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
            @Override
            public void onClick() {
                payBizConfirm(0); // 支付失败
            }
        });
        //取消
        dDialog.setCancelOnClickListener(new DeleteDialog.CancelOnClickListener() {
            @Override
            public void onClick() {
                payBizConfirm(0); // 支付失败
            }
        });


    }

    /**
     * **********************支付宝支付*********************************************************************************
     */
    public void alipay(final String aliUrl) {
        // The dialog is shown before the payment thread starts, so it waits behind the Alipay UI
        // until mHandler dismisses it.
        dDialog = new DeleteDialog(activity, R.style.BaseDialogStyle, "是否支付成功", "是", "否");
        dDialog.setCancelable(false);
        dDialog.show();
        dDialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
            @Override
            public void onClick() {
                payBizConfirm(0); // 支付失败
            }
        });
        dDialog.setCancelOnClickListener(new DeleteDialog.CancelOnClickListener() {
            @Override
            public void onClick() {
                payBizConfirm(0); // 支付失败
            }
        });

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // PayTask.pay blocks until the user finishes in Alipay, which is why it runs on
                // the thread started below.
                String result = alipay.pay(aliUrl, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The raw result string is passed to mHandler, whose Looper thread does the UI
                // work.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //通知服务器订单交易状态
    private void payBizConfirm(final int state) {
        // The progress dialog stays up until the response listener hides it.
        MyApplication.showDialog(activity, "支付确认中...");
        Map<String, String> param = new HashMap();
        param.put("tokenServer", MyApplication.getTokenServer());
        // payId comes from the last againPay response and orderId from oldOrderId, so calling this
        // before againPay sends whatever payParam already holds.
        param.put("bizType", payParam.bizType);
        param.put("payId", payParam.payId);
        param.put("orderId", payParam.oldOrderId);
        param.put("payProvider",
                StringUtil.removeNull(payParam.payProvider));
        param.put("payType",
                StringUtil.removeNull(payParam.payType));
        param.put("appType", "0");
        param.put("version", MyApplication.version);
        param.put("fromWhere", "APP");
        VlifeService.callFunction(param,
                VlifeService.config.payBizConfirm,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        // With state 0 the reply is parsed but otherwise ignored; with state 1 a
                        // status of "200" completes the payment, and anything else, including a
                        // null parse result, shows the server message.
                        if (state == 1) {
                            if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                                isCancel = false;
                                PayTypeConfig.payComplete(activity);
                            } else {
                                ToastUtil.showToast(activity, StringUtil.removeNull(rb == null ? null : rb.message));
                            }
                        }

                    }
                }
        );
    }

    //支付宝返回
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            //取消dDialog
            if (dDialog != null) {
                dDialog.dismiss();
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only resultStatus decides the branch; for example, status 9000 reaches the
                    // success branch and sends state 1, the only call here that lets the server
                    // reply complete the payment.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(activity,  "支付成功");
                        payBizConfirm(1);


                        isCancel = false;

                    } else if (TextUtils.equals(resultStatus, "8000")) {// 判断resultStatus 为“8000”则代表支付结果确认中
                        ToastUtil.showToast(activity, "支付结果确认中");
                        payBizConfirm(0);
                    } else { // 判断resultStatus 为非“9000”则代表支付失败
                        ToastUtil.showToast(activity, "支付取消");
                        payBizConfirm(0);
                        // Every other status is treated as a cancellation.
                        isCancel = true;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //立即支付
    public static void againPay(final Context context, final VlifePayUtil vlifePayUtil) {
        // payParam is initialized when the class loads, so this check skips the request only if a
        // caller has set it to null.
        if (payParam != null) {
            Map<String, String> param = new HashMap();
            param.put("tokenServer", MyApplication.getTokenServer());
            param.put("bizType", payParam.bizType);
            param.put("bizRefId",
                    StringUtil.removeNull(payParam.bizRefId));
            param.put("bizOrderNo",
                    StringUtil.removeNull(payParam.bizOrderNo));
            param.put("payProvider",
                    StringUtil.removeNull(payParam.payProvider));
            param.put("payType",
                    StringUtil.removeNull(payParam.payType));
            param.put("tenantId", StringUtil.removeNull(payParam.tenantId));
            param.put("commoditySpecNo",
                    StringUtil.removeNull(payParam.commoditySpecNo));
            param.put("commodityKind",
                    StringUtil.removeNull(payParam.commodityKind));

            // 收货人姓名
            if (!StringUtil.removeNull(payParam.userName).equals("")) {
                param.put("userName", payParam.userName);
            }
            // 收货人电话
            if (!StringUtil.removeNull(payParam.telNo).equals("")) {
                param.put("telNo", payParam.telNo);
            }
            // 收货地址
            if (!StringUtil.removeNull(payParam.area).equals("")) {
                param.put("area", payParam.area);
            }
            // 收货人详细地址
            if (!StringUtil.removeNull(payParam.detailAddr).equals("")) {
                param.put("detailAddr",
                        payParam.detailAddr);
            }
            // Only custom-price orders carry quantity, the flag and needPay; for any other
            // isCustomPrice value these keys are absent.
            if (payParam.isCustomPrice == 1) {
                param.put("commodityCnt", StringUtil.removeNull(payParam.commodityCnt));
                param.put("isCustomPrice", StringUtil
                        .removeNull(1));
                param.put("needPay",
                        StringUtil.removeNull(payParam.needPay));
            }
            param.put("couponId",
                    StringUtil.removeNull(payParam.couponId));
            param.put("oldOrderId",
                    StringUtil.removeNull(payParam.oldOrderId));
            // 购买的来源
            param.put("customFrom", "APP");

            MyApplication.showDialog(context, "支付中...");
            VlifeService.callFunction(param, VlifeService.config.buyBizCommodity, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                    if (VlifeUtil.checkResultBean(rb)) {
                        PayApply payApply = JSON.parseObject(rb.result, PayApply.class);
                        // Saved before branching so that a later payBizConfirm reports this
                        // payment id.
                        payParam.payId = payApply.payId;
                        if (payApply.needPay) {
                            // payType 2 routes to WeChat and 3 to Alipay; any other type with
                            // needPay true does nothing further.
                            if (payParam.payType == 2) {
                                vlifePayUtil.wxpay(payApply.wxMap);
                            } else if (payParam.payType == 3) {
                                vlifePayUtil.alipay(payApply.aliUrl);
                            }
                        } else {
                            // When nothing is due, the order is finished directly using the shared
                            // activity rather than the context passed in.
                            PayTypeConfig.payComplete(activity);
                        }
                    } else {
                        ToastUtil.showToast(context, StringUtil.removeNull(rb == null ? null : rb.message));
                    }
                }
            });
        }

    }
}
