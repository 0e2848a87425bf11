package com.dranevo.env.recharge;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.garbebex.obusdk.obubluetooth.inf.bean.ServiceStatus;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bluetooth.BlueToothWQUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.service.RepositoryService;

/**
 * @description:握奇蓝牙读卡
 */
public class BlueToothReadCardWQActivity extends BaseActivity {
	@Bind(R.id.btn)
	Button btn;// 读卡按钮
	@Bind(R.id.title_text)
	TextView title_text;// 标题
	@Bind(R.id.state_tv)
	TextView state_tv;// 提示
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.loading_iv1)
	ImageView loading_iv1;
	@Bind(R.id.loading_iv2)
	ImageView loading_iv2;

	Context context;
	Bundle bundle;
	/**
	 * Request code for the system Bluetooth-enable prompt; onActivityResult goes on with the read
	 * when the user turns Bluetooth on there.
	 */
	int REQUEST_ENABLE = 20150812;
	BluetoothAdapter btaAdapter;
	/**
	 * Set back to true by onResume or when a read fails. Cleared once a read thread starts, so
	 * later taps only call openBluetooth again until then.
	 */
	boolean isFastDoubleClick = true;
	String challenge = "", cmd = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bluetooth_readcard);
		context = this;
		ButterKnife.bind(this);
		initView();
		bindListener();
	}

	private void initView() {
		// getDefaultAdapter returns null on a device without Bluetooth; openBluetooth assumes it
		// is not null.
		btaAdapter = BluetoothAdapter.getDefaultAdapter();
		title_text.setText("握奇蓝牙读卡");
		state_tv.setText("拔插两次卡片，设备显示“蓝牙已打开”");
		BlueToothWQUtil.getObuService(getApplicationContext());// 连接obu服务
	}

	/**
	 * 打开蓝牙
	 */
	private void openBluetooth() {
		// When Bluetooth is off the user is asked to turn it on. The read thread starts only once
		// Bluetooth is on, so it waits for the answer.
		if (!btaAdapter.isEnabled()) {
			Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enabler, REQUEST_ENABLE);
		} else {
			btaAdapter.enable();
		}
		state_tv.setText("正在连接中...");
		loading_iv1.setVisibility(View.GONE);
		loading_iv2.setVisibility(View.VISIBLE);
	}

	private void bindListener() {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openBluetooth();// 打开蓝牙
				// Only the first tap after onResume with Bluetooth on starts a connect-and-read
				// thread.
				if (isFastDoubleClick && btaAdapter.isEnabled()) {
					isFastDoubleClick = false;
					new Thread(new Runnable() {// 读卡操作放到线程执行，不占用主线程
						@Override
						public void run() {
							ServiceStatus serviceStatus = BlueToothWQUtil.obuService
									.connectDevice();// 连接蓝牙
							// Only service code 0 goes on to read the card. Any other code ends
							// the thread and shows the failure text.
							if (serviceStatus.getServiceCode() == 0) {
								RechargeBean bean = BlueToothWQUtil.readCard();// 读卡
								if (bean != null) {
									// Card data is saved to the "SP" preferences. commit() blocks,
									// which is acceptable here because this runs off the main
									// thread.
									SharedPreferences settings = getSharedPreferences(
											"SP", MODE_PRIVATE);
									SharedPreferences.Editor editor = settings
											.edit();
									editor.putString("ECardId", "");
									String balance = StringUtil
											.removeNull(bean.getBALANCE());
									// BALANCE is in hundredths, e.g. "12345" becomes 123.45. A
									// value that is not a number makes parseDouble throw.
									double n;
									try {
										n = Double.parseDouble(balance) / 100;
									} catch (NumberFormatException e) {
										isFastDoubleClick = true;
										state_tv.post(new Runnable() {
											@Override
											public void run() {
												state_tv.setText("连接失败");
											}
										});
										return;
									}
									editor.putString("balance",
											String.valueOf(n));
									editor.putString("cardNo",
											bean.getECardNo());
									editor.putString("licence", bean.getLICENCE());
									editor.putString("owner", bean.getOWNER());
									editor.putString("readWay", "BlueTooth");
									editor.commit();
									// Views are changed only through post, because this code runs
									// on the worker thread.
									state_tv.post(new Runnable() {
										@Override
										public void run() {
											state_tv.setText("连接成功");
										}
									});
									Intent intent = new Intent(
											BlueToothReadCardWQActivity.this,
											ReadCardMsgActivity.class);
									bundle = new Bundle();
									String ECardNo = bean.getECardNo();
									bundle.putString("ECardId", "");
									bundle.putString("ECardNo", ECardNo);
									bundle.putString("BALANCE",
											String.valueOf(n));
									bundle.putString("LICENCE", bean.getLICENCE());
									bundle.putString("DATE", bean.getDATE());
									bundle.putString("OWNER", bean.getOWNER());
									bundle.putString("type", "0");
									bundle.putString("READWAY", "BlueTooth");
									// 主动请求后台一次
									RepositoryService.etcService
											.postCardBalance(
													StringUtil.removeNull(bean
															.getECardNo()),
													StringUtil.removeNull(n),
													StringUtil.removeNull(bean
															.getLICENCE()),
													new Response.Listener<String>() {
														@Override
														public void onResponse(
																String responseBody) {
														}
													});
									intent.putExtras(bundle);
									// Only numbers that start with "3401" and have "22" at index
									// 8–9 open ReadCardMsgActivity. substring(8, 10) needs at
									// least 10 characters.
									if (ECardNo.startsWith("3401")) {
										if (ECardNo.substring(8, 10).equals(
												"22")) {
											MyApplication.blue_obu_type = "WQ";
											startActivity(intent);
											finish();
										} else {
											state_tv.post(new Runnable() {
												@Override
												public void run() {
													state_tv.setText("此卡为记账卡,不能进行充值!");
												}
											});
										}
									} else {
										state_tv.post(new Runnable() {
											@Override
											public void run() {
												state_tv.setText("系统仅支持安徽交通卡充值!");
											}
										});
									}
									// The screen finishes only after a supported card is read;
									// rejected cards stay on screen with their message.
									isFastDoubleClick = true;
								} else {
									isFastDoubleClick = true;
									state_tv.post(new Runnable() {
										@Override
										public void run() {
											state_tv.setText("连接失败");
										}
									});
								}
							} else {
								isFastDoubleClick = true;
								state_tv.post(new Runnable() {
									@Override
									public void run() {
										state_tv.setText("连接失败");
									}
								});
							}
						}
					}).start();
				}
			}
		});
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The device is disconnected before leaving.
				BlueToothWQUtil.obuService.disconnectDevice();
				finish();
			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();
		isFastDoubleClick = true;
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The user's answer to the enable prompt: turned on, the tapped read goes on; refused, it
		// fails.
		if (requestCode == REQUEST_ENABLE) {
			if (resultCode == RESULT_OK) {
				btn.performClick();
			} else {
				state_tv.setText("连接失败");
			}
		}
	}
}
