/*
 * Runs a card load over Bluetooth behind a progress dialog opened in onCreate. getMoney asks the
 * server for the pending amount and retries on an empty or zero reply. connectSB then builds mac1
 * from the card number and amount, sends the deposit request and writes the returned mac2 to the
 * card. deposit_ah_etc_ack reports the trade number, the re-read balance and the outcome; a 200
 * status disconnects the device and opens the completion screen. Each step starts only from the
 * previous step's response callback.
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
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.custom.MyDialog;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

/**
 * @description: 蓝牙写卡
 */
public class BlueToothWriteCardActivity extends BaseActivity {

	@Bind(R.id.title_text)
	TextView title_text;// 标题
	@Bind(R.id.title_back_img)
	ImageView title_back_img;// 返回
	
	String ECardId = "";
	String cardNo = "";
	String OWNER = "";
	String LICENCE = "";
	/**
	 * Set by getMoney from the server reply; used for mac1, the deposit request and the completion
	 * screen.
	 */
	String money = "";
	/**
	 * Its final value comes from the balance comparison, not only from WriteCardMac2.
	 */
	int isWriteSuccess = 2;// 1代表成功，2代表失败
	String ye = "";// 卡片余额
	/**
	 * The card balance read after writing; sent in the ack.
	 */
	String balance = "";
	
	/**
	 * Once it reaches 3, getMoney stops retrying.
	 */
	int qccs = 0;// 获取圈存金额次数

	@Bind(R.id.tip_tv)
	TextView tip_tv;// 提示文字
	Mac2 mac2;
	Context context;
	MyDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_recharge_record);
		context = this;
		ButterKnife.bind(this);
		initView();
		bindListener();
		// The dialog stays up across getMoney, connectSB and the ack; each failure branch
		// dismisses it.
		dialog = new MyDialog(context, R.style.loading_dialog);
		dialog.show();
		dialog.setMessage("获取圈存金额");
		getMoney();
	}
	
	private void initView(){
		title_text.setText("圈存记录");
		cardNo = StringUtil.removeNull(getIntent().getStringExtra("cardNo"));
		ECardId = StringUtil.removeNull(getIntent().getStringExtra("ECardId"));
		ye = StringUtil.removeNull(getIntent().getStringExtra("ye"));
		OWNER = StringUtil.removeNull(getIntent().getStringExtra("OWNER"));
		LICENCE = StringUtil.removeNull(getIntent().getStringExtra("LICENCE"));
	}
	
	private void bindListener(){
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				finish();
			}
		});
	}

	private void connectSB() {// 连接设备
		// An empty mac1 ends the write with a failure toast before any request goes out.
		String mac1 = BlueToothUtil.WriteCardMac1(cardNo, money);
		if (!mac1.equals("")) {
			dialog.setMessage("正在写卡中，请不要插拔卡片！");
			RepositoryService.etcService.deposit_ah_etc(mac1, cardNo, "", money,
					MyApplication.getAccountId(), ECardId, "1", MyApplication.version, new Response.Listener<String>() {
						@Override
						public void onResponse(String jsonStr) {
							ResultBean rb = JSON.parseObject(jsonStr,
									ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								if (!StringUtil.removeNull(rb.notify).equals("")) {
									ToastUtil.showToast(context, rb.notify);
								}
								// Kept in a field because deposit_ah_etc_ack later reads
								// mac2.tradeNo from it.
								mac2 = JSON.parseObject(rb.result, Mac2.class);
								if (mac2 != null) {
									if (BlueToothUtil.WriteCardMac2(mac2)) {
										isWriteSuccess = 1;
										ToastUtil.showToast(context, "写卡成功！");
									} else {
										isWriteSuccess = 2;
										dialog.dismiss();
										ToastUtil.showToast(context, "写卡不成功！");
									}
									// 验证卡片余额 如果不相等代表 写卡成功
									balance = BlueToothUtil.getBALANCE();
									// Example: if ye was 100 and the card still reads 100, the
									// flag becomes 2 even when WriteCardMac2 returned true; any
									// other reading sets 1.
									if (ye.equals(balance)) {
										isWriteSuccess = 2;
									} else {
										isWriteSuccess = 1;
									}
									// The ack is sent whichever way the write went.
									deposit_ah_etc_ack();// 发送是否写卡成功
								} else {
									dialog.dismiss();
									ToastUtil.showToast(context, "获取mac2失败！写卡失败！");
								}
							} else {
								// Posted to the view so the server's message lands on the UI
								// thread.
								tip_tv.post(new Runnable() {
									@Override
									public void run() {
										tip_tv.setText(StringUtil.removeNull(rb.message));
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

	private void deposit_ah_etc_ack() {// 发送写卡结果给后台
		RepositoryService.etcService.deposit_ah_etc_ack(mac2.tradeNo, cardNo,
				balance, isWriteSuccess, MyApplication.getAccountId(),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String jsonStr) {
						ResultBean rb = JSON.parseObject(jsonStr,
								ResultBean.class);
						// Success here needs status "200" exactly; other steps use checkResultBean
						// instead.
						if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
							if (!StringUtil.removeNull(rb.notify).equals("")) {
								ToastUtil.showToast(context, rb.notify);
							}
							// The device is disconnected before the completion screen opens.
							BlueToothUtil.obuService.disconnectDevice();// 断开连接
							dialog.setMessage("正获取圈存记录,请不要插拔卡片。。。");
							Intent intent = new Intent(context,
									RechargeCompleteActivity.class);
							intent.putExtra("LICENCE", LICENCE);
							intent.putExtra("OWNER", OWNER);
							intent.putExtra("cardNo", cardNo);
							intent.putExtra("money", money);
							startActivity(intent);
							finish();
						} else {
							dialog.dismiss();
							ToastUtil.showToast(context, "确认交易失败");
						}
					}
				});
	}

	private void getMoney() {// 获取圈存金额
		// Asks for the card's pending amount; the reply must have type 0 to go on.
		RepositoryService.etcService.deposit_ah_etc_unconsume(cardNo,
				MyApplication.getAccountId(), new Response.Listener<String>() {
					@Override
					public void onResponse(String jsonStr) {
						ResultBean rb = JSON.parseObject(jsonStr,
								ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							if (!StringUtil.removeNull(rb.notify).equals("")) {
								ToastUtil.showToast(context, rb.notify);
							}
							MoneyBean mb = JSON.parseObject(rb.result,
									MoneyBean.class);

							if (mb != null && mb.type == 0) {
								money = StringUtil.removeNull(mb.money);
								// Example: three replies of "0" give qccs 1 and 2 (each retried),
								// then 3, which dismisses the dialog, so at most three requests
								// are made.
								if (!money.equals("")
										&& !money.equals("0")) {
									connectSB();
								} else {
									qccs++;
									if (qccs < 3) {
										getMoney();
									} else if (qccs == 3) {
										dialog.dismiss();
										ToastUtil
												.showToast(context,
														"获取圈存金额失败！ ");
									}
								}
							} else {
								// A missing bean or a non-zero type fails at once, with no retry.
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
