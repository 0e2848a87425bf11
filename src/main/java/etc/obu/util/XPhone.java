/*
 * Answers device questions through the Context given at construction: BLE support from the package
 * manager, and the line-1 number from the telephony service.
 */
package etc.obu.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * 手机能力与信息
 */
public class XPhone {

	private Context mContext;

	public XPhone(Context context) {
		mContext = context;
	}

	/**
	 * 是否支持低功耗蓝牙(BLE4.0)
	 */
	public boolean supportBle() {
		return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	/**
	 * 本机号码
	 */
	public String getNativePhoneNumber() {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// The platform may return null or an empty string when the number is not known to the
		// device.
		return tm.getLine1Number();
	}
}
