/*
 * Base activity that provides a shared progress dialog, a background task that calls methods
 * through MethodObject, and runtime permission handling. Subclasses show and hide mDialog with
 * showDialog_s and hiddenDialog_s. MyAsyncTask dismisses the same dialog when its work ends,
 * stores the result in p_result and then runs the callback. requestPermission records the request
 * code, then either calls permissionSuccess at once or asks the system for the missing
 * permissions. onRequestPermissionsResult then leads to permissionSuccess, or to permissionFail
 * plus a settings prompt. Each instance registers with ActivityManagerUtils in onCreate and
 * unregisters in finish.
 */
package com.ralravel.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.service.RepositoryService;
import com.dranevo.env.service.impl.XytxServiceImpl;
import com.dranevo.env.utils.ActivityManagerUtils;
import com.dranevo.env.utils.JsonUtil;
import com.dranevo.env.utils.MethodObject;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseAppCompatActivity extends AppCompatActivity {
	protected ProgressDialog mDialog;
	/**
	 * Dialog id that onCreateDialog recognises; no other id produces a dialog.
	 */
	protected final int DIALOG1_KEY = 0;
	/**
	 * 异步任务返回对象
	 */
	protected Object p_result = null;
	/**
	 * 等待中文案
	 */
	protected String waitMsg = "数据交互中，请稍候...";

	protected boolean hasData = false;
	private MyApplication myApplication;
	private final String TAG = "MPermissions";
	/**
	 * Overwritten by each requestPermission call, so only the result of the latest request is
	 * handled and results with older codes are ignored.
	 */
	private int REQUEST_CODE_PERMISSION = 0x00099;
	public String callPhoneNumber = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 被系统重建时回到首页
		if (savedInstanceState != null) {
			// The flags clear the whole task; this activity still goes on to register itself
			// below.
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		ActivityManagerUtils.getInstance().addActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}
	@Override
	public Resources getResources() {
		// Every call replaces the configuration with defaults (for example fontScale 1), so the
		// system font size setting does not change the layout.
		Resources res =  super.getResources();
		Configuration config =new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config,res.getDisplayMetrics() );
		return res;
	}

	public void setWaitMsg(String msg) {
		// Also used as the initial text for dialogs created later in onCreateDialog or
		// showDialog_s.
		waitMsg = msg;
		if (mDialog != null) {
			mDialog.setMessage(msg);
		}
	}

	public void showDialog_s(String msg) {

		// Reuses the dialog if it exists, shown if hidden. When none exists, a new dialog
		// becomes mDialog.
		if (mDialog != null) {
			mDialog.setMessage(msg);
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		} else {
			mDialog = new ProgressDialog(this);
			mDialog.setMessage(waitMsg);
			mDialog.setIndeterminate(true);
			// Cancelable, so the back key can dismiss the dialog while work is still running.
			mDialog.setCancelable(true);
			mDialog.setMessage(msg);
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}
	}

	public void hiddenDialog_s() {
		if (mDialog != null) {
			// Dismisses without clearing mDialog, so the next showDialog_s reuses the same
			// instance.
			mDialog.dismiss();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DIALOG1_KEY: {
				// Assigned to mDialog so the managed dialog is the same one that hiddenDialog_s
				// and MyAsyncTask dismiss.
				mDialog = new ProgressDialog(this);
				mDialog.setMessage(waitMsg);
				mDialog.setIndeterminate(true);
				mDialog.setCancelable(true);
				return mDialog;
			}
		}
		return null;
	}

	@Override
	public void finish() {
		super.finish();
		// Unregisters after the superclass finish, mirroring the registration in onCreate.
		ActivityManagerUtils.getInstance().removeActivityByList(this);
	}

	public XytxServiceImpl getService() {
		MyApplication app = (MyApplication) getApplication();
		// Creates the service from the application's HTTP client on every call; nothing is cached
		// here.
		return RepositoryService.getService(app.getHttpClient());
	}

	public MyApplication getMyApplication() {
		// The application object is fetched once and cached for later calls.
		if (myApplication == null) {
			myApplication = (MyApplication) getApplication();
		}
		return myApplication;
	}

	protected void rootViewDisplay(boolean hasData, PullToRefreshListView listview) {
		if (hasData) {
			// With data the list gets a plain grey background; without data a placeholder drawable
			// is shown instead.
			listview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			listview.setBackgroundResource(R.drawable.zanwu);
		}
	}

	/**
	 * Runs one method off the main thread and then a callback on it. The name-based constructors
	 * look up both methods on the given object; the three-argument one leaves both parameters as
	 * empty strings, and the four-argument one passes the same parameter to both.
	 */
	protected class MyAsyncTask extends AsyncTask<String, Object, Object> {
		private MethodObject _callMe;// 调用方法
		private MethodObject _callbackMe;// 回调方法
		private String _callParam = "";// 调用参数
		private String _callbackParam = "";// 回调参数
		private Object resultData;

		public MyAsyncTask(MethodObject callMe, String callParam) {
			_callMe = callMe;
			_callParam = callParam;
		}

		public MyAsyncTask(MethodObject callMe, String callParam, MethodObject callbackMe, String callbackParam) {
			_callMe = callMe;
			_callParam = callParam;
			_callbackMe = callbackMe;
			// With the two-argument constructor _callbackMe stays null, so onPostExecute goes to
			// its catch block and returns before the status toast.
			_callbackParam = callbackParam;
		}

		public MyAsyncTask(Object methodObject, String callMethodName, String callBackMethodName) {
			_callMe = MethodObject.function(methodObject, callMethodName);
			_callbackMe = MethodObject.function(methodObject, callBackMethodName);
		}

		public MyAsyncTask(Object methodObject, String callMethodName, String callBackMethodName, String callParam) {
			_callMe = MethodObject.function(methodObject, callMethodName);
			_callbackMe = MethodObject.function(methodObject, callBackMethodName);
			_callParam = callParam;
			_callbackParam = callParam;
		}

		@Override
		protected Object doInBackground(String... params) {
			Object result = null;
			try {
				// Cleared before each call so a message left over from an earlier call is not
				// shown after this one.
				JsonUtil.message = "";
				// Arguments given to execute are not used; the call always receives _callParam,
				// and any exception leaves the result null.
				result = _callMe.invoke(_callParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onCancelled() {// 任务取消时调用此方法
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				// The dialog is dismissed and p_result set before the callback, so the callback
				// can read the result with the dialog already gone.
				if (mDialog != null) {
					mDialog.dismiss();
				}
				p_result = result;
				resultData = result;
				_callbackMe.invoke(_callbackParam);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			try {
				// Example: status "500" with a non-empty message shows a toast; status "200", or
				// an empty message, shows nothing. Errors here are ignored.
				if (!StringUtil.removeNull(JsonUtil.status).equals("200")
						&& !StringUtil.removeNull(JsonUtil.message).equals("")) {
					ToastUtil.showToast(getApplicationContext(),
							StringUtil.removeNull(JsonUtil.message));
				}
			} catch (Exception e) {
			}
		}

		@Override
		protected void onPreExecute() {// 任务启动时调用此方法
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Object... values) {// 更新任务执行进度，此方法被publishProgress方法触发。
			super.onProgressUpdate(values);
		}

		/**
		 * 此方法用于开启一个进度条提示框
		 */
		protected void showDialog() {
			// Only shows an existing dialog; does nothing when mDialog has never been created.
			if (mDialog != null && !mDialog.isShowing()) {
				mDialog.show();
			}
		}
	}

	public ProgressDialog getmDialog() {
		return mDialog;
	}

	public void setmDialog(ProgressDialog mDialog) {
		this.mDialog = mDialog;
	}



	/**
	 * 请求权限，已全部授权时直接回调成功
	 * @param permissions
	 * @param requestCode
	 */
	public void requestPermission(String[] permissions,int requestCode) {
		REQUEST_CODE_PERMISSION=requestCode;
		// When everything is already granted, the success callback runs at once and no system
		// prompt appears.
		if(checkPermissions(permissions)){
			permissionSuccess(REQUEST_CODE_PERMISSION);
		}else{
			List<String> needPermissions = getDeniedPermissions(permissions);
			ActivityCompat.requestPermissions(this,
					needPermissions.toArray(new String[needPermissions.size()]),
					REQUEST_CODE_PERMISSION);
		}
	}
	/**
	 * 检测是否所有的权限都已经授权
	 * @param permissions
	 * @return
	 */
	private boolean checkPermissions(String[] permissions) {
		boolean result=true;
		// Below Android 6.0 permissions are granted at install time, so the result stays true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
					result=false;
					break;
				}
			}
		}
		return result;
	}

	private List<String> getDeniedPermissions(String[] permissions) {
		List<String> needRequestPermissionList = new ArrayList<String>();
		for (String permission : permissions) {
			// A permission is asked for again if it is not granted, or if the system says a
			// rationale should be shown.
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
					ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
				needRequestPermissionList.add(permission);
			}
		}
		return needRequestPermissionList;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results for any other request code are passed only to the superclass.
		if (requestCode == REQUEST_CODE_PERMISSION) {
			if (verifyPermissions(grantResults)) {
				permissionSuccess(REQUEST_CODE_PERMISSION);
			} else {
				permissionFail(REQUEST_CODE_PERMISSION);
				showTipsDialog();
			}
		}
	}

	/**
	 * 打开权限授权结果
	 * @param grantResults
	 * @return
	 */
	private boolean verifyPermissions(int[] grantResults) {
		// An empty grantResults array counts as failure.
		boolean result=grantResults.length > 0;
		for (int grantResult : grantResults) {
			if (grantResult != PackageManager.PERMISSION_GRANTED) {
				result=false;
				break;
			}
		}
		return result;
	}

	/**
	 * 显示提示对话框
	 */
	public void showTipsDialog() {
		String mg="当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。";
		// Not cancelable; only the confirm button has an action, which opens the settings page.
		DeleteDialog dDialog = new DeleteDialog(this, R.style.BaseDialogStyle, mg, "确定", "取消");
		dDialog.setCancelable(false);
		dDialog.show();
		dDialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
			@Override
			public  void onClick() {
				startAppSettings();
			}
		});
	}


	/**
	 * 启动当前应用设置页面
	 */
	private void startAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// Targets this app's own details page through its package URI.
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
	}

	/**
	 * 权限成功回调
	 * @param permissionCode
	 */
	public void permissionSuccess(int permissionCode) {}

	/**
	 * 权限失败回调
	 * @param permissionCode
	 */
	public void permissionFail(int permissionCode) {
		// The default only logs the code; subclasses override it to react to a refusal.
		Log.d(TAG,"获取权限失败="+permissionCode);
	}


}
