package standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.HashSet;
import java.util.Set;

/**
 * Test support: puts a simulated OBU in reach of the app under Robolectric. Bluetooth is on, every
 * LE scan the app starts while it is on finds the OBU a moment later, and a GATT connection to it
 * is wrapped by the OBU (Obu.attach) and reported connected a moment later, with the OBU's service
 * to discover (found a moment later too).
 */
public final class BleRadio implements AutoCloseable {

	private volatile boolean on = true;

	public static BleRadio attach(final Obu obu) {
		final BleRadio radio = new BleRadio();
		final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		final ShadowBluetoothAdapter sa = shadowOf(adapter);
		sa.setEnabled(true);
		final BluetoothDevice device = adapter.getRemoteDevice(obu.address);
		ShadowBluetoothDevice sd = shadowOf(device);
		sd.setName(obu.name);
		sd.setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
			@Override
			public void onNewGattConnection(BluetoothGatt gatt) {
				final ShadowBluetoothGatt sg = shadowOf(gatt);
				final BluetoothGattCallback cb = obu.attach(gatt, sg.getGattCallback());
				// as a radio does, the services found come a moment after the app asks for them
				sg.setGattCallback(new BluetoothGattCallback() {
					@Override
					public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
						cb.onConnectionStateChange(g, status, newState);
					}

					@Override
					public void onServicesDiscovered(final BluetoothGatt g, final int status) {
						later(new Runnable() {
							@Override
							public void run() {
								cb.onServicesDiscovered(g, status);
							}
						});
					}

					@Override
					public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
						cb.onDescriptorWrite(g, d, status);
					}

					@Override
					public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
						cb.onCharacteristicWrite(g, c, status);
					}
				});
				sg.addDiscoverableService(obu.getService());
				sg.allowCharacteristicNotification(obu.getNotifyCharacteristic());
				later(new Runnable() {
					@Override
					public void run() {
						sg.notifyConnection(obu.address);
					}
				});
			}
		});
		Thread scanner = new Thread(new Runnable() {
			@Override
			public void run() {
				Set<BluetoothAdapter.LeScanCallback> before = new HashSet<BluetoothAdapter.LeScanCallback>();
				while (radio.on) {
					Set<BluetoothAdapter.LeScanCallback> now;
					try {
						now = new HashSet<BluetoothAdapter.LeScanCallback>(sa.getLeScanCallbacks());
					} catch (RuntimeException e) {
						continue;
					}
					for (final BluetoothAdapter.LeScanCallback cb : now) {
						// as a radio does, a scan started while the adapter is off finds nothing
						if (!before.contains(cb) && adapter.isEnabled()) {
							later(new Runnable() {
								@Override
								public void run() {
									cb.onLeScan(device, -60, new byte[0]);
								}
							});
						}
					}
					before = now;
					sleep(20);
				}
			}
		});
		scanner.setDaemon(true);
		scanner.start();
		return radio;
	}

	private static void later(final Runnable r) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				sleep(150);
				r.run();
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public void close() {
		on = false;
	}
}
