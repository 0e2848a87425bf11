/*
 * Builds a WeChat PayReq from the fields of a TnBean and sends it to the WeChat app. The created
 * API object is kept in the static api field. WXPayEntryActivity checks that field when the result
 * comes back, to decide whether to post a payment event.
 */
package com.dranevo.wxpay;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dranevo.env.bean.TnBean;
import com.dranevo.env.utils.StringUtil;

/**
 * 微信支付工具类
 */
public class WxPayUtils {

	/**
	 * Set again on every pay call that gets this far, and never cleared in this class.
	 */
	public static IWXAPI api;

	public void pay(Context context, TnBean tnbean) {
		Toast.makeText(context, "获取订单中...", Toast.LENGTH_SHORT).show();
		try {
			PayReq req = new PayReq();
			req.appId = StringUtil.removeNull(tnbean.getAppid());
			req.partnerId = StringUtil.removeNull(tnbean.getPartnerid());
			req.prepayId = StringUtil.removeNull(tnbean.getPrepayid());
			req.nonceStr = StringUtil.removeNull(tnbean.getNoncestr());
			req.timeStamp = StringUtil.removeNull(tnbean.getTimestamp());
			req.packageValue = StringUtil.removeNull(tnbean.getPackageClone());
			req.sign = StringUtil.removeNull(tnbean.getSign());
			req.extData = StringUtil.removeNull(tnbean.getExtData());
			Toast.makeText(context, "正在启动微信支付,请稍后!", Toast.LENGTH_SHORT).show();
			// The API object is created and registered with the app id taken from the bean, before
			// the version check.
			api = WXAPIFactory.createWXAPI(context, req.appId);
			api.registerApp(req.appId);
			// 最低支持支付的微信 SDK 版本
			boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
			// When the installed app reports a support level below the threshold, only a toast is
			// shown and no request is sent.
			if (!isPaySupported) {
				Toast.makeText(context, "当前微信版本不支持微信支付", Toast.LENGTH_SHORT).show();
			} else {
				api.sendReq(req);
			}
		} catch (Exception e) {
			// Any exception, from the bean getters or the SDK, is logged and shown as a toast; api
			// may already be set by then.
			Log.e("PAY_GET", "异常：" + e.getMessage());
			Toast.makeText(context, "微信支付异常：" + e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
