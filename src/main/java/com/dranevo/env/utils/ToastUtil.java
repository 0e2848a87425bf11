/*
 * Keeps a single Toast built on the application context, so each call replaces the shown text
 * instead of queueing a new toast.
 */
package com.dranevo.env.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类：同一个Toast反复使用，新提示替换旧提示
 */
public class ToastUtil {

	private static Toast toast;

	public static void showToast(Context context, String msg) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}
}
