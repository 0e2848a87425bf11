/*
 * Waits for a USB card reader, asks for permission to use it, and turns a complete card read into
 * a BuyActivity launch. usb() requests permission at once if UsbUtils.initUsb finds devices;
 * otherwise it polls the UsbManager device list every second through usbRunnable posted on
 * mHander. Card data arrive through the CardInfoCallback methods, and onAccountReceived checks the
 * fields, forwards them in a Bundle and closes this screen.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.CardInfoCallback;
import com.dranevo.env.usb.UsbUtils;

import java.util.Map;

public class ReadCardActivity extends BaseActivity implements CardInfoCallback{
	private UsbManager mManager;
	/**
	 * Polling interval in milliseconds: 1 * 1000, so one second between checks.
	 */
	private int delayed = 1*1000;
	private Runnable usbRunnable;
    private boolean usbReadValid = true;
	private Map<String, UsbDevice> deviceMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_readcard);
		initView();
		bindListener();
	}

	private void initView(){
	}

	private void bindListener(){
		usb();
	}

	/**
	 * Example with no reader attached: usbRunnable runs at once, sees zero devices and reposts
	 * itself after 1000 ms; once a device appears it requests permission and sends message -1,
	 * which removes any queued run.
	 */
	public void usb(){
		//读卡
		mManager = UsbUtils.getUsbManager(ReadCardActivity.this);
		deviceMap = UsbUtils.initUsb(this, null);
        if(deviceMap.size() <= 0){
            // 未检测到读卡器时轮询设备列表
            usbRunnable = new Runnable() {
                @Override
                public void run() {
                    deviceMap = mManager.getDeviceList();
                    int length = deviceMap.size();
                    if(length > 0){
                        UsbUtils.usbReqPermission(deviceMap, usbReadValid, 1);
                        mHander.sendEmptyMessage(-1);
                    }else{
                        mHander.postDelayed(usbRunnable, delayed);
                    }
                }
            };
            mHander.postDelayed(usbRunnable, 0);
        }else{
            UsbUtils.usbReqPermission(deviceMap, usbReadValid, 1);
        }
	}

    @SuppressLint("HandlerLeak")
    Handler mHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if(usbRunnable != null){
                        mHander.postDelayed(usbRunnable, delayed);
                    }
                    break;
                case -1:
                    if(usbRunnable != null){
                        mHander.removeCallbacks(usbRunnable);
                    }
                    break;
            }
        }
    };

	@Override
	protected void onDestroy() {
		// Clearing every callback and message stops the polling loop so it does not keep running
		// once the activity is destroyed.
		mHander.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onReceived(String wholeCardInfo) {
	}

	@Override
	public void onAccountReceived(Map<String, Object> responseMap) {
        // A null or empty map is ignored without feedback; a map missing any expected field, or
        // whose BALANCE equals "-9999.99", shows the retry toast.
        if(responseMap != null && !responseMap.isEmpty()){
            if(responseMap.containsKey("BALANCE")
                    && responseMap.containsKey("LICENCE")
                    && responseMap.containsKey("ECardNo")
                    && responseMap.get("ECardId") != null
                    && responseMap.get("DATE") != null
                    && responseMap.containsKey("OWNER")
                    && responseMap.containsKey("ReadComplate")
                    && !responseMap.get("BALANCE").equals("-9999.99")) {
                // Only card numbers whose first four characters are "3401" are accepted; any other
                // number shows the wrong card type toast.
                if (!responseMap.get("ECardNo").toString().substring(0, 4).equals("3401")) {
                    Toast.makeText(this, "卡片类型不正确", Toast.LENGTH_SHORT).show();
                } else {
                    String ECardNo = responseMap.get("ECardNo").toString();
                    String ECardId = responseMap.get("ECardId").toString();
                    String BALANCE = responseMap.get("BALANCE").toString();
                    String LICENCE = responseMap.get("LICENCE").toString();
                    String DATE = responseMap.get("DATE").toString();
                    String OWNER = responseMap.get("OWNER").toString();
                    // The two logs are cast to String[] and may be null, since their keys are not
                    // part of the check above.
                    String RECHARGELOG[] = (String[]) responseMap.get("RECHARGELOG");
                    String CONSUMELOG[] = (String[]) responseMap.get("CONSUMELOG");
                    Intent intent = new Intent(ReadCardActivity.this,BuyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ECardNo", ECardNo);
                    bundle.putString("ECardId", ECardId);
                    bundle.putString("BALANCE", BALANCE);
                    bundle.putString("LICENCE", LICENCE);
                    bundle.putString("DATE", DATE);
                    bundle.putString("OWNER", OWNER);
                    bundle.putStringArray("RECHARGELOG", RECHARGELOG);
                    bundle.putStringArray("CONSUMELOG", CONSUMELOG);
                    // type "0" and isQuery -1 are fixed values passed to BuyActivity alongside the
                    // card data.
                    bundle.putString("type","0");
                    bundle.putInt("isQuery",-1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // finish() removes this screen, so going back from BuyActivity skips the
                    // reader screen.
                    finish();
                }
            } else{
                Toast.makeText(this, "读取失败, 请重试", Toast.LENGTH_SHORT).show();
            }
        }
	}

}
