package com.android.recharge;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 命令的加密层与设备认证。认证两步得到会话密钥后，打开加密标志，命令与应答的数据用会话密钥
 * 3DES-CBC 加解密(数据先补 80 00.. 到 8 字节倍数)。
 */
public class TyProtocol {

	private static boolean mEncryptFlag = false;
	private static String mSessionKey = null;

	public static void setEncryptFlag(boolean flag) {
		mEncryptFlag = flag;
	}

	public static void setSessionKey(String key) {
		mSessionKey = key;
	}

	/**
	 * @param mode 0 为 ECB，其它为 CBC(初值全 0)
	 * @param sKey 16 字节密钥的十六进制串
	 */
	public static byte[] encryptTripleDes(int mode, byte[] data, int len, String sKey) {
		return tripleDes(Cipher.ENCRYPT_MODE, mode, data, len, sKey);
	}

	public static byte[] decryptTripleDes(int mode, byte[] data, int len, String sKey) {
		return tripleDes(Cipher.DECRYPT_MODE, mode, data, len, sKey);
	}

	private static byte[] tripleDes(int opmode, int mode, byte[] data, int len, String sKey) {
		try {
			byte[] k = MyUtil.hexToBin(sKey);
			byte[] key = new byte[24];
			System.arraycopy(k, 0, key, 0, 16);
			System.arraycopy(k, 0, key, 16, 8);
			Cipher cipher;
			if (mode == 0) {
				cipher = Cipher.getInstance("DESede/ECB/NoPadding");
				cipher.init(opmode, new SecretKeySpec(key, "DESede"));
			} else {
				cipher = Cipher.getInstance("DESede/CBC/NoPadding");
				cipher.init(opmode, new SecretKeySpec(key, "DESede"), new IvParameterSpec(new byte[8]));
			}
			return cipher.doFinal(data, 0, len);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 认证第一步：送出 RND11 与 D12(16 字节)，OBU 回 D11、ESAM 编号、RND22、D21 各 8 字节
	 */
	public static boolean deviceAuthorize1(byte[] rnd, byte[] D11, byte[] esamId, byte[] RND22, byte[] D21) {
		FrameInfo ack = BleApi.doCommand(ObuApi.CMD_AUTHORIZE_1, rnd);
		if (ack == null || ack.Status != 0 || ack.Length < 32) {
			return false;
		}
		System.arraycopy(ack.Data, 0, D11, 0, 8);
		System.arraycopy(ack.Data, 8, esamId, 0, 8);
		System.arraycopy(ack.Data, 16, RND22, 0, 8);
		System.arraycopy(ack.Data, 24, D21, 0, 8);
		return true;
	}

	/**
	 * 认证第二步：送出 D22，OBU 核对后回状态
	 */
	public static boolean deviceAuthorize2(byte[] D22) {
		FrameInfo ack = BleApi.doCommand(ObuApi.CMD_AUTHORIZE_2, D22);
		return ack != null && ack.Status == 0;
	}

	/**
	 * 发命令收应答；加密标志打开且已有会话密钥时加解密数据
	 * @return 应答数据，通信失败或 OBU 回错误状态时为 null
	 */
	static byte[] transceive(int cmdCode, byte[] data) {
		boolean encrypt = mEncryptFlag && mSessionKey != null;
		if (encrypt) {
			byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
			padded[data.length] = (byte) 0x80;
			data = encryptTripleDes(1, padded, padded.length, mSessionKey);
			if (data == null) {
				return null;
			}
		}
		FrameInfo ack = BleApi.doCommand(cmdCode, data);
		if (ack == null || ack.Status != 0) {
			return null;
		}
		byte[] out = Arrays.copyOf(ack.Data, ack.Length);
		if (encrypt) {
			out = decryptTripleDes(1, out, out.length, mSessionKey);
			if (out == null) {
				return null;
			}
			int end = out.length - 1;
			while (end >= 0 && out[end] == 0) {
				end--;
			}
			out = Arrays.copyOf(out, end < 0 ? 0 : end);
		}
		return out;
	}
}
