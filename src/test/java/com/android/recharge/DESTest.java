package com.android.recharge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import etc.obu.data.TripleDES;

import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac;
import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.junit.Test;

/**
 * The DES rules of the OBU channel: the 3DES MAC of device authorisation and the 3DES of the
 * encrypted command layer.
 */
public class DESTest {

	private static final String KEY = "00FFEEDDCCBBAA998877665544332211";

	private static String reference(String key, String init, String data) {
		ISO9797Alg3Mac mac = new ISO9797Alg3Mac(new DESEngine(), new ISO7816d4Padding());
		mac.init(new ParametersWithIV(new KeyParameter(MyUtil.hexToBin(key)), MyUtil.hexToBin(init)));
		byte[] in = MyUtil.hexToBin(data);
		mac.update(in, 0, in.length);
		byte[] out = new byte[8];
		mac.doFinal(out, 0);
		return MyUtil.binToHex(out, 0, 8);
	}

	@Test
	public void tripleMacIsIso9797Algorithm3WithPaddingAndStartValue() {
		// 24 bytes get a whole block of padding; 21 bytes are padded within their last block
		String whole = "1122334455667788" + "0123456789ABCDEF" + "FEDCBA9876543210";
		String part = "1122334455667788" + "0123456789ABCDEF" + "FEDCBA9876";
		String init = "0000000000000000";
		assertEquals(reference(KEY, init, whole), DES.CalcTripleMac(KEY, init, whole));
		assertEquals(reference(KEY, init, part), DES.CalcTripleMac(KEY, init, part));
		String start = "A1B2C3D4E5F60718";
		assertEquals(reference(KEY, start, part), DES.CalcTripleMac(KEY, start, part));
	}

	@Test
	public void tripleDesCbcIsTheAppsTripleDesAndEcbUndoes() {
		byte[] data = MyUtil.hexToBin("1122334455667788" + "99AABBCCDDEEFF00");
		assertArrayEquals(TripleDES.encryptCBC(data, MyUtil.hexToBin(KEY)),
				TyProtocol.encryptTripleDes(1, data, data.length, KEY));
		byte[] ecb = TyProtocol.encryptTripleDes(0, data, data.length, KEY);
		// ECB encrypts each block alone: the second block does not depend on the first
		assertArrayEquals(java.util.Arrays.copyOfRange(ecb, 8, 16),
				TyProtocol.encryptTripleDes(0, java.util.Arrays.copyOfRange(data, 8, 16), 8, KEY));
		assertArrayEquals(data, TyProtocol.decryptTripleDes(0, ecb, ecb.length, KEY));
	}
}
