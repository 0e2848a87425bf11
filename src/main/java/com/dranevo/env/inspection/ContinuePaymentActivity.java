/*
 * Shows an existing payment order passed in as a JSON intent extra, lets the user pick a pay
 * method and resubmits the order to the server. onCreate runs initView, initData and bindListener
 * in that order, after the views are bound. initData sets apply, which the submit listener reads.
 * Submitting disables the button and sends the order fields plus the chosen pay provider and type
 * to buyBizCommodity. On success it fills the static VlifePayUtil.payParam and hands off to
 * vlifePayUtil.wxpay or alipay, or completes at once when no payment is needed.
 */
package com.dranevo.env.inspection;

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
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
import com.dranevo.env.configs.PayTypeConfig;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.inspection.widget.ApplyDetailNewView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SelectPayType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 继续支付
 */
public class ContinuePaymentActivity extends BaseActivity {

	@Bind(R.id.title_back_img)
	ImageView title_back_img;

	@Bind(R.id.title_text)
	TextView title_text;

	@Bind(R.id.apply_detail_view)
	ApplyDetailNewView apply_detail_view;

	@Bind(R.id.yhq_tv)
	TextView yhq_tv;

	@Bind(R.id.spt)
	SelectPayType spt;

	@Bind(R.id.s_price_tv)
	TextView s_price_tv;

	@Bind(R.id.submit_tv)
	TextView submit_tv;

