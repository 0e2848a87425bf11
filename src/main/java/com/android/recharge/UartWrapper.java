package com.android.recharge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * OBU 的 BLE 串口：扫描带 FF12 服务的设备并连接，发现服务后打开 FF02 的通知，把 BluetoothGatt
 * 交给 BleApi 发命令，收到的通知写入 Protocol 的接收缓冲。过程经 BleStatusHandler 报告。
 */
public class UartWrapper {

	static final UUID SERVICE_UUID = UUID.fromString("0000FF12-0000-1000-8000-00805F9B34FB");
	static final UUID NOTIFY_UUID = UUID.fromString("0000FF02-0000-1000-8000-00805F9B34FB");
	static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
	/** 扫描时长(毫秒) */
	private static final long SCAN_PERIOD = 10000;

	public interface BleStatusHandler {
		void onScanTimeout();

		void onBtConnectFailed();

		void onServiceDiscovered();
	}

	private Context mContext;
	private BluetoothAdapter mAdapter;
	private BluetoothGatt mGatt;
	private BleStatusHandler mBleStatusHandler;
	private BroadcastReceiver mUartReceiver;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public void openService(Context context) {
		mContext = context.getApplicationContext();
		BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
		mAdapter = manager == null ? null : manager.getAdapter();
	}

	public boolean isValidService() {
		return mAdapter != null;
	}

	public void closeService() {
		disconnectService();
		mAdapter = null;
	}

	/**
	 * 蓝牙关闭时断开连接
	 */
	public void registerUartReceiver(Context context) {
		mUartReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context ctx, Intent intent) {
				if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
					disconnectService();
				}
			}
		};
		mContext.registerReceiver(mUartReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
	}

	public void unregisterUartReceiver() {
		if (mUartReceiver != null) {
			mContext.unregisterReceiver(mUartReceiver);
			mUartReceiver = null;
		}
	}

	public void setBleStatusHandler(BleStatusHandler handler) {
		mBleStatusHandler = handler;
	}

	public void scanLeDevice(boolean enable) {
		mHandler.removeCallbacks(mScanTimeout);
		if (enable) {
			mHandler.postDelayed(mScanTimeout, SCAN_PERIOD);
			mAdapter.startLeScan(new UUID[] { SERVICE_UUID }, mScanCallback);
		} else {
			mAdapter.stopLeScan(mScanCallback);
		}
	}

	public void disconnectService() {
		if (mAdapter != null) {
			scanLeDevice(false);
		}
		BleApi.setBluetoothGatt(null);
		BluetoothGatt gatt = mGatt;
		mGatt = null;
		if (gatt != null) {
			gatt.disconnect();
			gatt.close();
		}
	}

	private Runnable mScanTimeout = new Runnable() {
		@Override
		public void run() {
			mAdapter.stopLeScan(mScanCallback);
			BleStatusHandler handler = mBleStatusHandler;
			if (handler != null) {
				handler.onScanTimeout();
			}
		}
	};

	private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			scanLeDevice(false);
			if (mGatt == null) {
				mGatt = device.connectGatt(mContext, false, mGattCallback);
			}
		}
	};

	private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			BleStatusHandler handler = mBleStatusHandler;
			if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
				gatt.discoverServices();
			} else {
				BleApi.setBluetoothGatt(null);
				gatt.close();
				mGatt = null;
				if (handler != null) {
					handler.onBtConnectFailed();
				}
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			BleStatusHandler handler = mBleStatusHandler;
			BluetoothGattService service = gatt.getService(SERVICE_UUID);
			BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
			if (status != BluetoothGatt.GATT_SUCCESS || notify == null) {
				gatt.close();
				mGatt = null;
				if (handler != null) {
					handler.onBtConnectFailed();
				}
				return;
			}
			gatt.setCharacteristicNotification(notify, true);
			BluetoothGattDescriptor ccc = notify.getDescriptor(CCC_UUID);
			if (ccc != null) {
				ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(ccc);
			}
			Protocol.ringInit();
			BleApi.setBluetoothGatt(gatt);
			if (handler != null) {
				handler.onServiceDiscovered();
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			byte[] value = characteristic.getValue();
			Protocol.ringWrite(value, 0, value.length);
		}
	};
}
