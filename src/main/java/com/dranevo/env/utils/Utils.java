/*
 * Byte helpers for hex and big-endian integer conversion and GBK text, plus a shared double-click
 * guard and a map from point-type codes to bean classes.
 */
package com.dranevo.env.utils;

import android.util.Log;

import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Snapshot;
import com.dranevo.env.bean.Station;
import com.dranevo.env.bean.Traffic;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 字节、十六进制转换等工具方法
 */
public class Utils {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private static long lastClickTime;

	/**
	 * 字节转十六进制字符串，如 {0x34,0x01} 得 "3401"
	 */
	public static String toHexString(byte[] data) {
		if (data == null) {
			return "";
		}
		return toHexString(data, 0, data.length);
	}

	public static String toHexString(byte[] data, int offset, int length) {
		StringBuilder sb = new StringBuilder(length * 2);
		for (int i = offset; i < offset + length; i++) {
			// High nibble first, so 0x3A becomes "3A"; the mask strips the sign extension of
			// negative bytes.
			sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
		}
		return sb.toString();
	}

	/**
	 * 卡号等字节转十六进制字符串
	 */
	public static String BytesToString(byte[] data) {
		return toHexString(data);
	}

	/**
	 * 十六进制字符串转字节，忽略空格等非十六进制字符，如 "00 B2 01" 得 {0x00,0xB2,0x01}
	 */
	public static byte[] toByteArray(String hex) {
		// Every non-hex character is removed first; an odd count of digits leaves the last one
		// unused.
		String s = hex.replaceAll("[^0-9A-Fa-f]", "");
		byte[] bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}

	/**
	 * 大端字节转整数
	 */
	public static int toInt(byte[] data) {
		return toInt(data, 0, data.length);
	}

	public static int toInt(byte[] data, int offset, int length) {
		int n = 0;
		for (int i = offset; i < offset + length; i++) {
			// Big-endian: {0x01, 0x02} gives 258; with more than four bytes the earliest shift
			// out.
			n = (n << 8) | (data[i] & 0xFF);
		}
		return n;
	}

	/**
	 * 整数转4字节（大端）
	 */
	public static byte[] int2byteArray(int n) {
		return new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n};
	}

	/**
	 * 整数转2字节（大端），如交易序号
	 */
	public static byte[] int2byteArray2(int n) {
		// Only the low 16 bits are kept: 258 gives {0x01, 0x02}.
		return new byte[]{(byte) (n >> 8), (byte) n};
	}

	/**
	 * GBK编码的字节转字符串，遇到补位的0x00或0xFF结束
	 */
	public static String HexToGBK(byte[] data) {
		int end = 0;
		// Text ends at the first 0x00 or 0xFF padding byte, or at the array end.
		while (end < data.length && data[end] != 0 && data[end] != (byte) 0xFF) {
			end++;
		}
		try {
			return new String(data, 0, end, "GBK");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * 打印缓冲区的前length个字节，返回每字节后带空格的十六进制字符串，如 "00 C0 00 00 04 "
	 */
	public static String logBuffer(byte[] buffer, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(toHexString(buffer, i, 1)).append(' ');
		}
		String hex = sb.toString();
		Log.d("Utils", hex);
		return hex;
	}

	/**
	 * 两次点击间隔小于interval毫秒时返回true
	 */
	public static boolean isFastDoubleClick(long interval) {
		long time = System.currentTimeMillis();
		// lastClickTime is shared by all callers and only moves on an accepted click: with
		// interval 500, clicks at 1000 and 1300 ms make the second return true and keep 1000.
		if (time - lastClickTime < interval) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * ETC车辆已认证
	 */
	public static boolean isValidate(int isValidate, int isEtc) {
		return isValidate == 1 && isEtc == 1;
	}

	/**
	 * 地图点类型对应的实体：A交通事件，B1收费站，B2服务区，B3客服网点，C1快照
	 */
	public static Class<?> getClass(String type) {
		String t = StringUtil.removeNull(type);
		// Any code starting with A maps to Traffic; unknown codes, including empty, fall back to
		// Map.
		if (t.startsWith("A")) {
			return Traffic.class;
		} else if (t.equals("B1")) {
			return Station.class;
		} else if (t.equals("B2")) {
			return ServiceArea.class;
		} else if (t.equals("B3")) {
			return CustomerService.class;
		} else if (t.equals("C1")) {
			return Snapshot.class;
		}
		return Map.class;
	}
}
