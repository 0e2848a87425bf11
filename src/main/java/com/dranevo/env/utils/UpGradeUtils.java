/*
 * Static upgrade helpers: a blank-string test, and the installed versionName, which falls back to
 * "0.0.0" if the lookup throws; UpdateUtil passes that name into IfUpdate.
 */
package com.dranevo.env.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpGradeUtils {

	public static boolean isNullOrEmpty(String value) {
		// The trim makes a whitespace-only string count as empty.
		return value == null || value.trim().length() == 0;
	}

	public static String getVersion(Activity mActivity) {
		String version = "0.0.0";
		// 获取packagemanager的实例
		PackageManager packageManager = mActivity.getPackageManager();
		// getPackageName()是你当前类的包名，0表示不附加额外信息
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(mActivity.getPackageName(),
					0);
			version = packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

}
