/*
 * Checks that a string is exactly 11 digits starting with 1; null is rejected.
 */
package com.dranevo.env.utils;

import java.util.regex.Pattern;

/**
 * 手机号工具类
 */
public class PhoneUtils {

	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	/**
	 * 是否为11位手机号（1开头）
	 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && MOBILE.matcher(mobiles).matches();
	}
}
