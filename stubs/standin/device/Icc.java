/*
 * Device stand-in (not app code): a simulated ISO 7816 chip as found in an ETC card or an OBU's
 * ESAM. It holds transparent files by short file id in the master file (3F00) and in one
 * application directory, and answers SELECT by file id, READ BINARY and UPDATE BINARY by short
 * file id, GET CHALLENGE and GET RESPONSE. Subclasses add their own commands.
 */
package standin.device;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Icc {

	static final int SW_OK = 0x9000;

	private final Map<Integer, byte[]> mfFiles = new HashMap<Integer, byte[]>();
	private final Map<Integer, byte[]> dfFiles = new HashMap<Integer, byte[]>();
	private final int dfId;
	/** true while the application directory is selected, false in the master file */
	boolean inDf;
	byte[] challenge;
	private byte[] pendingResponse;
	final SecureRandom random = new SecureRandom();

	Icc(int dfId) {
		this.dfId = dfId;
	}

	void putMf(int sfi, byte[] content) {
		mfFiles.put(sfi, content);
	}

	void putDf(int sfi, byte[] content) {
		dfFiles.put(sfi, content);
	}

	byte[] file(int sfi) {
		return (inDf ? dfFiles : mfFiles).get(sfi);
	}

	/**
	 * One command APDU in, one response APDU (data and status word) out.
	 */
	public synchronized byte[] transmit(byte[] apdu) {
		if (apdu.length < 4) {
			return sw(0x6700);
		}
		int cla = apdu[0] & 0xff;
		int ins = apdu[1] & 0xff;
		int p1 = apdu[2] & 0xff;
		int p2 = apdu[3] & 0xff;
		int lc = apdu.length > 5 ? apdu[4] & 0xff : 0;
		byte[] data = apdu.length > 5 ? Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + lc)) : new byte[0];
		int le = apdu.length == 5 ? apdu[4] & 0xff : (apdu.length > 5 + lc ? apdu[5 + lc] & 0xff : 0);
		if (ins == 0xC0 && cla == 0x00) {
			byte[] r = pendingResponse;
			pendingResponse = null;
			if (r == null) {
				return sw(0x6985);
			}
			return r;
		}
		pendingResponse = null;
		byte[] r = process(cla, ins, p1, p2, data, le);
		// T=0 style: a command that carries data and returns data but sent no Le gets 61xx and its
		// data through GET RESPONSE.
		if (apdu.length == 5 + lc && lc > 0 && r.length > 2) {
			pendingResponse = r;
			return sw(0x6100 | (r.length - 2));
		}
		return r;
	}

	byte[] process(int cla, int ins, int p1, int p2, byte[] data, int le) {
		switch (ins) {
		case 0xA4:
			return select(p1, data);
		case 0xB0:
			return readBinary(p1, p2, le);
		case 0xD6:
			return updateBinary(cla, p1, p2, data);
		case 0x84:
			challenge = new byte[le == 0 ? 8 : le];
			random.nextBytes(challenge);
			return ok(challenge);
		default:
			return sw(0x6D00);
		}
	}

	private byte[] select(int p1, byte[] data) {
		if (p1 != 0x00 || data.length != 2) {
			return sw(0x6A82);
		}
		int fid = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
		if (fid == 0x3F00) {
			inDf = false;
			return sw(SW_OK);
		}
		if (fid == dfId) {
			inDf = true;
			return sw(SW_OK);
		}
		return sw(0x6A82);
	}

	private byte[] readBinary(int p1, int offset, int le) {
		if ((p1 & 0x80) == 0) {
			return sw(0x6981);
		}
		byte[] f = file(p1 & 0x1f);
		if (f == null) {
			return sw(0x6A82);
		}
		if (offset > f.length) {
			return sw(0x6B00);
		}
		int n = le == 0 ? f.length - offset : le;
		if (offset + n > f.length) {
			return sw(0x6700);
		}
		return ok(Arrays.copyOfRange(f, offset, offset + n));
	}

	/**
	 * UPDATE BINARY by short file id; with CLA 04 the last 4 data bytes are the MAC of the line
	 * protection, which this stand-in does not check.
	 */
	private byte[] updateBinary(int cla, int p1, int offset, byte[] data) {
		byte[] f = (p1 & 0x80) == 0 ? null : file(p1 & 0x1f);
		if (f == null) {
			return sw(0x6A82);
		}
		int n = cla == 0x04 ? data.length - 4 : data.length;
		if (n < 0 || offset + n > f.length) {
			return sw(0x6700);
		}
		System.arraycopy(data, 0, f, offset, n);
		return sw(SW_OK);
	}

	static byte[] sw(int sw) {
		return new byte[] { (byte) (sw >> 8), (byte) sw };
	}

	static byte[] ok(byte[] data) {
		byte[] r = Arrays.copyOf(data, data.length + 2);
		r[data.length] = (byte) 0x90;
		r[data.length + 1] = 0x00;
		return r;
	}

	static byte[] hex(String s) {
		s = s.replaceAll("[^0-9A-Fa-f]", "");
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	static String hex(byte[] b, int off, int len) {
		StringBuilder sb = new StringBuilder();
		for (int i = off; i < off + len; i++) {
			sb.append(String.format("%02X", b[i] & 0xff));
		}
		return sb.toString();
	}

	static byte[] gbk(String s, int len, byte pad) {
		byte[] b = new byte[len];
		Arrays.fill(b, pad);
		try {
			byte[] t = s.getBytes("GBK");
			System.arraycopy(t, 0, b, 0, Math.min(t.length, len));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return b;
	}
}
