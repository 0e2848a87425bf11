/*
 * Takes the first LE scan result whose device name starts with the prefix tested here and stores
 * it on the manager. It then stops the scan and cancels the scan timeout. Clearing waiting last
 * lets connect() go on to the GATT connection.
 */
package com.garbebex.obusdk.obubluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class ObuScanCallback implements BluetoothAdapter.LeScanCallback {
	
	private ObuManager manager;

	ObuScanCallback(ObuManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		
		String name = device.getName();

		// Filter
		if ((name != null) && (name.startsWith("WD017"))) {
			
			// Save device
			manager.device = device;
			
			// Stop scan
			manager.stopScan();
			manager.handler.removeMessages(11111);
			// Waiting
			manager.waiting = false;
		}
	}
}
