/*
 * Shows an ETC application order and pays for it. onCreate binds the views, loads the order detail
 * by the "id" extra and fills the labels when the response arrives. A submit click is accepted
 * only once that detail includes pay-order info. It then posts a purchase request through
 * VlifeService and, on success, stores the payment parameters in VlifePayUtil's static payParam.
 * Depending on the result and the chosen pay type, it either starts a WeChat or Alipay payment or
 * reports the payment complete straight away.
 */
package com.dranevo.env.etcapply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.dranevo.env.bean.AppEtcCard;
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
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
import java.util.HashMap;
import java.util.Map;

public class ETCApplyOrderPaymentActivity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	/**
	 * Created in initView and used only after a successful purchase response, to start the WeChat
	 * or Alipay payment.
	 */
	VlifePayUtil vlifePayUtil;
	@Bind(R.id.sfje_tv)
	TextView sfje_tv;
	@Bind(R.id.yhj_tv)
	TextView yhj_tv;
	@Bind(R.id.spmc_tv)
	TextView spmc_tv;
	@Bind(R.id.ddh_tv)
	TextView ddh_tv;
	@Bind(R.id.lxr_tv)
	TextView lxr_tv;
	@Bind(R.id.sjh_tv)
	TextView sjh_tv;
	@Bind(R.id.cph_tv)
	TextView cph_tv;
	@Bind(R.id.tiem_tv)
	TextView tiem_tv;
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
	String id ="";
	/**
	 * Starts as an empty AppEtcCard in initData and is replaced by the parsed detail. A click
	 * before the response arrives therefore finds pay-order info null and only shows the toast.
	 */
	AppEtcCard bean;
	/**
	 * The order matters: bind must fill the fields before initView sets the title, and initData
	 * must create bean before bindListener's handlers can read it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etc_apply_order_pay);
		context = this;
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}
	private void initView() {
		title_text.setText("订单支付");
		vlifePayUtil = new VlifePayUtil(this);
	}

	private void initData() {
		bean = new AppEtcCard();
		id = StringUtil.removeNull( getIntent().getStringExtra("id"));
		// The dialog is hidden only inside the success listener below. No error listener is passed
		// here.
		MyApplication.showDialog(context);
		RepositoryService.etcService.getMyApplyDetail(
				MyApplication.getTokenServer(),
				id,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String s) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(s, ResultBean.class);
						// When the check fails, nothing is updated and the labels keep their
						// layout text.
						if (VlifeUtil.checkResultBean(rb)) {
							bean = JSON.parseObject(rb.result,
									AppEtcCard.class);						

							if (bean.getPayOrderInfo()!=null) {
								// Each amount is in fen and is shown in 元 with its fen, with the
								// 元 suffix.
								sfje_tv.setText("实付："+BigDecimal.valueOf(bean.getPayOrderInfo().duePay, 2).stripTrailingZeros().toPlainString()+"元");
								// Amounts work as in the comment above. For example, price 1250
								// becomes 12.50, and stripTrailingZeros turns it into 12.5, so the
								// label reads 优惠价：12.5元. A value of 1000 prints as 10, not 1E+1,
								// because of toPlainString.
								yhj_tv.setText("优惠价："+BigDecimal.valueOf(bean.getPayOrderInfo().price, 2).stripTrailingZeros().toPlainString()+"元");
								spmc_tv.setText(StringUtil.removeNull(bean.getPayOrderInfo().specName));
								kdf_tv.setText(BigDecimal.valueOf(bean.getPayOrderInfo().freightPrice, 2).stripTrailingZeros().toPlainString()+"元");
								// The coupon amount gets a leading minus, so 300 is shown as -3元.
								yhq_tv.setText("-"+BigDecimal.valueOf(bean.getPayOrderInfo().couponDiscountPrice, 2).stripTrailingZeros().toPlainString()+"元");
								// The bottom total repeats duePay as a bare number, without the 元
								// suffix.
								pay_price_tv.setText(""+BigDecimal.valueOf(bean.getPayOrderInfo().duePay, 2).stripTrailingZeros().toPlainString());
							}
							ddh_tv.setText(StringUtil.removeNull(bean.applyno));
							lxr_tv.setText("联系人："+StringUtil.removeNull(bean.recipients));
							sjh_tv.setText(StringUtil.removeNull(bean.mobile));
							String cph = StringUtil.removeNull(bean.cardvehplate);
							// An empty plate value is replaced by 待提交 before it is shown.
							if (cph.equals("")) {
								cph="待提交";
							}
							cph_tv.setText("车牌号："+cph);
							tiem_tv.setText(StringUtil.removeNull(bean.applytime));
						}
					}
				});
		// Runs right away, not in the response, so the pay-type widget's visibility does not
		// depend on the detail request.
		spt.setVisibleState(MyApplication.pwConfig);

	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		submit_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(bean!=null&&bean.getPayOrderInfo()!=null){
					// Disabling the button blocks a second purchase request. Only the purchase
					// response listener enables it again.
					submit_tv.setEnabled(false);
					buyBizCommodity();
				}else{
					ToastUtil.showToast(context, "支付信息不完整！");
				}
			
			}
		});
		
	}
	/**
	 * 购买商品接口
	 */
	private void buyBizCommodity(){
		// Sends every value as a string in one flat map. Values taken from bean go through
		// removeNull, and getPayOrderInfo is non-null here because the click handler checked it.
		// The same ids, order number and pay choice are copied again into PayParam on success, so
		// both places must change together.
		Map<String, String> param = new HashMap<String,  String>();
		param.put("tokenServer", MyApplication.getTokenServer());
		param.put("bizType", "ETC_APPLY");
		param.put("bizRefId", StringUtil.removeNull(bean.id));
		param.put("bizOrderNo", StringUtil.removeNull(bean.applyno));
		param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
		param.put("payType", StringUtil.removeNull(spt.getPayType()));//2微信 3支付宝
		param.put("tenantId", StringUtil.removeNull(bean.getPayOrderInfo().tenantId));
		param.put("commoditySpecNo", StringUtil.removeNull(bean.getPayOrderInfo().commoditySpecNo));
		param.put("commodityKind", StringUtil.removeNull(bean.getPayOrderInfo().commodityKind));
		param.put("userName", StringUtil.removeNull(bean.recipients));
		param.put("telNo", StringUtil.removeNull(bean.mobile));
		param.put("area", StringUtil.removeNull(bean.area));
		param.put("detailAddr", StringUtil.removeNull(bean.mailingaddress));
		param.put("couponId", StringUtil.removeNull(bean.getPayOrderInfo().couponId));
		param.put("oldOrderId", StringUtil.removeNull(bean.getPayOrderInfo().orderId));
		param.put("customFrom", "APP");
		MyApplication.showDialog(context, "支付中....");
		VlifeService.callFunction(param, VlifeService.config.buyBizCommodity, new Response.Listener<String>() {

			@Override
			public void onResponse(String s) {
				// The button is enabled again before parsing, so the user can retry whether or not
				// the result check passes.
				submit_tv.setEnabled(true);
				MyApplication.hideDialog();
				ResultBean rb = JSON.parseObject(s, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					PayApply payApply = JSON.parseObject(rb.result,
							PayApply.class);
					PayParam payParam = new PayParam();
					payParam.payId = payApply.payId;
					payParam.bizType = "ETC_APPLY";
					payParam.bizRefId = StringUtil.removeNull(bean.id);
					payParam.bizOrderNo = StringUtil.removeNull(bean.applyno);
					payParam.payProvider = spt.getPayWay();
					payParam.payType = spt.getPayType();
					payParam.tenantId = StringUtil.removeNull(bean.getPayOrderInfo().tenantId);
					payParam.commoditySpecNo = StringUtil.removeNull(bean.getPayOrderInfo().commoditySpecNo);
					payParam.commodityKind = StringUtil.removeNull(bean.getPayOrderInfo().commodityKind);
					payParam.couponId = StringUtil.removeNull(bean.getPayOrderInfo().couponId);
					payParam.oldOrderId = StringUtil.removeNull(bean.getPayOrderInfo().orderId);
					// Stored in a static field before the payment SDK call, so whatever later
					// reads VlifePayUtil.payParam sees this order's values.
					VlifePayUtil.payParam = payParam;
					// When no payment is needed, the flow goes straight to payComplete. Otherwise
					// only pay types 2 and 3 start a payment, and any other type does nothing.
					if (payApply.needPay) {
					if (spt.getPayType()==2) {
						vlifePayUtil.wxpay(payApply.wxMap);
					} else if (spt.getPayType()==3) {
						vlifePayUtil.alipay(payApply.aliUrl);
					}
					}else{
						PayTypeConfig.payComplete(ETCApplyOrderPaymentActivity.this);
					}
				} else {
					ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
				}
			}
		});
	}
	/**
	 * onResume and onPause forward this activity to MobclickAgent so that page time is counted
	 * between the two calls.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