	/**
	 * Kept so the anonymous listeners can pass the activity to toasts and the progress dialog.
	 */
	Context context;
	VlifePayUtil vlifePayUtil;
	/**
	 * Starts empty and is compared with "" in initData to decide whether an order was passed in.
	 */
	String json = "";
	/**
	 * Set only in initData. It is either parsed from the extra or a blank Apply, and it may still
	 * lack pay order info, which the submit listener checks for.
	 */
	Apply apply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_continue_pay);
		// Binding must come before initView and initData, because both write to the bound views.
		ButterKnife.bind(this);
		context = this;
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("订单支付");
	}

	private void initData() {
		vlifePayUtil = new VlifePayUtil(this);
		json = StringUtil.removeNull(getIntent().getStringExtra("json"));
		if (!json.equals("")) {
			apply = JSON.parseObject(json, Apply.class);
			// When parsing yields no pay order info, the coupon, detail and price views are left
			// unset, and a later submit is refused.
			if (apply != null && apply.getPayOrderInfo() != null) {
				// Amounts are in fen and shown in 元 with their fen: 1999 shows as 19.99, 1200 as 12.
				yhq_tv.setText(BigDecimal.valueOf(apply.getPayOrderInfo().couponDiscountPrice, 2).stripTrailingZeros().toPlainString()
						+ "元");
				apply_detail_view.setData(apply, 1);

				// Uses the same fen-to-yuan conversion as the coupon (2550 becomes 25.5) before
				// getHtmlPrice formats it.
				s_price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(apply
						.getPayOrderInfo().duePay, 2).stripTrailingZeros().toPlainString()));
			}
		} else {
			// A blank Apply avoids a null here, but it carries no pay order info, so submit still
			// stops with the incomplete-info toast.
			apply = new Apply();
		}
		// Which pay choices appear depends on the app-wide pwConfig.
		spt.setVisibleState(MyApplication.pwConfig);
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		submit_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (apply == null || apply.getPayOrderInfo() == null) {
					ToastUtil.showToast(context, "信息不完整！");
					return;
				}
				// Disabled so a second tap can't send another order while this one is pending;
				// onResponse turns it back on.
				submit_tv.setEnabled(false);
				buyBizCommodity();

			}
		});
	}

	/**
	 * 下单
	 */
	private void buyBizCommodity() {
		Map<String, String> param = new HashMap<>();
		param.put("tokenServer", MyApplication.getTokenServer());

		param.put("bizType",
				StringUtil.removeNull(apply.getPayOrderInfo().bizType));
		param.put("bizRefId",
				StringUtil.removeNull(apply.getPayOrderInfo().bizRefId));
		param.put("bizOrderNo",
				StringUtil.removeNull(apply.getPayOrderInfo().bizOrderNo));
		param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
		param.put("payType", StringUtil.removeNull(spt.getPayType()));
		param.put("tenantId",
				StringUtil.removeNull(apply.getPayOrderInfo().tenantId));
		param.put("commoditySpecNo",
				StringUtil.removeNull(apply.getPayOrderInfo().commoditySpecNo));
		param.put("commodityKind",
				StringUtil.removeNull(apply.getPayOrderInfo().commodityKind));
		param.put("userName", StringUtil.removeNull(apply.name));
		param.put("telNo", StringUtil.removeNull(apply.mobile));

		param.put("area", StringUtil.removeNull(apply.fetchArea));
		param.put("detailAddr", StringUtil.removeNull(apply.fetchDetailAddr));
		param.put("couponId",
				StringUtil.removeNull(apply.getPayOrderInfo().couponId));
		param.put("oldOrderId",
				StringUtil.removeNull(apply.getPayOrderInfo().orderId));

		// Fixed marker for the order source, unlike the other parameters, which come from the
		// order or the picker.
		param.put("customFrom", "APP");
		// The dialog is hidden again at the start of onResponse.
		MyApplication.showDialog(context, "支付中....");
		VlifeService.callFunction(param, VlifeService.config.buyBizCommodity,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						// The button and dialog are reset before the result is examined, so they
						// recover on failure too.
						submit_tv.setEnabled(true);
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						// On a failed check, the server's message is shown instead and no payment
						// starts.
						if (VlifeUtil.checkResultBean(rb)) {
							PayApply payApply = JSON.parseObject(rb.result,
									PayApply.class);
							// A fresh PayParam replaces the static one on every successful order.
							// It repeats the request fields and adds the server's payId, and it is
							// filled before any payment call below.
							VlifePayUtil.payParam = new PayParam();
							VlifePayUtil.payParam.payId = payApply.payId;
							VlifePayUtil.payParam.bizType = StringUtil
									.removeNull(apply.getPayOrderInfo().bizType);
							VlifePayUtil.payParam.bizRefId = StringUtil
									.removeNull(apply.getPayOrderInfo().bizRefId);
							VlifePayUtil.payParam.bizOrderNo = StringUtil
									.removeNull(apply.getPayOrderInfo().bizOrderNo);
							// Provider and type are copied straight from the picker here, without
							// the removeNull step used for the request.
							VlifePayUtil.payParam.payProvider = spt.getPayWay();
							VlifePayUtil.payParam.payType = spt.getPayType();
							VlifePayUtil.payParam.tenantId = StringUtil
									.removeNull(apply.getPayOrderInfo().tenantId);
							VlifePayUtil.payParam.commoditySpecNo = StringUtil
									.removeNull(apply.getPayOrderInfo().commoditySpecNo);
							VlifePayUtil.payParam.commodityKind = StringUtil
									.removeNull(apply.getPayOrderInfo().commodityKind);
							VlifePayUtil.payParam.userName = StringUtil
									.removeNull(apply.name);
							VlifePayUtil.payParam.telNo = StringUtil
									.removeNull(apply.mobile);
							VlifePayUtil.payParam.area = StringUtil
									.removeNull(apply.fetchArea);
							VlifePayUtil.payParam.detailAddr = StringUtil
									.removeNull(apply.fetchDetailAddr);
							VlifePayUtil.payParam.couponId = StringUtil
									.removeNull(apply.getPayOrderInfo().couponId);
							VlifePayUtil.payParam.oldOrderId = StringUtil
									.removeNull(apply.getPayOrderInfo().orderId);

							// When the server says no payment is needed, the order is completed
							// directly without a pay provider.
							if (payApply.needPay) {
								// Type 2 passes the server's wxMap and type 3 its aliUrl; any
								// other type starts no payment.
								if (spt.getPayType() == 2) {
									vlifePayUtil.wxpay(payApply.wxMap);
								} else if (spt.getPayType() == 3) {
									vlifePayUtil.alipay(payApply.aliUrl);
								}
							} else {
								PayTypeConfig.payComplete(ContinuePaymentActivity.this);
							}

						} else {
							ToastUtil.showToast(context,
									StringUtil.removeNull(rb.message));
						}
					}

				});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking, paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
