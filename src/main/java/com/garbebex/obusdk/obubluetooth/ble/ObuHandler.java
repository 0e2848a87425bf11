/*
 * Runs on the manager's handler thread and carries out the timeouts and connection steps that the
 * manager and GATT callbacks post, each picked by its message code. The timeout cases clear
 * manager.waiting to release a caller blocked in waitWhileBusy. The connection-state case starts
 * service discovery or closes the link. The bind case finds the service and its two
 * characteristics, turns on notifications and marks the manager connected. A connect thus runs
 * from scan to connectGatt, then state change, discovery and bind.
 */
package com.garbebex.obusdk.obubluetooth.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.UUID;

final class ObuHandler extends Handler {
	
	private ObuManager manager;
	
	public ObuHandler(ObuManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		
		// Scan device timeout
		case 11111:
			// On scan timeout the device is cleared, so connect() finds no device and returns
			// false without trying a GATT connection.
			Log.d("ObuManager", "scan bluetooth device timeout");
			manager.connected = false;
			// Stop scan
			manager.stopScan();
			// Waiting
			manager.waiting = false;
			manager.device = null;
			break;
		
		// Send command timeout
		case 76508921:
			// While retries remain and the link is up, the timer is re-armed and the whole
			// sendBuffer is written again from its first packet. With the default maxRetries of 1,
			// a command gets one resend, and the next timeout releases sendCommand with whatever
			// has been received.
			if ((manager.resendCount < manager.maxRetries) && (manager.isConnected())) {
				
				manager.handler.removeMessages(76508921);
				manager.handler.sendEmptyMessageDelayed(76508921, manager.timeout);
				manager.resendCount++;
				Log.d("ObuManager", "Resend to BLE " + manager.resendCount);
				manager.writeFirstPacket(manager.sendBuffer);
			} else {
				Log.d("ObuManager", "Send data timeout ");
				manager.waiting = false;
			}
			break;
		
		// Connecting timeout
		case 98632014:
			// Closing and dropping the gatt makes isConnected() false, so connect() returns false
			// once waiting is cleared.
			if (manager.gatt != null) {
				Log.i("ObuManager", "Connect failed " + manager.gatt.getDevice().getName());
				manager.gatt.close();
				manager.gatt = null;
			}
			manager.connected = false;
			manager.waiting = false;
			break;
		
		// Connection task
		case 60965321:
			// Get GATT
			int newState = msg.arg2;
			manager.gatt = (BluetoothGatt) msg.obj;
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// Discovery finishes in onServicesDiscovered, which posts the bind message handled
				// below.
				manager.gatt.discoverServices();  //触发服务发现，触发
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				if (manager.gatt != null) {
					Log.i("ObuManager", "Disconnected " + manager.gatt.getDevice().getName());
					manager.gatt.close();
					manager.gatt = null;
				}
				manager.connected = false;
			}
			break;
		
		// Bind services
		case 86245868:
			// If the service is not found, this step only logs. waiting stays set, so connect()
			// blocks until the connect timeout releases it.
			BluetoothGattService serv = manager.gatt.getService(UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb"));  //0000fee9-0000-1000-8000-00805f9b34fb ,这个服务的UUID
			
			if (serv != null) {
				//过滤服务，可能有多个特征
				manager.writeCharacteristic = serv.getCharacteristic(UUID.fromString("d44bc439-abfd-45a2-b575-925416129600"));
				manager.readCharacteristic = serv.getCharacteristic(UUID.fromString("d44bc439-abfd-45a2-b575-925416129601"));
				
				// A missing characteristic also leaves waiting set, so the connect timeout later
				// closes the gatt and connect() returns false.
				if (manager.writeCharacteristic == null) {
					Log.e("ObuManager", "Can not get Write Characteristic");
					break;
				}
				
				if (manager.readCharacteristic == null) {
					Log.e("ObuManager", "Can not get Read Characteristic");
					break;
				}
				Log.d("ObuManager", "Writer: type " + manager.writeCharacteristic.getWriteType() + ", "
						+ manager.writeCharacteristic.getDescriptors().size());
				Log.d("ObuManager", "Reader: type " + manager.readCharacteristic.getWriteType() + ", "
						+ manager.readCharacteristic.getDescriptors().size());
				
				// Open notification for reader
				if (manager.gatt.setCharacteristicNotification(manager.readCharacteristic, true)) {
					List<BluetoothGattDescriptor> descriptors = manager.readCharacteristic.getDescriptors();
					if ((descriptors != null) && (descriptors.size() > 0)) {
						for (BluetoothGattDescriptor descriptor : descriptors) {	
							
							// Each descriptor of the read characteristic gets the
							// enable-notification value, so replies reach onCharacteristicChanged.
							descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
							manager.gatt.writeDescriptor(descriptor);
						}
					}
				}
				
				Log.i("ObuManager", "Connected " + manager.gatt.getDevice().getName());
				// Setting connected before clearing waiting means connect() reads true from
				// isConnected() once it wakes.
				manager.connected = true;
				manager.waiting = false;
			} else {
				Log.e("ObuManager", "Can not get Service, UUID 0000fee9-0000-1000-8000-00805f9b34fb");
			}
			break;
		}
	}
}
