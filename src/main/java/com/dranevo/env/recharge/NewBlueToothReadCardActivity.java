/*
 * Reads a card through a Bluetooth OBU device and opens the card details screen. A button press
 * turns the adapter on if needed and, unless a read is already running, starts a worker thread
 * that connects the device when not yet connected and then calls readCard. readCard fetches card
 * information, converts card id and balance, posts the balance to the server without using the
 * reply, and opens NewReadCardMsgActivity. Failures go through showReadFailed, which posts UI
 * changes to the main thread and re-arms the button.
 */
package com.dranevo.env.recharge;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.service.RepositoryService;

import etc.obu.data.CardInformation;
import etc.obu.data.ServiceStatus;

/***
 * 解析蓝牙读卡信息：重构
 */
public class NewBlueToothReadCardActivity extends BaseActivity {
	Context context;
	BluetoothAdapter btaAdapter;

	@Bind(R.id.btn)Button btn;
	@Bind(R.id.title_text)TextView title_text;
	@Bind(R.id.state_tv)TextView state_tv;
	@Bind(R.id.title_back_img)ImageView title_back_img;
	@Bind(R.id.loading_iv1)ImageView loading_iv1;
	@Bind(R.id.loading_iv2)ImageView loading_iv2;

	/**
	 * One-at-a-time guard: cleared when a worker thread starts, set again by showReadFailed or
	 * onResume.
	 */
	boolean isFastDoubleClick = true;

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
		btaAdapter = BluetoothAdapter.getDefaultAdapter();
		title_text.setText("金溢蓝牙读卡--重构测试");
		state_tv.setText("拔插两次卡片，设备显示“Searching……”");
		// Prepares BlueToothUtil.obuService, which the click handler and readCard use.
		BlueToothUtil.getObuService(getApplicationContext());
	}

	private void openBluetooth() {
		state_tv.setText("正在连接中...");
		loading_iv1.setVisibility(View.GONE);
		loading_iv2.setVisibility(View.VISIBLE);

		if (btaAdapter == null) {
			ToastUtil.showToast(context , "对不起！您的设备没有蓝牙！无法使用此功能！");
		} else{
			// 开启蓝牙
			if (!btaAdapter.isEnabled()) {
				// 直接开启蓝牙,只有当蓝牙还没有开启的时候，该方法才会开启蓝牙。
				btaAdapter.enable(); // 本地蓝牙适配器直接使能
			}	
		}		
	}

	private void bindListener() {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openBluetooth();
				// A second press while a read is running still calls openBluetooth but starts no
				// new thread.
				if(isFastDoubleClick){
					isFastDoubleClick = false;
					new Thread(new Runnable() {
						@Override
						public void run() {
							//查看是否已经连接
							if (BlueToothUtil.isConnection()) {
								readCard();
							} else {
								ServiceStatus serviceStatus = BlueToothUtil.obuService.connectDevice();
								// Only service code 0 goes on to read the card; any other code
								// shows a connection failure message.
								if (serviceStatus.getServiceCode() == 0) {
									readCard();
								} else {
									showReadFailed("连接失败，请确认蓝牙已开启后重试");
								}
							}
						}
					}).start();
				}
			}
		});

		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(BlueToothUtil.obuService != null){
					// Disconnects the device before leaving the screen.
					BlueToothUtil.obuService.disconnectDevice();
				}
				finish();
			}
		});
	}

	//读卡方法：
	private void readCard(){
		CardInformation cardInfo = new CardInformation();
		ServiceStatus serviceStatus = BlueToothUtil.obuService.getCardInformation(cardInfo);
		if (serviceStatus.getServiceCode() == 0) {
			state_tv.post(new Runnable() {
				@Override
				public void run() {
					state_tv.setText("连接成功");
				}
			});			
			String cardId = cardInfo.getCardId();
			// 卡号前两位为十六进制，转为十进制
			cardId = Integer.parseInt(cardId.substring(0,2) , 16) + cardId.substring(2,cardId.length());
			// 余额单位为分，转为元
			double n = cardInfo.getBalance()/ 100.0;
			RepositoryService.etcService.postCardBalance(StringUtil.removeNull(cardId), StringUtil.removeNull(n), StringUtil.removeNull(cardInfo.getVehicleNumber()),new Response.Listener<String>() {

				@Override
				public void onResponse(String response) {}
			});
			// The details screen is started straight from the worker thread; isFastDoubleClick
			// stays false until onResume sets it again.
			Intent intent = new Intent(context, NewReadCardMsgActivity.class);
			intent.putExtra("cardNo", cardId);
			intent.putExtra("balance", StringUtil.removeNull(n));
			intent.putExtra("plateNumber", cardInfo.getVehicleNumber());
			intent.putExtra("owner", cardInfo.getOwnerName());
			intent.putExtra("date", cardInfo.getSignedDate());
			intent.putExtra("readWay", "BlueTooth");
			startActivity(intent);
		} else {
			showReadFailed("读卡失败，请重新插卡后重试");
		}
	}

	private void showReadFailed(final String msg) {
		state_tv.post(new Runnable() {
			@Override
			public void run() {
				state_tv.setText(msg);
				loading_iv1.setVisibility(View.VISIBLE);
				loading_iv2.setVisibility(View.GONE);
				isFastDoubleClick = true;
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-arms the button when the screen comes back, such as after the details screen closes.
		isFastDoubleClick = true ;
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
