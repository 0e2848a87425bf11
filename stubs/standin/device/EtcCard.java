/*
 * Device stand-in (not app code): a simulated ETC CPU card with a PBOC electronic purse, as the
 * app reads it through an OBU, an NFC phone or a USB reader. It holds the card's data (card
 * number, owner, plate, balance, transaction records) in its files:
 *   3F00/0016  owner: id, staff id, name (GBK 20), licence number (32), licence type (55 bytes)
 *   1001/0015  issue: issuer (8, bytes 4-5 "3401"), card type 22, version, network 22 01
 *              (province 34 in binary, as the Bluetooth SDKs read it), card number (8), start and
 *              end date, plate (GBK 12), user type, plate colour, vehicle class (43 bytes)
 *   1001/0018  transaction records, newest first (23 bytes each)
 *   1001/0019  toll entry record (43 bytes)
 * and answers VERIFY PIN, GET BALANCE, READ RECORD, INITIALIZE FOR LOAD and CREDIT FOR LOAD with
 * the PBOC load keys: session key = 3DES(DLK, random | online sequence | 8000), MAC1 over old
 * balance | amount | 02 | terminal, MAC2 over amount | 02 | terminal | date | time, TAC with the
 * halves of DTK xor-ed. A credit with a right MAC2 adds the amount to the balance and writes a
 * type 02 record. mac2For() is the host side of the same rule, for a server stand-in or a test.
 */
