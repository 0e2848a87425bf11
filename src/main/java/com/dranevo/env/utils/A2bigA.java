/*
 * Displays typed lowercase letters as uppercase in a text field without changing the stored text.
 */
package com.dranevo.env.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框小写字母显示为大写
 */
public class A2bigA extends ReplacementTransformationMethod {

	@Override
	protected char[] getOriginal() {
		// Paired by index with the replacement array, so 'a' shows as 'A'.
		return "abcdefghijklmnopqrstuvwxyz".toCharArray();
	}

	@Override
	protected char[] getReplacement() {
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	}
}
