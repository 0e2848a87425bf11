package com.dranevo.env.recharge.btutil;

/**
 * 构造 CPU 卡与 ESAM 的 APDU
 */
public class ICCardUtility {

	/**
	 * SELECT 按文件标识选择，如 "3F00" 得 00A40000023F00
	 */
	public static CpuCardCommand selectByFileID(String fileId) {
		return new CpuCardCommand("00A4000002" + fileId.toUpperCase());
	}

	/**
	 * READ BINARY 按短文件标识读，如 (1, 0, 27) 得 00B081001B
	 */
	public static CpuCardCommand readBinary(int sfi, int offset, int length) {
		return new CpuCardCommand("00B0" + hex(0x80 | sfi) + hex(offset) + hex(length));
	}

	/**
	 * GET CHALLENGE 取 length 字节随机数，如 4 得 0084000004
	 */
	public static CpuCardCommand getChallenge(int length) {
		return new CpuCardCommand("00840000" + hex(length));
	}

	/**
	 * 带线路保护的 UPDATE BINARY，MAC 留空由主机算出后接在末尾：Lc 计入 4 字节 MAC，
	 * 如 (1, 0x1A, "01") 得 04D6811A0501
	 */
	public static CpuCardCommand updateBinaryWithEmpytMac(int sfi, int offset, String data) {
		return new CpuCardCommand("04D6" + hex(0x80 | sfi) + hex(offset) + hex(data.length() / 2 + 4)
				+ data.toUpperCase());
	}

	private static String hex(int b) {
		return String.format("%02X", b & 0xff);
	}
}
