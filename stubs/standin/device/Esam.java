/*
 * Device stand-in (not app code): the ESAM of a simulated OBU. Its master file holds the system
 * information file EF01 (27 bytes: issuer, contract type and version, the 8-byte contract serial
 * that is the OBU id, start and end date, activation flag) and it has the application DF01 with the
 * vehicle information file EF01 (59 bytes, empty until activation writes it). It answers what Icc
 * answers (SELECT, READ BINARY, UPDATE BINARY with an unchecked MAC, GET CHALLENGE) and the read
 * of the vehicle information as ciphertext (INS B4).
 */
package standin.device;

import java.util.Arrays;

public class Esam extends Icc {

	public final String obuId;

	/**
	 * @param obuId 16 hex digits
	 * @param activated whether the activation flag (last byte of EF01) is 01
	 */
	public Esam(String obuId, boolean activated) {
		super(0xDF01);
		this.obuId = obuId;
		putMf(0x01, hex("B0B2BBD534010001" + "1001" + obuId + "20230101" + "20330101"
				+ (activated ? "01" : "00")));
		putDf(0x01, new byte[59]);
	}

	/** The OBU fetches the answer of the ciphertext read itself (GET RESPONSE): the app gets it whole. */
	@Override
	public synchronized byte[] transmit(byte[] apdu) {
		byte[] r = super.transmit(apdu);
		if (apdu.length > 1 && (apdu[1] & 0xff) == 0xB4 && r.length == 2 && (r[0] & 0xff) == 0x61) {
			return super.transmit(new byte[] { 0x00, (byte) 0xC0, 0x00, 0x00, r[1] });
		}
		return r;
	}

	/**
	 * INS B4 in DF01, data: the 8-byte challenge, then two bytes: the vehicle information file, which
	 * this stand-in answers as it is, without encrypting it.
	 */
	@Override
	byte[] process(int cla, int ins, int p1, int p2, byte[] data, int le) {
		if (ins != 0xB4) {
			return super.process(cla, ins, p1, p2, data, le);
		}
		if (!inDf) {
			return sw(0x6A82);
		}
		byte[] f = file(0x01);
		return ok(Arrays.copyOf(f, f.length));
	}
}
