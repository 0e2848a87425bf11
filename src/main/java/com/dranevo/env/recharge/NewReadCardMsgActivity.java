/*
 * Shows the card number, balance, plate number and owner passed in the Intent, offers payment
 * option rows, and asks the server through deposit_ah_etc_unconsume about an amount pending for
 * the card. onCreate runs initView, initData, searchQcye and bindListener in that order; initData
 * must come before searchQcye because the cardNo it fills is sent with the request. initData also
 * starts getEtcCardLimit, whose reply may overwrite limit at any later time. When searchQcye's
 * reply has type 1, the card's recharge records are read into rcList, and feedback compares them
 * with the server's time and amount. It then reports the outcome through deposit_ah_etc_ack.
 */
package com.dranevo.env.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.CardInfoCallback;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.custom.CustomRadioGroup;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UseValueOf")
public class NewReadCardMsgActivity extends BaseActivity implements CardInfoCallback, IWXAPIEventHandler {

	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.balance_text)
	TextView balance_text;
	@Bind(R.id.cardno_text)
	TextView cardno_text;
	@Bind(R.id.platenumber_text)
	TextView platenumber_text;
	@Bind(R.id.owner_text)
	TextView owner_text;
	@Bind(R.id.buy_count_Edit)
	EditText buy_count_Edit;
	@Bind(R.id.buy_type_yl)
	RelativeLayout buy_type_yl;
	@Bind(R.id.buy_type_zfb)
	RelativeLayout buy_type_zfb;
	@Bind(R.id.buy_type_wxzf)
	RelativeLayout buy_type_wxzf;
	@Bind(R.id.buy_next_btn)
	Button buy_next_btn;
	@Bind(R.id.buy_type_yl_button)
	RadioButton buy_type_yl_button;
	@Bind(R.id.buy_type_zfb_button)
	RadioButton buy_type_zfb_button;
	@Bind(R.id.buy_type_wxzf_button)
	RadioButton buy_type_wxzf_button;

	/**
	 * Holds the three payment RadioButtons keyed by their view ids; initView registers them and
	 * checks the yl button first.
	 */
	CustomRadioGroup mGroup;
	Context context;

	/**
	 * These five strings start empty and are filled by initData from the Intent extras of the same
	 * names.
	 */
	String readWay = "";
	String balance = "";
	String cardNo = "";
	String plateNumber = "";
	String owner = "";
	/**
	 * Stays at 20000 unless a successful getEtcCardLimit reply replaces it with the server's
	 * value.
	 */
	double limit = 20000;
	/**
	 * Empty until a type 1 reply in searchQcye fills it from the card; while it is empty feedback
	 * sends no acknowledgement.
	 */
	List<Map<String, String>> rcList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
		context = this;
		// Must run after setContentView, so the ids can be found, and before initView, which
		// writes to the bound fields.
		ButterKnife.bind(this);
		initView();
		initData();
		searchQcye();
		bindListener();
	}

	private void initView() {
		title_text.setText("充值");
		StringUtil.setPricePoint(buy_count_Edit);
		mGroup = new CustomRadioGroup();
		mGroup.addRadioButton(new Integer(R.id.buy_type_zfb_button),
				buy_type_zfb_button);
		mGroup.addRadioButton(new Integer(R.id.buy_type_wxzf_button),
				buy_type_wxzf_button);
		mGroup.addRadioButton(new Integer(R.id.buy_type_yl_button),
				buy_type_yl_button);
		// The yl option is selected by default, even when the other two rows stay hidden.
		mGroup.setChecked(R.id.buy_type_yl_button);
	}

	private void initData() {
		readWay = StringUtil.removeNull(getIntent().getStringExtra("readWay"));
		balance = StringUtil.removeNull(getIntent().getStringExtra("balance"));
		cardNo = StringUtil.removeNull(getIntent().getStringExtra("cardNo"));
		plateNumber = StringUtil.removeNull(getIntent().getStringExtra(
				"plateNumber"));
		owner = StringUtil.removeNull(getIntent().getStringExtra("owner"));
		setData();
		// A row is only made visible when its exact code appears in MyApplication.ishow; otherwise
		// it keeps the visibility set in the layout. The order of entries makes no difference, and
		// repeated entries just set VISIBLE again.
		for (int i = 0; i < MyApplication.ishow.length; i++) {
			if (MyApplication.ishow[i].equals("ALIPAY_ETC")) {
				buy_type_zfb.setVisibility(View.VISIBLE);
			}
			if (MyApplication.ishow[i].equals("WECHAT_PAY_ETC")) {
				buy_type_wxzf.setVisibility(View.VISIBLE);
			}
		}
		// Uses the cardNo read above; its reply arrives later and only changes limit.
		getEtcCardLimit();

	}

	private void setData() {
		balance_text.setText("余额:" + balance + "元");
		cardno_text.setText("卡号:" + cardNo);
		platenumber_text.setText("车牌号:" + plateNumber);
		owner_text.setText("持卡人:" + owner);
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewReadCardMsgActivity.this.finish();
			}
		});
		buy_next_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	private void searchQcye() {
		MyApplication.showDialog(context, "查询是否有未圈存的金额...");
		// The progress dialog shown just above is hidden separately in every branch of the reply
		// handler.
		RepositoryService.etcService.deposit_ah_etc_unconsume(cardNo,
				MyApplication.getAccountId(), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							// Each branch hides the dialog itself. The type 1 branch hides it
							// before acknowledgements are sent.
							if (!StringUtil.removeNull(rb.notify).equals("")) {
								MyApplication.hideDialog();
								ToastUtil
										.showToast(context, rb.notify);
							} else {
								// rb.result holds a MoneyBean whose type selects what happens
								// next; any type other than 0 or 1 leaves the dialog open.
								MoneyBean mb = JSON.parseObject(rb.result,
										MoneyBean.class);
								if (mb.type == 0) {// 为0重新输入重值金额，为1圈存最近交易金额，并且传参 time和金额
									MyApplication.hideDialog();
								} else if (mb.type == 1) {
									// The card records are read before the dialog is hidden, so
									// the dialog stays up while the card is being read.
									rcList = BlueToothUtil
											.getCardRechargeRecord();
									MyApplication.hideDialog();
									feedback(mb.time, mb.inmoney, mb.tradeNo);
								}
							}
						} else {
							MyApplication.hideDialog();
							ToastUtil.showToast(context, "服务器异常！");
						}
					}
				});
	}

	private void getEtcCardLimit() {
		RepositoryService.etcService.getEtcCardLimit(cardNo,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						// A reply that fails checkResultBean is ignored, so limit keeps its
						// previous value.
						if (VlifeUtil.checkResultBean(rb)) {
							EtcCardLimit ecl = JSON.parseObject(rb.result,
									EtcCardLimit.class);
							limit = ecl.limit;
						}
					}
				});
	}

	/**
	 * A non-empty rcList sends one acknowledgement: 1 if any record's date equals time and its
	 * amount is numerically equal, otherwise 2. An empty rcList sends nothing. compareTo ignores
	 * scale, so "100.0" matches "100.00". A non-numeric amount throws NumberFormatException.
	 */
	private void feedback(String time, String amount, final String tranNo) {
		// Set by the first record that matches in both date and amount; the loop condition stops
		// scanning there. For example, with records for dates A and B and time B, the A record is
		// skipped on its date. If B's amount equals the server amount, the acknowledgement is 1;
		// if not, it is 2.
		boolean matched = false;
		for (int i = 0; i < rcList.size() && !matched; i++) {
			String date = rcList.get(i).get("date");
			if (time.equals(date)) {
				String cardAmount = rcList.get(i).get("amount");
				BigDecimal bd1 = new BigDecimal(cardAmount);
				BigDecimal bd2 = new BigDecimal(amount);
				if (bd1.compareTo(bd2) == 0) {
					matched = true;
				}
			}
		}
		if (!rcList.isEmpty()) {
			deposit_ah_etc_ack(tranNo, matched ? 1 : 2);
		}
	}

	/**
	 * Sends the balance taken from the Intent, not a value read again from the card. The reply
	 * body is ignored.
	 */
	private void deposit_ah_etc_ack(String tranNo, int isWriteSuccess) {
		RepositoryService.etcService.deposit_ah_etc_ack(tranNo, cardNo,
				balance, isWriteSuccess, MyApplication.getAccountId(),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
					}
				});
	}

	private void cz() {
		StringUtil.removeNull("");
	}

	private void qc() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onAccountReceived(Map<String, Object> account) {
	}

	@Override
	public void onReceived(String string) {

	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
	}
}
