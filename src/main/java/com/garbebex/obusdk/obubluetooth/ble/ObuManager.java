/*
 * Keeps the one connection per process to a BLE OBU. It offers blocking connect, disconnect and
 * sendCommand calls over Android's asynchronous GATT API. Each blocking call sets the volatile
 * waiting flag, arms a timeout on the handler thread, starts the operation and polls until a
 * callback or the timeout clears the flag. The scan callback, GATT callback and handler update the
 * package-private fields directly. sendCommand returns null unless connect has succeeded.
 */
package com.garbebex.obusdk.obubluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;


import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * WD017 BLE OBU 
 * 
 * 
 */
public final class ObuManager {
	private Context context;
	private BluetoothAdapter adapter;

	/**
	 * Made lazily by getInstance and kept for the life of the process. Later calls ignore their
	 * context argument.
	 */
	private static ObuManager instance;

	// flags
	boolean connected = false;

	// temps
	BluetoothDevice device;
	
	BluetoothGattCharacteristic readCharacteristic;
	BluetoothGattCharacteristic writeCharacteristic;
	BluetoothGatt gatt;

	ObuProtocol protocol;
	Handler handler;

	/**
	 * The caller sets this true before starting the operation that waitWhileBusy waits on, and the
	 * scan callback, the GATT callback or a handler timeout clears it to release the blocked caller.
	 */
	volatile boolean waiting;

	/**
	 * The bytes being sent, and how many have been written so far. ObuGattCallback advances the
	 * offset on each confirmed write.
	 */
	byte[] sendBuffer;
	int sendOffset;
	
	int resendCount;
	int timeout = 5000;
	int maxRetries = 1;
	private int scanTimeout = 1000 * 20;

	private ObuManager(Context context) {
		this.context = context;

		protocol = new ObuProtocol();
		// The handler runs on its own looper thread, so timeouts and posted events still run while
		// the caller is blocked in waitWhileBusy.
		HandlerThread handlerThread = new HandlerThread("Bluetooth Handler Thread");
		handlerThread.start();
		
		handler = new ObuHandler(this, handlerThread.getLooper());
		adapter = BluetoothAdapter.getDefaultAdapter();
	}
	
	/**
	 * 单例获取蓝牙OBU管理器
	 * @param context 上下文
	 * @return 返回蓝牙OBU管理器
	 */
	public final static ObuManager getInstance(Context context) {
		
		if (instance == null) {
			instance = new ObuManager(context);
		}
		return instance;
	}
		
	/**
	 * Calls the gatt's refresh method, looked up by name through reflection. Any exception,
	 * including the method being absent, gives false.
	 */
	private static boolean refreshGatt(BluetoothGatt gatt) {
		try {
			Method localMethod = gatt.getClass().getMethod("refresh", new Class[0]);
			if (localMethod != null) {
				return ((Boolean) localMethod.invoke(gatt, new Object[0])).booleanValue();
			}
			return false;
		} catch (Exception localException) {
		}
		Log.e("ObuManager", "An exception occured while refreshing device");
		return false;
	}

	void writeFirstPacket(byte[] data) {
		
		sendBuffer = data;
		// The first write carries at most 20 bytes, and ObuGattCallback sends the rest from
		// sendOffset. Example: 45 bytes gives a 20-byte first write and offset 20.
		int sendlen = sendBuffer.length < 20 ? sendBuffer.length : 20;

		byte[] buffer = Arrays.copyOf(sendBuffer, sendlen);

		sendOffset = sendlen;
		Log.d("ObuManager", "Send to reader " + buffer.length + " bytes");
		writeCharacteristic.setValue(buffer);
		gatt.writeCharacteristic(writeCharacteristic); // 发送写BLE
	}

