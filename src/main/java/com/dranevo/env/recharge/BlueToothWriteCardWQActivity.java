/*
 * Runs one card top-up over Bluetooth as a chain of server callbacks. getMoney asks the server for
 * the amount still to load, retrying if the reply has no amount or "0". connectSB builds mac1 from
 * the card number and amount, sends it with the deposit request, and writes the returned Mac2 to
 * the card. It then compares the card balance with the balance passed in as "ye".
 * deposit_ah_etc_ack reports the trade number, new balance and success flag. On a confirmed reply
 * it opens RechargeCompleteActivity. One loading dialog is shared by every step and is dismissed
 * wherever the chain stops.
 */
package com.dranevo.env.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Mac2;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.bluetooth.BlueToothWQUtil;
import com.dranevo.env.custom.MyDialog;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

public class BlueToothWriteCardWQActivity extends BaseActivity {
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.tip_tv)
	TextView  tip_tv;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	MyDialog dialog;
	Mac2 mac2;
	Context context;
	String ECardId = "";
	String cardNo = "";
	String OWNER = "";
	String LICENCE = "";
	String money = "";
	int isWriteSuccess = 2;// /写卡结果，1成功，2失败
	/**
	 * Card balance from before the top-up, read from the launching intent; connectSB compares it
	 * with the balance read after writing.
	 */
	String ye = "";
	String balance = "";
	/**
	 * Counts replies that gave an empty or "0" amount, so getMoney stops after the third such
	 * reply.
	 */
	int qccs = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_recharge_record);
		context = this;
		ButterKnife.bind(this);
		initView();
		bindListener();
        dialog = new MyDialog(context, R.style.loading_dialog);
		// The dialog must exist before getMoney, because every callback path later dismisses it or
		// changes its message.
		dialog.show();
		dialog.setMessage("获取圈存金额");
		getMoney();
	}

	private void initView() {
		title_text.setText("圈存记录");
		cardNo = StringUtil.removeNull(getIntent().getStringExtra("cardNo"));
		ECardId = StringUtil.removeNull(getIntent().getStringExtra("ECardId"));
		ye = StringUtil.removeNull(getIntent().getStringExtra("ye"));
		OWNER = StringUtil.removeNull(getIntent().getStringExtra("OWNER"));
		LICENCE = StringUtil.removeNull(getIntent().getStringExtra("LICENCE"));
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first keeps the loading dialog from outliving the finished activity
				// while a request is still pending.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
				finish();
			}
		});
	}
	private void connectSB() {
		// mac1 is derived from the card number and the server-supplied amount, so connectSB is
		// only reached once money has been set by getMoney.
		String mac1 = BlueToothWQUtil.WriteCardMac1(cardNo, money);
		if (!mac1.equals("")) {
			dialog.setMessage("正在写卡中，请不要插拔卡片！");  
			// The server's reply carries the Mac2 that completes the card write; "1" and the app
			// version are sent with every deposit request.
			RepositoryService.etcService.deposit_ah_etc(mac1, cardNo, "",
					money, MyApplication.getAccountId(), ECardId, "1",
					MyApplication.version,new Response.Listener<String>() {

						@Override
						public void onResponse(String  result) {
 	  				    	    final  ResultBean rb = JSON.parseObject(result, ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								if (!StringUtil.removeNull(rb.notify).equals(""))
									ToastUtil.showToast(context, rb.notify);
								// Stored in the field because deposit_ah_etc_ack later reads
								// mac2.tradeNo, so the ack is only sent after a non-null Mac2 has
								// been parsed.
								mac2 = JSON.parseObject(  rb.result, Mac2.class);
								if (mac2 != null) {
									if (BlueToothWQUtil.WriteCardMac2(mac2)) {
										isWriteSuccess = 1;// 写卡成功
										ToastUtil.showToast(context, "写卡成功！");
									} else {
										isWriteSuccess = 2;// 写卡失败
										dialog.dismiss();
										ToastUtil.showToast(context, "写卡不成功！");
									}
									// The balance check decides the flag that is reported and
									// overrides the result of WriteCardMac2. For example, ye "100"
									// and a read-back balance of "100" give 2; any differing
									// balance gives 1.
									balance = BlueToothWQUtil.getBALANCE();
  	  								if (ye.equals(balance)) {
										isWriteSuccess = 2;// 写卡失败
									} else {
										isWriteSuccess = 1;// 写卡成功
									}
									// The ack is sent on both write outcomes, so the server always
									// learns the result once a Mac2 was received.
									deposit_ah_etc_ack();
								} else {
									dialog.dismiss(); 
									ToastUtil.showToast(context, "获取mac2失败！写卡失败！");
								}
							} else {
								// The server's message is shown in tip_tv by posting to the view
								// rather than setting it directly.
								tip_tv.post(new Runnable() {
									@Override
									public void run() {
										tip_tv.setText(StringUtil
												.removeNull(rb.message));
									}
								});

								dialog.dismiss(); 
							}
						}
					});
		} else {
			dialog.dismiss(); 
			ToastUtil.showToast(context, "获取mac1失败！写卡失败！");
		}
	}

	/**
	 * Reports the write result for mac2's trade, tying the card balance and isWriteSuccess to the
	 * deposit that produced them.
	 */
	private void deposit_ah_etc_ack() {
		RepositoryService.etcService.deposit_ah_etc_ack(
				mac2.tradeNo, cardNo, balance, isWriteSuccess,
				MyApplication.getAccountId(),new Response.Listener<String>() {
					@Override
					public void   onResponse(String  result) {
						ResultBean obj = JSON.parseObject(result,ResultBean.class);
						// Success here is judged only by a status of "200", not by
						// VlifeUtil.checkResultBean as in the other two requests.
						if (obj!= null   && StringUtil.removeNull(obj.status).equals("200")) {
							if (!StringUtil.removeNull(obj.notify).equals(""))
								ToastUtil.showToast(context, obj.notify);
								// The device is disconnected before leaving, and the summary
								// screen gets the licence, owner, card number and amount.
								BlueToothWQUtil.obuService.disconnectDevice();
								dialog.setMessage("正获取圈存记录,请不要插拔卡片。。。");
								Intent it = new Intent(context,RechargeCompleteActivity.class);
								it.putExtra("LICENCE", LICENCE);
								it.putExtra("OWNER", OWNER);
								it.putExtra("cardNo", cardNo);
								it.putExtra("money", money);
								startActivity(it);
								finish();
						} else {
							dialog.dismiss(); 
							ToastUtil.showToast(context, "确认交易失败");
						}
					}
				});
	}

	/**
	 * First step of the chain, started from onCreate and called again by itself on a retry.
	 */
	private void getMoney() {
		RepositoryService.etcService.deposit_ah_etc_unconsume(cardNo,MyApplication.getAccountId(), new Response.Listener<String>() {
					@Override
					public void  onResponse(String  result) {
						final  ResultBean rb = JSON.parseObject(result,ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							if (!StringUtil.removeNull(rb.notify).equals(""))
								ToastUtil.showToast(context, rb.notify);
							MoneyBean mb = JSON.parseObject(  rb.result, MoneyBean.class);
							// Only a MoneyBean whose type is 0 counts as an amount to load; any
							// other type, or an unparsable result, ends the flow at once without a
							// retry.
							if (mb != null && mb.type == 0) {
								money = StringUtil.removeNull(mb.money);
								// A nonzero amount starts the card write; an empty or "0" amount
								// counts toward the retry limit.
								if (!money.equals("")&&!money.equals("0")) {
									connectSB();
								} else {
									// With the counter starting at 0, the first and second empty
									// replies trigger new requests and the third shows the
									// failure, so at most three requests are made.
									qccs++;
									if (qccs<3)
										getMoney();
										else if (qccs==3){ 
											dialog.dismiss(); 
											ToastUtil.showToast(context, "获取圈存金额失败！ ");
										}
								}
							} else {
								dialog.dismiss();
								ToastUtil.showToast(context, "获取圈存金额失败！ ");
							}
						} else {
							dialog.dismiss();
							ToastUtil.showToast(context, "获取圈存金额失败！ ");
						}
					}
				});
	}

}
