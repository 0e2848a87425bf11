/*
 * Lets the user start a Bluetooth card read. Tapping the button either asks the system to turn
 * Bluetooth on or calls enable on the default adapter, then switches the screen to its connecting
 * state. The back arrow closes the screen.
 */
package com.dranevo.env.recharge;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

/*
 * 蓝牙圈存
 */
public class BlueToothRechargeActivity extends BaseActivity {

	/**
	 * Starts the enable step and the switch to the connecting view.
	 */
	private Button btn;
	//获取系统蓝牙适配器  
	private BluetoothAdapter btaAdapter;
	private ImageView title_back_img;
	/**
	 * Request code sent with the enable prompt, so the returned result can be matched to this
	 * request.
	 */
	private int REQUEST_ENABLE = 20150812;
	private ImageView loading_iv1;
	private ImageView loading_iv2;
	private TextView title_text;
	private TextView state_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bluetooth_readcard);
		initView();
		bindListener();
	}

	private void initView() {
		btn = (Button) findViewById(R.id.btn);
		//获取系统蓝牙适配器  
		btaAdapter = BluetoothAdapter.getDefaultAdapter();
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("蓝牙读卡");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);

		loading_iv1 = (ImageView) findViewById(R.id.loading_iv1);
		loading_iv2 = (ImageView) findViewById(R.id.loading_iv2);
		state_tv = (TextView) findViewById(R.id.state_tv);
	}

	private void bindListener() {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 检查蓝牙是否已开启  
				if (!btaAdapter.isEnabled()) {
				    // 请求打开蓝牙设备  
				    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				    // 为了确保设备上蓝牙能使用  
				    startActivityForResult(enabler, REQUEST_ENABLE);
				}else{
					//打开蓝牙
					btaAdapter.enable();
				}
				
				// The connecting state is shown on both branches, before the user has answered the
				// enable prompt: the first loading image is hidden and the second is shown.
				state_tv.setText("正在连接中...");
				loading_iv1.setVisibility(View.GONE);
				loading_iv2.setVisibility(View.VISIBLE);

			}
		});

		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					finish();
				} catch (Exception e) {
				}
			}
		});
	}

	
}