	private void waitWhileBusy() {
		try {
			while (waiting) {
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	final void stopScan() {
		adapter.stopLeScan(this.scanCallback);
	}

	/**
	 * 设置通讯超时时间
	 * @param timeout 超时时间 单位毫秒
	 */
	public final void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * 连接OBU
	 * @return 返回连接结果
	 */
	public final boolean connect() {
		boolean connected = false;

		// Check BLE
		if ((this.adapter != null) && (this.adapter.isEnabled())) {
			
			//连接前先断开蓝牙连接
			disconnect();
			// waiting is set before the scan starts, so a device found at once clears the flag
			// after it is set, not before.
			waiting = true;
			adapter.startLeScan(this.scanCallback);                   //开始蓝牙设备扫描 【搜索】
			this.connected = false;

			handler.removeMessages(11111);
			handler.sendEmptyMessageDelayed(11111,  this.scanTimeout); //扫描超时
			Log.i("ObuManager", "Canning for bluetooth device....");
			waitWhileBusy();//等待扫描结束
			Log.i("ObuManager", "Canning for bluetooth device end");
			
			handler.removeMessages(11111);
			if (device != null) {
				if (gatt != null) {
					refreshGatt(gatt);
					gatt.close();
				}
				this.connected = false;
				waiting = true;
				// autoConnect false asks for a direct connection. The result arrives through
				// gattCallback and the handler, and the bind step or the connect timeout clears
				// waiting.
				this.gatt = device.connectGatt(context, false, gattCallback);//【连接】
				handler.removeMessages(98632014);
				handler.sendEmptyMessageDelayed(98632014, timeout);//连接超时
				waitWhileBusy();
				handler.removeMessages(98632014);
				
				connected = isConnected();
			} else {
				Log.w("ObuManager", "No bluetooth device to connnect");//出错啦，搜索不到设备
			}
			
		} else {
			Log.w("ObuManager", "Bluetooth device is not ebable");//出错啦，蓝牙适配器不可用
		}
		
		return connected;
	}
	
	/**
	 * 断开与OBU的连接
	 */
	public final void disconnect() {
		
		// Remove messages
		handler.removeMessages(98632014);

		// Stop scan
		stopScan();

		// Close GATT connection
		if (gatt != null) {
			gatt.close();
			gatt = null;
		}
		connected = false;
	}
	
	/**
	 * 设置扫描设备的超时时间
	 * @param scanTimeout 扫描设备的超时时间 单位毫秒（millisecond）
	 */
	public final void setScanTimeout(int scanTimeout) {
		this.scanTimeout = scanTimeout;
	}

	/**
	 * 设置最大重试次数
	 * @param maxRetries
	 */
	public final void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}
	
	/**
	 * 判断与OBU进行的蓝牙连接是否建立
	 * @return 返回是否建立蓝牙连接
	 */
	public final boolean isConnected() {
		if(gatt == null) {
			return false;
		}
	
		return connected;
	}

	/**
	 * 发送BLE命令
	 * 
	 * @param apduCommand
	 * @return BLE接收的数据
	 */
	public final synchronized byte[] sendCommand(byte[] apduCommand) {
		// The method is synchronized, so only one command at a time uses the shared send buffer
		// and receive state.
		byte[] bleReceive = null;
		if (!isConnected()) {
			Log.d("ObuManager", "Device has not been connected");
			return null;
		}
		
		// encode frame
		byte[] out = protocol.encodeFrames(apduCommand);
		
		// Send command
		resendCount = 0;
		// Receive state is reset and waiting set before the first write, so this command's reply
		// is not appended to old bytes and cannot clear the flag early.
		protocol.reset();              //接收状态初始化
		waiting = true;
		handler.removeMessages(76508921);
		handler.sendEmptyMessageDelayed(76508921, timeout); // 发送超时
		
		writeFirstPacket(out);            // send package
		waitWhileBusy();              // 接收中，10毫秒
		
		handler.removeMessages(76508921);
		
		// After a timeout the buffer holds whatever arrived. extractPayload returns null when that
		// is too short or fails a length or checksum check.
		bleReceive = protocol.extractPayload(); // 取BLE接收内容
		
		return bleReceive;
	}

	/**
	 * 获取指定的蓝牙OBU设备
	 * @return 返回指定的蓝牙OBU设备
	 */
	public final BluetoothDevice getDevice() {
		return device;
	}
	
	private ObuScanCallback scanCallback = new ObuScanCallback(this);

	private BluetoothGattCallback gattCallback = new ObuGattCallback(this); 
}
