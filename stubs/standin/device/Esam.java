/*
 * Device stand-in (not app code): the ESAM of a simulated OBU. Its master file holds the system
 * information file EF01 (27 bytes: issuer, contract type and version, the 8-byte contract serial
 * that is the OBU id, start and end date, activation flag) and it has the application DF01. It
 * answers what Icc answers (SELECT, READ BINARY, UPDATE BINARY with an unchecked MAC, GET
 * CHALLENGE).
 */
package standin.device;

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
	}
}
