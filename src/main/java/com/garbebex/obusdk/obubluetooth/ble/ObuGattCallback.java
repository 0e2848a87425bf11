/*
 * Turns the Bluetooth stack's GATT callbacks into state changes on the shared ObuManager.
 * Notifications go into the manager's ObuProtocol until a full reply is in. Write confirmations
 * drive the rest of a chunked send that writeFirstPacket starts. Connection and discovery events
 * are posted to the manager's handler, so the connect sequence continues on the handler thread.
 * Clearing manager.waiting is how a finished reply releases the caller polling in waitWhileBusy.
 */
package com.garbebex.obusdk.obubluetooth.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;


import java.util.Arrays;
import java.util.List;

final class ObuGattCallback extends BluetoothGattCallback {

	private ObuManager manager;

	ObuGattCallback(ObuManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {   //接收中的（模块返回的信息也在这里）
		// Feed frame
		if (manager.protocol.feedFrame(characteristic.getValue())) { //接收完
			manager.waiting = false;
		}
	}

	@Override
	public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		Log.d("ObuManager", "onCharacteristicRead received: " + status);
	}

	@Override
	public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		Log.d("ObuManager", "onCharacteristicWrite received: " + status);
		// Status 0 is success. Each confirmed write sends the next slice, so the chain ends when a
		// write fails or the offset reaches the buffer length. Example: a 230-byte buffer goes out
		// as 20 bytes from writeFirstPacket, then ten 20-byte slices and one 10-byte slice. The
		// callback that follows offset 230 sends nothing.
		if ((status == 0) && (manager.sendOffset < manager.sendBuffer.length)) {
			
			// Offsets move in steps of 20, so this pauses 50 ms once every five slices, at offsets
			// 100, 200 and so on. A full encoded frame is 100 bytes, so for long commands each
			// pause falls on a frame boundary. The sleep blocks the callback thread.
			if ( manager.sendOffset%100 == 0  ) {   //每发送100字节暂停一下
				try {
					Log.d("ObuManager", "Packet interval, wait short while for obu process");
					Thread.sleep(50);//等待OBU处理
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			int sendlen;
			sendlen = manager.sendBuffer.length - manager.sendOffset; //剩余数据长度
			if (sendlen >= 20) {
				sendlen = 20;
			}
			//第n包数据  【每次最大为20字节】
			byte[] buffer = Arrays.copyOfRange(manager.sendBuffer, manager.sendOffset, manager.sendOffset + sendlen); //发1包数据
			// The offset is advanced before the write is issued, so the callback for this write
			// continues from the right place.
			manager.sendOffset += sendlen;
			manager.writeCharacteristic.setValue(buffer);
			manager.gatt.writeCharacteristic(manager.writeCharacteristic);  
			//调用这两条又会再次触发ObuGattCallback.onCharacteristicWrite，如果不发完重复调用

			Log.d("ObuManager", "Continue send " + buffer.length + " bytes");
		}
	}  

	/**
	 * Passes the event to the handler thread as message 60965321, with status in arg1, the new
	 * state in arg2 and the gatt as obj. Discovery or cleanup then happens there rather than on
	 * the callback thread.
	 */
	@Override
	public final void onConnectionStateChange(BluetoothGatt gatt, int status,int newState) {
		// Post message
		manager.handler.obtainMessage(60965321, status, newState, gatt).sendToTarget();
		//【1、连接】【2、服务发现】，【连接成功】（创建、连接、等待、连接成功）
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			Log.i("ObuManager", "Connected to GATT server.");
		} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			Log.i("ObuManager", "Disconnected from GATT server.");
		}
		Log.i("connstate","当前的连接的状态是：" + newState);
		// This runs on every state change, a successful connect included. The flag becomes true
		// only later, in the handler's bind step after service discovery.
		manager.connected = false;
	}

	@Override
	public final void onDescriptorRead(BluetoothGatt gatt,BluetoothGattDescriptor descriptor, int status) {
		Log.d("ObuManager", "onDescriptorRead received: " + status);
	}

	@Override
	public final void onDescriptorWrite(BluetoothGatt gatt,BluetoothGattDescriptor descriptor, int status) {
		Log.d("ObuManager", "onDescriptorWrite received: " + status);
	}
	//【1、连接】【2、服务发现】，【连接成功】（创建、连接、等待、连接成功）
	@Override
	public final void onServicesDiscovered(BluetoothGatt gatt, int status)
	{
		Log.w("ObuManager", "onServicesDiscovered received: " + status);
		// Only a successful discovery posts the bind message. On any other status nothing is
		// posted, and connect() stays blocked until the connection timeout clears waiting.
		if (status == 0) {
			//打印一下收到的services
			List<BluetoothGattService> gattServices = gatt.getServices(); //获取服务
			Log.d("ObuManager", "Service size " + gattServices.size());  //数量
			for (BluetoothGattService service : gattServices) {          //打印服务
				Log.d("ObuManager", "UUID " + service.getUuid().toString() + ", type " + service.getType());
				List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics(); //打印特征
				Log.d("ObuManager", "Characteristic size " + characteristicList.size());  //数量
				for (BluetoothGattCharacteristic sent : characteristicList) {
					Log.d("ObuManager",
							"Characteristic UUID " + sent.getUuid().toString());
				}
				Log.d("ObuManager", "--------------------------");
			}
			
			
			manager.handler.obtainMessage(86245868, status, 0, gatt).sendToTarget(); //转换处理
		}
	}
}
