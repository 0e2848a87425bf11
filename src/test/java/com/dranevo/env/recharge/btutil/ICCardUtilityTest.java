package com.dranevo.env.recharge.btutil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The APDUs that the OBU activation and card screens build.
 */
public class ICCardUtilityTest {

	@Test
	public void buildsSelectReadChallengeAndProtectedUpdate() {
		assertEquals("00A40000023F00", ICCardUtility.selectByFileID("3f00").getCommandString());
		// short file id in P1 with bit 8 set, offset in P2, length in Le
		assertEquals("00B081001B", ICCardUtility.readBinary(0x01, 0, 27).getCommandString());
		assertEquals("00B0960037", ICCardUtility.readBinary(0x16, 0, 0x37).getCommandString());
		assertEquals("0084000004", ICCardUtility.getChallenge(4).getCommandString());
		// Lc counts the 4 bytes of the MAC that the server appends
		assertEquals("04D6811A0501", ICCardUtility.updateBinaryWithEmpytMac(0x01, 0x1A, "01").getCommandString());
		assertEquals("04D681120D" + "202401012034010101",
				ICCardUtility.updateBinaryWithEmpytMac(1, 0x12, "20240101" + "20340101" + "01").getCommandString());
	}
}
