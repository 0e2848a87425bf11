/*
 * Wraps Android connectivity queries around the context given to the constructor: each query
 * fetches the ConnectivityManager, reads a NetworkInfo, and falls back to false or -1 when that
 * info is null, logging an error when the context is null. A separate context passed to
 * connectionRegister subscribes a receiver to connectivity-change broadcasts, and the receiver
 * logs whether mobile or Wi-Fi is up alongside the isNetworkConnected result. connectionUnregister
 * uses that stored context, so it does nothing until connectionRegister has run.
 */
package etc.obu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class XNetwork {

	private final static String TAG = "XNetwork";
	/**
	 * Context for the query methods; while it is null they log and return false or -1.
	 */
	private Context mContext = null;
	/**
	 * Context the receiver was registered on, kept so connectionUnregister can unregister from the
	 * same one.
	 */
	private Context mContextRegister = null;
	
	public XNetwork(Context ctx) {
		mContext = ctx;
	}
	private void logOut(String logStr) {
		XDebug.log_i(TAG, logStr);
	}
	private void logErr(String logStr) {
		XDebug.log_e(TAG, logStr);
	}

	/**
	 * Checks the active network with isAvailable, not isConnected as the Wi-Fi and mobile checks
	 * do, so the answers can differ.
	 */
	public boolean isNetworkConnected() {
		if (mContext != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		} else {
			logErr("isNetworkConnected: mContext=null");
		}
		return false;
	}
	public boolean isWifiConnected() {
		if (mContext != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWiFiNetworkInfo != null) {
				return mWiFiNetworkInfo.isConnected();
			}
		} else {
			logErr("isWifiConnected: mContext=null");
		}
		return false;
	}
	public boolean isMobileConnected() {
		if (mContext != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mMobileNetworkInfo != null) {
				return mMobileNetworkInfo.isConnected();
			}
		} else {
			logErr("isMobileConnected: mContext=null");
		}
		return false;
	}

	// 获取当前网络类型，无可用网络时返回-1
	public int getConnectedType() {
		if (mContext != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
				// Returns a ConnectivityManager TYPE_* constant, for example TYPE_WIFI when Wi-Fi
				// is the active network.
				return mNetworkInfo.getType();
			}
		} else {
			logErr("getConnectedType: mContext=null");
		}
		return -1;
	}

	BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = connectMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = connectMgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			// Uses mContext, not the broadcast's context, so the logged flag is false whenever
			// mContext is null.
			boolean flag = isNetworkConnected();
			// The network counts as down only when mobile and Wi-Fi are each missing or not
			// connected.
			if ((mobNetInfo == null || !mobNetInfo.isConnected())
					&& (wifiNetInfo == null || !wifiNetInfo.isConnected())) {// unconnect network
				logOut("network unconnect, flag="+flag);
			} else {
				logOut("network connect, flag="+flag);
			}
		}
	};
	public void connectionRegister(Context ctx) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		ctx.registerReceiver(connectionReceiver, intentFilter);
		// Stored after registerReceiver, so a failed registration leaves the previous context in
		// place.
		mContextRegister = ctx;
	}

	public void connectionUnregister() {
		if (connectionReceiver != null && mContextRegister != null) {
			mContextRegister.unregisterReceiver(connectionReceiver);
		}
	}

}
