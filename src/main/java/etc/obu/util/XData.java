/*
 * Static helpers for money formatting, phone-number and non-empty checks, and lenient integer
 * parsing.
 */
package etc.obu.util;

/**
 * 数据转换工具
 */
public class XData {

	/**
	 * 分转元，如 1234 得 "12.34"，null 按 0 处理
	 */
	public static String stringMoneyCentToYuan(Integer cent) {
		int c = cent == null ? 0 : cent;
		// The sign is printed separately and both parts are made absolute, so -5 gives "-0.05" and
		// 1234 gives "12.34".
		return String.format("%s%d.%02d", c < 0 ? "-" : "", Math.abs(c / 100), Math.abs(c % 100));
	}

	/**
	 * 11位、以1开头的手机号
	 */
	public static boolean isMobileNo(String mobileNo) {
		return mobileNo != null && mobileNo.matches("1\\d{10}");
	}

	/**
	 * 非空串
	 */
	public static boolean strValid(String str) {
		return str != null && str.length() > 0;
	}

	/**
	 * 十进制串转整数，不是数字时为 0
	 */
	public static int str_to_int(String str) {
		try {
			// Null input throws inside the try, so null, blank or non-numeric text all give 0;
			// surrounding spaces are trimmed first.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
