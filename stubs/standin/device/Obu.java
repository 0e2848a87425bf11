/*
 * Device stand-in (not app code): a simulated Bluetooth LE OBU with an ETC card inserted and its
 * own ESAM. Two kinds, as the app knows them:
 *   JY  service FF12, write FF01, notify FF02; frames 33 | seq (80 on the first) | command or
 *       status | frames still to come | length | data | xor. Commands A1 handshake (answers its
 *       version), A2 disconnect, A3 OBU info (id, battery, version), A4 card APDU, A5 ESAM APDU;
 *       anything else gets status 6D.
 *   WQ  name WD017..., service FEE9, write ...9600, notify ...9601; frames 33 | seq | chunk
 *       marker | length | data | xor. A command whose payload is LEN(2) 80 L 01 Lc APDU goes to
 *       the ESAM; an empty payload answers the card information (0015 file, balance, 0016 file)
 *       that the OBU reads from the card; anything else gets status 01. Answers have a 9-byte
 *       head: 80, status, six zero bytes, length of the first block.
 * attach() wraps the app's BluetoothGattCallback on the GATT connection to this OBU: a write of at
 * most 20 bytes (one BLE packet) to the write characteristic goes to the OBU, whose answer comes back a little later, from the OBU's
 * own thread, as notifications of the notify characteristic: the JY answer's frames in one
 * notification, the WQ answer in notifications of at most 20 bytes.
 */
