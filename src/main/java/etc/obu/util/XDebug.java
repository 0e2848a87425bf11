/*
 * Thin wrappers over android.util.Log at info, warn and error level with the caller's tag, while
 * print logs at debug level under one fixed tag.
 */
package etc.obu.util;

import android.util.Log;

/**
 * 调试输出
 */
public class XDebug {

	private static final String TAG = "XDebug";

	public static void log_i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void log_w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void log_e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void print(String msg) {
		Log.d(TAG, msg);
	}
}