package standin.device;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EtcCard extends Icc {

	/** load key (DLK) of key index 01, known to the host that computes MAC2 */
	public static final String DLK = "3401A1B2C3D4E5F60718293A4B5C6D7E";
	static final String DTK = "2201F0E1D2C3B4A5968778695A4B3C2D";
	public static final String TERMINAL_NO = "1234567890FF";

	public final String cardNo;
	private int balance;
	private int onlineSeq = 5;
	private final byte[] pin;
	private int pinTries = 3;
	private boolean pinOk;
	private final List<byte[]> records = new ArrayList<byte[]>();
	private byte[] loadSession;
	private byte[] loadAmount;
	private byte[] loadTerminal;

	/**
	 * @param cardNo 16 hex digits of the card number; with the network "3401" in front it is
	 *               the number the app shows, e.g. "1601220100001234"
	 * @param balance in fen
	 */
	public EtcCard(String cardNo, String owner, String plate, int balance) {
		super(0x1001);
		this.cardNo = cardNo;
		this.balance = balance;
		this.pin = hex("888888");
		byte[] issue = new byte[43];
		System.arraycopy(hex("B0B2BBD534010001"), 0, issue, 0, 8);
		issue[8] = 0x22;
		issue[9] = 0x40;
		System.arraycopy(hex("2201" + cardNo), 0, issue, 10, 10);
		System.arraycopy(hex("20230101" + "20330101"), 0, issue, 20, 8);
		System.arraycopy(gbk(plate, 12, (byte) 0), 0, issue, 28, 12);
		issue[40] = 0x00;
		issue[41] = 0x00;
		issue[42] = 0x01;
		putDf(0x15, issue);
		byte[] ownerFile = new byte[55];
		System.arraycopy(gbk(owner, 20, (byte) 0), 0, ownerFile, 2, 20);
		System.arraycopy(gbk("340104198801010011", 32, (byte) 0), 0, ownerFile, 22, 32);
		putMf(0x16, ownerFile);
		byte[] entry = new byte[43];
		entry[0] = (byte) 0xAA;
		entry[1] = 0x29;
		System.arraycopy(hex("3401000101"), 0, entry, 3, 5);
		System.arraycopy(gbk(plate, 12, (byte) 0), 0, entry, 27, 12);
		putDf(0x19, entry);
	}

	/**
	 * An Anhui stored-value card "34011601220100001234" of 张三, plate 皖A12345, 100.00 yuan,
	 * with a load of 50.00 and a toll of 12.50 in its records.
	 */
	public static EtcCard sample() {
		EtcCard card = new EtcCard("1601220100001234", "张三", "皖A12345", 10000);
		card.addRecord(5000, 0x02, "20240110", "083000");
		card.addRecord(1250, 0x09, "20240112", "174512");
		return card;
	}

	public synchronized int getBalance() {
		return balance;
	}

	/**
	 * Adds a record as the newest, e.g. (2000, 0x02, "20240115", "093000") for a load of 20 yuan.
	 */
	public synchronized void addRecord(int amount, int type, String date, String time) {
		byte[] r = new byte[23];
		r[0] = (byte) (onlineSeq >> 8);
		r[1] = (byte) onlineSeq;
		r[5] = (byte) (amount >> 24);
		r[6] = (byte) (amount >> 16);
		r[7] = (byte) (amount >> 8);
		r[8] = (byte) amount;
		r[9] = (byte) type;
		System.arraycopy(hex(type == 0x02 ? TERMINAL_NO : "340100000021"), 0, r, 10, 6);
		System.arraycopy(hex(date + time), 0, r, 16, 7);
		records.add(0, r);
	}

	@Override
	byte[] process(int cla, int ins, int p1, int p2, byte[] data, int le) {
		byte[] session = loadSession;
		loadSession = null;
		if (ins == 0xA4) {
			pinOk = false;
		}
		switch (ins) {
		case 0x20:
			return verifyPin(data);
		case 0x5C:
			if (!inDf || p2 != 0x02) {
				return sw(0x6A86);
			}
			return ok(int4(balance));
		case 0xB2:
			return readRecord(p1, p2, le);
		case 0x50:
			return initializeForLoad(p2, data);
		case 0x52:
			return session != null ? creditForLoad(session, data) : sw(0x6901);
		default:
			return super.process(cla, ins, p1, p2, data, le);
		}
	}

	private byte[] verifyPin(byte[] data) {
		if (pinTries == 0) {
			return sw(0x6983);
		}
		if (Arrays.equals(data, pin)) {
			pinTries = 3;
			pinOk = true;
			return sw(SW_OK);
		}
		pinTries--;
		pinOk = false;
		return sw(pinTries == 0 ? 0x6983 : 0x63C0 | pinTries);
	}

	private byte[] readRecord(int index, int p2, int le) {
		if (!inDf) {
			return sw(0x6A82);
		}
		if ((p2 & 0x07) != 0x04) {
			return sw(0x6A86);
		}
		List<byte[]> file;
		if ((p2 >> 3) == 0x18) {
			file = records;
		} else if ((p2 >> 3) == 0x19) {
			file = new ArrayList<byte[]>();
			file.add(file(0x19));
		} else {
			return sw(0x6A82);
		}
		if (index < 1 || index > file.size()) {
			return sw(0x6A83);
		}
		byte[] r = file.get(index - 1);
		if (le != 0 && le != r.length) {
			return sw(0x6C00 | r.length);
		}
		return ok(r);
	}

	private byte[] initializeForLoad(int p2, byte[] data) {
		if (!inDf || p2 != 0x02 || data.length != 11) {
			return sw(0x6A86);
		}
		if (!pinOk) {
			return sw(0x6982);
		}
		if (data[0] != 0x01) {
			return sw(0x9403);
		}
		byte[] rnd = new byte[4];
		random.nextBytes(rnd);
		loadAmount = Arrays.copyOfRange(data, 1, 5);
		loadTerminal = Arrays.copyOfRange(data, 5, 11);
		loadSession = sessionKey(rnd, onlineSeq);
		byte[] mac1 = mac(loadSession, cat(int4(balance), loadAmount, new byte[] { 0x02 }, loadTerminal));
		return ok(cat(int4(balance), new byte[] { (byte) (onlineSeq >> 8), (byte) onlineSeq, 0x01, 0x00 }, rnd, mac1));
	}

	private byte[] creditForLoad(byte[] session, byte[] data) {
		if (data.length != 11) {
			return sw(0x6700);
		}
		byte[] dateTime = Arrays.copyOfRange(data, 0, 7);
		byte[] mac2 = mac(session, cat(loadAmount, new byte[] { 0x02 }, loadTerminal, dateTime));
		if (!Arrays.equals(mac2, Arrays.copyOfRange(data, 7, 11))) {
			return sw(0x9302);
		}
		int amount = toInt(loadAmount);
		balance += amount;
		String date = hex(dateTime, 0, 4);
		String time = hex(dateTime, 4, 3);
		addRecord(amount, 0x02, date, time);
		byte[] dtk = hex(DTK);
		byte[] tacKey = new byte[8];
		for (int i = 0; i < 8; i++) {
			tacKey[i] = (byte) (dtk[i] ^ dtk[i + 8]);
		}
		byte[] tac = mac(tacKey, cat(int4(balance), new byte[] { (byte) (onlineSeq >> 8), (byte) onlineSeq },
				loadAmount, new byte[] { 0x02 }, loadTerminal, dateTime));
		onlineSeq++;
		return ok(tac);
	}

	/**
	 * Host side: checks MAC1 of the 16 bytes that INITIALIZE FOR LOAD gave (old balance, online
	 * sequence, key version, algorithm, random, MAC1; separators are ignored) and gives MAC2 for
	 * the credit, or null when MAC1 is wrong.
	 * @param dateTime 14 digits yyyyMMddHHmmss (separators ignored)
	 */
	public static String mac2For(String initResponse, int amount, String terminalNo, String dateTime) {
		byte[] r = hex(initResponse);
		int seq = ((r[4] & 0xff) << 8) | (r[5] & 0xff);
		byte[] key = sessionKey(Arrays.copyOfRange(r, 8, 12), seq);
		byte[] term = hex(terminalNo);
		byte[] mac1 = mac(key, cat(Arrays.copyOfRange(r, 0, 4), int4(amount), new byte[] { 0x02 }, term));
		if (!Arrays.equals(mac1, Arrays.copyOfRange(r, 12, 16))) {
			return null;
		}
		byte[] mac2 = mac(key, cat(int4(amount), new byte[] { 0x02 }, term, hex(dateTime)));
		return hex(mac2, 0, 4);
	}

	private static byte[] sessionKey(byte[] rnd, int seq) {
		try {
			byte[] k = hex(DLK);
			byte[] key = Arrays.copyOf(k, 24);
			System.arraycopy(k, 0, key, 16, 8);
			Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
			return c.doFinal(cat(rnd, new byte[] { (byte) (seq >> 8), (byte) seq, (byte) 0x80, 0x00 }));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** single-DES CBC MAC, zero start, 80 00.. padding, first 4 bytes */
	private static byte[] mac(byte[] key, byte[] data) {
		try {
			Cipher c = Cipher.getInstance("DES/ECB/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
			byte[] d = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
			d[data.length] = (byte) 0x80;
			byte[] block = new byte[8];
			for (int i = 0; i < d.length; i += 8) {
				for (int j = 0; j < 8; j++) {
					block[j] ^= d[i + j];
				}
				block = c.doFinal(block);
			}
			return Arrays.copyOf(block, 4);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] int4(int v) {
		return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
	}

	private static int toInt(byte[] b) {
		return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
	}

	private static byte[] cat(byte[]... parts) {
		int n = 0;
		for (byte[] p : parts) {
			n += p.length;
		}
		byte[] out = new byte[n];
		int pos = 0;
		for (byte[] p : parts) {
			System.arraycopy(p, 0, out, pos, p.length);
			pos += p.length;
		}
		return out;
	}
}
