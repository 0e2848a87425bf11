/*
 * Shows an unpaid trip-activity order, passed as JSON in the intent extra "json", and lets the
 * user pay for it again. initData parses the order into tripActivityOrder and copies its
 * payOrderId, participant total and cost total into orderId, commodityCnt and needPay, which both
 * requests read later. Tapping pay_tv starts two chained requests: getBizCommodityDetail fetches
 * commoditySpecNo, and only on success does buyBizCommodity submit the payment with the provider
 * and type chosen in spt. buyBizCommodity then calls wxpay, alipay or PayTypeConfig.payComplete,
 * depending on the reply. The inner adapter lists the order's participants read-only.
 */
package com.travel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.bean.PayApply;
import com.dranevo.env.bean.PayParam;
import com.dranevo.env.configs.PayTypeConfig;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SelectPayType;
import com.ralravel.model.protobuf.composite.nano.TripActivityOrder;
import com.ralravel.model.protobuf.plain.nano.Participant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程活动-继续支付
 */
public class TravelContionuePayActivity extends BaseActivity {

	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.activity_name_tv)
	TextView activity_name_tv;
	@Bind(R.id.activity_time_tv)
	TextView activity_time_tv;
	@Bind(R.id.activity_signup_num_tv)
	TextView activity_signup_num_tv;
	@Bind(R.id.activity_signup_cost_tv)
	TextView activity_signup_cost_tv;
	@Bind(R.id.listview)
	MyListView listview;
	@Bind(R.id.pay_price_tv)
	TextView pay_price_tv;
	@Bind(R.id.pay_tv)
	TextView pay_tv;
	@Bind(R.id.spt)
	SelectPayType spt;

	TravelActicitySignUpAdapter mAdapter;
	
	Context context;
	String json = "";
	String commoditySpecNo = "";
	String orderId = "";
	int commodityCnt = 0;
	int needPay = 0;
	List<Participant> pList = new ArrayList<Participant>();
	TripActivityOrder tripActivityOrder;

	VlifePayUtil vlifePayUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_activity_contionue_pay);
		context = this;
		// Binding has to happen before initView and initData, because both write to the bound
		// views and would otherwise find them null.
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("支付活动");
		vlifePayUtil=new VlifePayUtil(this);
	}

	private void initData() {
		json = StringUtil.removeNull(getIntent().getStringExtra("json"));
		// With no order JSON nothing is parsed, so tripActivityOrder stays null and orderId,
		// commodityCnt and needPay keep their initial values.
		if (!json.equals("")) {
			tripActivityOrder = JSON.parseObject(json, TripActivityOrder.class);
			
			// These three values are set even when tripActivity is null, so the pay request still
			// carries the order's count and total in that case.
			orderId = StringUtil.removeNull(tripActivityOrder.getPayOrderId());
			commodityCnt = tripActivityOrder.getParticipantTotal();
			needPay = tripActivityOrder.getCostTotal();
			
			// Only the labels, the participant list and the price label depend on tripActivity;
			// without it they all stay unset.
			if(tripActivityOrder.tripActivity!=null){
				activity_name_tv.setText(StringUtil.removeNull(tripActivityOrder.tripActivity.getTitle()));
				// Both stamps use the same pattern and are joined by " 至 ", giving a single "start
				// 至 end" line.
				activity_time_tv.setText(
						DateUtil.stampToDate(tripActivityOrder.tripActivity.getBeginAt(), "yyyy-MM-dd HH:mm") 
						+ " 至 "
						+ DateUtil.stampToDate(tripActivityOrder.tripActivity.getEndAt(), "yyyy-MM-dd HH:mm")
						);
				// The count sits inside a font tag that Html.fromHtml renders, so only the number
				// is coloured; with 3 participants the label reads 我的报名：3.
				String sNumHtml="我的报名：" + "<font color='#9999999'>" + commodityCnt + "</font>";
				activity_signup_num_tv.setText(Html.fromHtml(sNumHtml));
				// Prices arrive in hundredths of a yuan, so an expense price of 12550 shows as 125.5元.
				String cost=BigDecimal.valueOf(tripActivityOrder.tripActivity.getExpensePrice(), 2).stripTrailingZeros().toPlainString();
				String costHtml="报名费用："+ "<font color='#999999'>"+cost+"元 / 人</font>";
				activity_signup_cost_tv.setText(Html.fromHtml(costHtml));
				// Arrays.asList returns a fixed-size list backed by the participants array; the
				// adapter only reads from it.
				pList=Arrays.asList(tripActivityOrder.participants);
				// The ID-card row of each participant item is shown only when the activity's
				// needIdentityCard value equals 1; any other value hides it.
				mAdapter=new TravelActicitySignUpAdapter(context, pList,tripActivityOrder.tripActivity.getNeedIdentityCard()==1);
				listview.setAdapter(mAdapter);
				// The label shows the full amount in yuan (for example 12550 shows as ¥125.5), and the
				// untouched needPay is what gets sent for payment.
				pay_price_tv.setText("¥" + BigDecimal.valueOf(needPay, 2).stripTrailingZeros().toPlainString());
			}
		}
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { finish(); } });
		pay_tv.setOnClickListener(new View.OnClickListener() {

			// The detail request runs on every tap, so commoditySpecNo is fetched again before
			// each payment attempt.
			@Override
			public void onClick(View view) {
				//得到BizCommodityDetail接口
				getBizCommodityDetail(StringUtil.removeNull(tripActivityOrder
						.getRefTenantId()));
			}
		});
	}

	/**
	 * 得到BizCommodityDetail接口
	 * 
	 * @param tenantId
	 */
	private void getBizCommodityDetail(String tenantId) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", MyApplication.getTokenServer());
		param.put("bizType", "TRIP_ACTIVITY_ORDER");
		param.put("tenantId", tenantId);

		// The dialog opened here is closed as the first step of the response listener, before the
		// result is checked.
		MyApplication.showDialog(context);
		VlifeService.callFunction(param,
				VlifeService.config.getBizCommodityDetail,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						// On success, commoditySpecNo is saved before buyBizCommodity is called,
						// because that request reads the field. On failure the server message is
						// shown and no payment starts.
						if (VlifeUtil.checkResultBean(rb)) {
							// 成功
							MyBizCommodity myBizCommodity = JSON.parseObject(
									rb.result, MyBizCommodity.class);
							
							commoditySpecNo = StringUtil
									.removeNull(myBizCommodity.commoditySpecNo);

							buyBizCommodity();

						} else {
							ToastUtil.showToast(context,
									StringUtil.removeNull(rb.message));
						}

					}
				});
	}

	/***
	 * 支付基础接口
	 */
	private void buyBizCommodity() {
		// The map holds only strings, so the int values and the constant 1 pass through
		// removeNull. Provider and type are read from spt at this moment.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", MyApplication.getTokenServer());
		//支付类型
		param.put("bizType", "TRIP_ACTIVITY_ORDER");
		param.put("bizRefId", StringUtil.removeNull(tripActivityOrder.getId()));
		//交易提供商
		param.put("payProvider", StringUtil.removeNull(spt.getPayWay()));
		//支付方式
		param.put("payType", StringUtil.removeNull(spt.getPayType()));
		//商家id
		param.put("tenantId",StringUtil.removeNull(tripActivityOrder.getRefTenantId()));
		//商家商品
		param.put("commoditySpecNo", StringUtil.removeNull(commoditySpecNo));
		//购买数量
		param.put("commodityCnt", StringUtil.removeNull(commodityCnt));
		//商家指定价格
		param.put("isCustomPrice", StringUtil.removeNull(1));
		//需支付金额
		param.put("needPay", StringUtil.removeNull(needPay));
		//orderId
		param.put("oldOrderId", StringUtil.removeNull(orderId));
		param.put("customFrom", "APP");
		MyApplication.showDialog(context, "支付中....");
		VlifeService.callFunction(param,VlifeService.config.buyBizCommodity,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							// 成功
							PayApply payApply = JSON.parseObject(rb.result,
									PayApply.class);

							// orderId is replaced by the id the server returns, so a second tap
							// sends this new id as oldOrderId. payParam.oldOrderId below is filled
							// after this assignment and also gets the new id.
							orderId = payApply.orderId;
							// A new PayParam replaces whatever the static VlifePayUtil.payParam
							// held before and repeats the request values. Every reader of that
							// static field sees it.
							VlifePayUtil.payParam =new  PayParam();
							VlifePayUtil.payParam.payId=payApply.payId;
							VlifePayUtil.payParam.bizType="TRIP_ACTIVITY_ORDER";
							VlifePayUtil.payParam.bizRefId=StringUtil.removeNull(tripActivityOrder.getId());
							VlifePayUtil.payParam.payProvider=spt.getPayWay();
							VlifePayUtil.payParam.payType=spt.getPayType();
							VlifePayUtil.payParam.tenantId=StringUtil.removeNull(tripActivityOrder.getRefTenantId());
							VlifePayUtil.payParam.commoditySpecNo=StringUtil.removeNull(commoditySpecNo);
							VlifePayUtil.payParam.commodityCnt=commodityCnt;
							VlifePayUtil.payParam.isCustomPrice=1;
							VlifePayUtil.payParam.needPay=needPay;
							VlifePayUtil.payParam.oldOrderId=StringUtil.removeNull(orderId);
							// When the reply says nothing is left to pay, neither wxpay nor alipay
							// is called, and PayTypeConfig.payComplete runs directly.
							if (payApply.needPay) {
								// Pay type 2 passes wxMap to wxpay, and type 3 passes aliUrl to
								// alipay; any other type does nothing further here.
								if (spt.getPayType() == 2) {
									// 微信支付
									vlifePayUtil.wxpay(payApply.wxMap);
								} else if (spt.getPayType() == 3) {
									// 支付宝支付
									vlifePayUtil.alipay(payApply.aliUrl);
								}
							} else {
								PayTypeConfig.payComplete(TravelContionuePayActivity.this);
							}

						} else {
							ToastUtil.showToast(context,
									StringUtil.removeNull(rb.message));
						}

					}
				});

	}

	/**
	 * 报名人员列表适配器
	 *
	 */
	class TravelActicitySignUpAdapter extends BaseAdapter {

		/**
		 * This is the same list object as the activity's pList, passed by reference.
		 */
		private List<Participant> mList;
		private Context mContext;
		private boolean isShowIdCard = false;

		public TravelActicitySignUpAdapter(Context mContext,
				List<Participant> mList, boolean isShowIdCard) {
			super();
			this.mContext = mContext;
			this.mList = mList;
			this.isShowIdCard = isShowIdCard;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is given. Inflating with a null parent
			// means the root layout params are not resolved against the list, which is why the
			// InflateParams lint warning is suppressed.
			if (convertView == null) {
				convertView = ((LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.travel_adapter_activity_sign_up, null);
			}
			TextView name_tv = (TextView) ViewHolder.get(convertView,
					R.id.name_tv);
			TextView phone_tv = (TextView) ViewHolder.get(convertView,
					R.id.phone_tv);
			LinearLayout idCard_ly = (LinearLayout) ViewHolder.get(convertView,
					R.id.idCard_ly);
			TextView idCard_et = (TextView) ViewHolder.get(convertView,
					R.id.idCard_et);

			ImageView delete_iv = (ImageView) ViewHolder.get(convertView,
					R.id.delete_iv);
			// The delete icon of the row layout is always hidden, because this screen offers no
			// way to remove a participant.
			delete_iv.setVisibility(View.GONE);

			// Both branches set visibility explicitly, so a recycled row never keeps an earlier
			// state.
			if (isShowIdCard) {
				idCard_ly.setVisibility(View.VISIBLE);
			} else {
				idCard_ly.setVisibility(View.GONE);
			}

			Participant participant = mList.get(position);
			
			name_tv.setText(StringUtil.removeNull(participant.getName()));
			phone_tv.setText(StringUtil.removeNull(participant.getMobile()));
			idCard_et.setText(StringUtil.removeNull(participant.getIdentityCard()));

			return convertView;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the MobclickAgent.onPause call so Umeng analytics can time each visit to
		// this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
