/*
 * Logs at info or error level, tagging each message with the simple class name of the object
 * passed in.
 */
package com.dranevo.env.utils;

import android.util.Log;

/**
 * 日志工具类：以调用对象的类名为TAG
 */
public class LogUtil {

	public static void i(Object obj, String msg) {
		Log.i(obj.getClass().getSimpleName(), msg);
	}

	public static void e(Object obj, String msg) {
		Log.e(obj.getClass().getSimpleName(), msg);
	}
}
