/*
 * Prepares values for fixed-width card fields: encode turns text into uppercase hex of its GBK
 * bytes, and fillSeats pads or cuts a string to an exact length.
 */
package com.dranevo.env.obuactivation;

import java.io.UnsupportedEncodingException;

/**
 * 写卡数据的转换：文字转为GBK编码的十六进制串，并补足字段长度
 */
public class ConvertUtil {

	/**
	 * 文字的GBK编码，十六进制大写，例如 "皖A" 为 "CDEE41"
	 */
	public static String encode(String s) throws UnsupportedEncodingException {
		// A null string gives the empty string rather than throwing.
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : s.getBytes("GBK")) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * 补足到 len 个字符：type 为 1 时在右边补 0（文字字段），为 0 时在左边补 0（数值字段）；过长的截去
	 */
	public static String fillSeats(String s, int len, int type) {
		StringBuilder sb = new StringBuilder(s == null ? "" : s);
		if (sb.length() > len) {
			// e.g. ("ABCDE", 3, 0) keeps the rightmost "CDE", while type 1 keeps "ABC".
			return type == 1 ? sb.substring(0, len) : sb.substring(sb.length() - len);
		}
		while (sb.length() < len) {
			if (type == 1) {
				sb.append('0');
			} else {
				sb.insert(0, '0');
			}
		}
		return sb.toString().toUpperCase();
	}
}
