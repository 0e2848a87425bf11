package com.android.recharge;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 计算
 */
public class DES {

	/**
	 * 3DES MAC(PBOC/ISO 9797-1 算法3)：数据补 80 00.. 到 8 字节倍数，以 szInitData 为初值用密钥左半
	 * 做单 DES 的 CBC，最后一块再用右半解密、左半加密。
	 * @param sKey 16 字节密钥(32 位十六进制)
	 * @param szInitData 8 字节初值(16 位十六进制)
	 * @param sInData 数据(十六进制)
	 * @return 8 字节 MAC 的十六进制串
	 */
	public static String CalcTripleMac(String sKey, String szInitData, String sInData) {
		try {
			byte[] key = MyUtil.hexToBin(sKey);
			byte[] left = new byte[8];
			byte[] right = new byte[8];
			System.arraycopy(key, 0, left, 0, 8);
			System.arraycopy(key, 8, right, 0, 8);

			byte[] in = MyUtil.hexToBin(sInData);
			byte[] data = new byte[(in.length / 8 + 1) * 8];
			System.arraycopy(in, 0, data, 0, in.length);
			data[in.length] = (byte) 0x80;

			byte[] block = MyUtil.hexToBin(szInitData);
			for (int i = 0; i < data.length; i += 8) {
				for (int j = 0; j < 8; j++) {
					block[j] ^= data[i + j];
				}
				block = des(Cipher.ENCRYPT_MODE, left, block);
			}
			block = des(Cipher.DECRYPT_MODE, right, block);
			block = des(Cipher.ENCRYPT_MODE, left, block);
			return MyUtil.binToHex(block, 0, 8);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private static byte[] des(int mode, byte[] key, byte[] block) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
		cipher.init(mode, new SecretKeySpec(key, "DES"));
		return cipher.doFinal(block);
	}
}
