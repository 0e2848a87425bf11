/*
 * Receives WeChat payment results for two launchers, WxPayUtils and VlifePayUtil. Each launcher's
 * static api, when set, is handed the incoming intent in onCreate and onNewIntent, with this
 * activity as the handler. onResp closes the shared VlifePayUtil dialog and shows a toast for the
 * pay result. If VlifePayUtil.api is set, it reports the outcome to the server through
 * payBizConfirm and clears that api. If WxPayUtils.api is set, it separately posts the raw error
 * code on EventBus. payBizConfirm reads the order data from VlifePayUtil.payParam, so that must be
 * filled before a payment starts.
 */
package com.dranevo.env.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.configs.PayTypeConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.wxpay.WxPayUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	Context context;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context=this;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wxpay_result);
		// Both checks run on their own, so the intent is passed to every api that is set, not just
		// the first.
		if(WxPayUtils.api!=null){
			WxPayUtils.api.handleIntent(getIntent(), this);
		}
		if(VlifePayUtil.api!=null){
			VlifePayUtil.api.handleIntent(getIntent(), this);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that first
		// started the activity.
		setIntent(intent);
		if(WxPayUtils.api!=null){
			WxPayUtils.api.handleIntent(intent, this);
		}
		if(VlifePayUtil.api!=null){
			VlifePayUtil.api.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		if(VlifePayUtil.dDialog!=null){
			VlifePayUtil.dDialog.dismiss();
		}
		// Only pay responses are handled; any other response type is ignored.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			switch (resp.errCode) {
			// Only codes 0, -1 and -2 get a toast; any other code skips the switch but still
			// reaches the event post below.
			case 0://支付成功
				ToastUtil.showToast(context, "支付成功！");
				if(VlifePayUtil.api!=null){
					payBizConfirm(1);
					// Clearing the api makes a later response skip the server confirmation;
					// isCancel records false here and true only on a user cancel.
					VlifePayUtil.api=null;
					VlifePayUtil.isCancel=false;
				}
				break;
			case -1:
				ToastUtil.showToast(context, "支付失败！");
				if(VlifePayUtil.api!=null){
					payBizConfirm(0);
					VlifePayUtil.api=null;
					VlifePayUtil.isCancel=false;
				}
				break;
			case -2:
				ToastUtil.showToast(context, "取消支付！");
				if(VlifePayUtil.api!=null){
					payBizConfirm(0);
					VlifePayUtil.api=null;
					VlifePayUtil.isCancel=true;
				}
				break;
			}
			// Posted for every pay response code, including ones the switch does not match, and
			// regardless of the VlifePayUtil branch above.
			if (WxPayUtils.api != null) {
				VlifeEvent vlifeEvent=new VlifeEvent();
				vlifeEvent.isWxPay=true;
				vlifeEvent.respMsg=resp.errCode;
				EventBus.getDefault().post(vlifeEvent);
			}
		}
	}

	/**
	 * 支付成功回告服务器
	 */
	private void payConfirm(String applyId){
		// Sends the applyId to the payConfirm service with the current token; the reply is
		// received but ignored.
		RepositoryService.vhinspectService.payConfirm(
				MyApplication.getTokenServer(),
				StringUtil.removeNull(applyId), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
					}});
	}
	
	/**
	 * 支付确认
	 */
	private void payBizConfirm(final int state){
		// state is 1 for success and 0 for failure or cancel; the server is called in both cases,
		// but only state 1 acts on the reply.
		MyApplication.showDialog(context, "支付确认中...");
		Map<String,String>param=new HashMap<String, String>();
		param.put("tokenServer", MyApplication.getTokenServer());
		param.put("bizType", VlifePayUtil.payParam.bizType);
		param.put("payId", VlifePayUtil.payParam.payId);
		param.put("orderId", VlifePayUtil.payParam.oldOrderId);
		param.put("payProvider", StringUtil.removeNull(VlifePayUtil.payParam.payProvider));
		param.put("payType", StringUtil.removeNull(VlifePayUtil.payParam.payType));
		param.put("appType","0");
		param.put("version", MyApplication.version);
		param.put("fromWhere", "APP");
		
		VlifeService.callFunction(param, VlifeService.config.payBizConfirm, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				// The dialog is hidden before parsing, so it closes even if the reply cannot be
				// parsed.
				MyApplication.hideDialog();
				ResultBean rb = JSON.parseObject(s,ResultBean.class);
				if(state==1){
					// Example: a reply with status "200" on a success leads to payComplete on
					// VlifePayUtil.activity; any other status shows the server message.
					if(rb!=null && StringUtil.removeNull(rb.status).equals("200")){
						PayTypeConfig.payComplete(VlifePayUtil.activity);
					}else{
						// A null parse result gives an empty toast rather than an exception.
						ToastUtil.showToast(context, rb == null ? "" : StringUtil.removeNull(rb.message));
					}
				}
			}
		});
	}
}