package standin.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Obu {

	public static final int JY = 0;
	public static final int WQ = 1;

	private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	public final int kind;
	public final String name;
	public final String address;
	public final EtcCard card;
	public final Esam esam;

	private final BluetoothGattService service;
	private final BluetoothGattCharacteristic writeChar;
	private final BluetoothGattCharacteristic notifyChar;
	private final ExecutorService radio = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "obu radio");
			t.setDaemon(true);
			return t;
		}
	});
	private final ByteArrayOutputStream in = new ByteArrayOutputStream();
	private final ByteArrayOutputStream command = new ByteArrayOutputStream();
	private int commandCode;
	private int commandSeq;
	private int wqSeq;
	private boolean wqMore;

	public Obu(int kind, EtcCard card, Esam esam) {
		this.kind = kind;
		this.card = card;
		this.esam = esam;
		String base = kind == JY ? "0000FF%s-0000-1000-8000-00805F9B34FB" : null;
		UUID s = kind == JY ? UUID.fromString(String.format(base, "12"))
				: UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
		UUID w = kind == JY ? UUID.fromString(String.format(base, "01"))
				: UUID.fromString("d44bc439-abfd-45a2-b575-925416129600");
		UUID n = kind == JY ? UUID.fromString(String.format(base, "02"))
				: UUID.fromString("d44bc439-abfd-45a2-b575-925416129601");
		name = kind == JY ? "GV-OBU " + esam.obuId.substring(12) : "WD017-" + esam.obuId.substring(12);
		address = kind == JY ? "00:17:EA:00:00:01" : "00:17:EA:00:00:02";
		service = new BluetoothGattService(s, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		writeChar = new BluetoothGattCharacteristic(w, BluetoothGattCharacteristic.PROPERTY_WRITE
				| BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
		notifyChar = new BluetoothGattCharacteristic(n, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
				BluetoothGattCharacteristic.PERMISSION_READ);
		notifyChar.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_READ
				| BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(writeChar);
		service.addCharacteristic(notifyChar);
	}

	public BluetoothGattService getService() {
		return service;
	}

	public BluetoothGattCharacteristic getNotifyCharacteristic() {
		return notifyChar;
	}

	/**
	 * Wraps the app's callback of a GATT connection to this OBU.
	 */
	public BluetoothGattCallback attach(final BluetoothGatt gatt, final BluetoothGattCallback app) {
		return new BluetoothGattCallback() {
			@Override
			public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
				app.onConnectionStateChange(g, status, newState);
			}

			@Override
			public void onServicesDiscovered(BluetoothGatt g, int status) {
				app.onServicesDiscovered(g, status);
			}

			@Override
			public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
				app.onDescriptorWrite(g, d, status);
			}

			@Override
			public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
				// a write longer than the 20 bytes of a BLE packet does not reach the OBU
				if (c.getUuid().equals(writeChar.getUuid()) && c.getValue().length <= 20) {
					final List<byte[]> answer = receive(c.getValue());
					if (!answer.isEmpty()) {
						radio.execute(new Runnable() {
							@Override
							public void run() {
								sleep(60);
								for (byte[] packet : answer) {
									synchronized (notifyChar) {
										notifyChar.setValue(packet);
										app.onCharacteristicChanged(gatt, notifyChar);
									}
								}
							}
						});
					}
				}
				app.onCharacteristicWrite(g, c, status);
			}
		};
	}

	/**
	 * Takes written bytes; gives the notifications of the answer once a whole command is in.
	 */
	synchronized List<byte[]> receive(byte[] value) {
		in.write(value, 0, value.length);
		List<byte[]> out = new ArrayList<byte[]>();
		byte[] buf = in.toByteArray();
		int pos = 0;
		while (true) {
			while (pos < buf.length && buf[pos] != 0x33) {
				pos++;
			}
			int head = kind == JY ? 5 : 4;
			if (buf.length - pos < head) {
				break;
			}
			int len = kind == JY ? (buf[pos + 4] & 0xff) + ((buf[pos + 3] & 0x80) != 0 ? 256 : 0) : buf[pos + 3] & 0xff;
			if (buf.length - pos < head + len + 1) {
				break;
			}
			byte[] frame = Arrays.copyOfRange(buf, pos, pos + head + len + 1);
			pos += frame.length;
			out.addAll(kind == JY ? jyFrame(frame) : wqFrame(frame));
		}
		in.reset();
		in.write(buf, pos, buf.length - pos);
		return out;
	}

	private List<byte[]> jyFrame(byte[] f) {
		if ((f[1] & 0x80) != 0) {
			command.reset();
			commandSeq = f[1] & 0x7f;
			commandCode = f[2] & 0xff;
		}
		command.write(f, 5, f.length - 6);
		if ((f[3] & 0x7f) != 0) {
			return new ArrayList<byte[]>();
		}
		byte[] data = command.toByteArray();
		int status = 0;
		byte[] answer;
		switch (commandCode) {
		case 0xA1:
			answer = "GV-OBU V1.0".getBytes();
			break;
		case 0xA2:
			answer = new byte[0];
			break;
		case 0xA3:
			answer = Icc.hex(esam.obuId + "00" + Icc.hex("V1.0".getBytes(), 0, 4));
			break;
		case 0xA4:
			answer = card.transmit(data);
			break;
		case 0xA5:
			answer = esam.transmit(data);
			break;
		default:
			status = 0x6D;
			answer = new byte[0];
		}
		// all frames of the answer go out in one notification
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int count = Math.max(1, (answer.length + 13) / 14);
		for (int i = 0; i < count; i++) {
			int len = Math.min(14, answer.length - i * 14);
			byte[] p = new byte[len + 6];
			p[0] = 0x33;
			p[1] = (byte) (i == 0 ? commandSeq | 0x80 : commandSeq);
			p[2] = (byte) status;
			p[3] = (byte) (count - 1 - i);
			p[4] = (byte) len;
			System.arraycopy(answer, i * 14, p, 5, len);
			p[len + 5] = xor(p, 0, len + 5);
			out.write(p, 0, p.length);
		}
		List<byte[]> packets = new ArrayList<byte[]>();
		packets.add(out.toByteArray());
		return packets;
	}

	private List<byte[]> wqFrame(byte[] f) {
		if ((f[2] & 0x80) != 0 || !wqMore) {
			command.reset();
		}
		wqMore = (f[2] & 0x7f) != 0;
		command.write(f, 4, f.length - 5);
		if (wqMore) {
			return new ArrayList<byte[]>();
		}
		byte[] p = command.toByteArray();
		byte[] answer;
		if (p.length == 0) {
			answer = wqCardInformation();
		} else if (p.length >= 6 && (p[2] & 0xff) == 0x80 && p[4] == 0x01) {
			byte[] r = esam.transmit(Arrays.copyOfRange(p, 6, Math.min(p.length, 6 + (p[5] & 0xff))));
			answer = wqAnswer(0, r.length, r);
		} else {
			answer = wqAnswer(1, 0, new byte[0]);
		}
		List<byte[]> out = new ArrayList<byte[]>();
		int chunks = answer.length / 95 + 1;
		for (int i = 0; i < chunks; i++) {
			int len = Math.min(95, answer.length - i * 95);
			byte[] fr = new byte[len + 5];
			fr[0] = 0x33;
			fr[1] = (byte) wqSeq++;
			fr[2] = (byte) (chunks > 1 && i == 0 ? (chunks - 1) | 0x80 : chunks - 1 - i);
			fr[3] = (byte) len;
			System.arraycopy(answer, i * 95, fr, 4, len);
			fr[len + 4] = xor(fr, 1, len + 3);
			// each frame goes out in notifications of at most 20 bytes
			for (int j = 0; j < fr.length; j += 20) {
				out.add(Arrays.copyOfRange(fr, j, Math.min(fr.length, j + 20)));
			}
		}
		return out;
	}

	/** the card information the WQ OBU reads from its card: 0015, balance, 0016 */
	private byte[] wqCardInformation() {
		card.transmit(Icc.hex("00A40000023F00"));
		byte[] owner = card.transmit(Icc.hex("00B0960037"));
		card.transmit(Icc.hex("00A40000021001"));
		byte[] info = card.transmit(Icc.hex("00B095002B"));
		byte[] balance = card.transmit(Icc.hex("805C000204"));
		if (info.length != 45 || balance.length != 6 || owner.length != 57) {
			return wqAnswer(1, 0, new byte[0]);
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write(info, 0, info.length);
		b.write(balance, 0, balance.length);
		b.write(new byte[] { 0x37, 0, 0, 0 }, 0, 4);
		b.write(owner, 0, owner.length);
		byte[] body = b.toByteArray();
		return wqAnswer(0, 43, body);
	}

	private static byte[] wqAnswer(int status, int firstLength, byte[] body) {
		byte[] a = new byte[9 + body.length];
		a[0] = (byte) 0x80;
		a[1] = (byte) status;
		a[8] = (byte) firstLength;
		System.arraycopy(body, 0, a, 9, body.length);
		return a;
	}

	private static byte xor(byte[] b, int off, int len) {
		byte x = 0;
		for (int i = off; i < off + len; i++) {
			x ^= b[i];
		}
		return x;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
