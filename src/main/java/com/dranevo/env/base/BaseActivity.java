/*
 * Common base activity built on ActivityGroup. Each instance registers with ActivityManagerUtils
 * in onCreate and is removed in finish. getResources applies a default configuration on each call.
 * One ProgressDialog, mDialog, is shared by showDialog_s, hiddenDialog_s, onCreateDialog and
 * MyAsyncTask. MyAsyncTask runs a MethodObject call off the main thread, stores its result in
 * p_result, then runs a callback MethodObject on the main thread. The permission flow either calls
 * permissionSuccess at once or asks the system and then routes the result to permissionSuccess, or
 * to permissionFail plus a settings prompt.
 */
package com.dranevo.env.base;

import android.app.ActivityGroup;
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
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.controller.UMSocialService;
import com.dranevo.env.R;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.service.RepositoryService;
import com.dranevo.env.service.impl.XytxServiceImpl;
import com.dranevo.env.utils.ActivityManagerUtils;
import com.dranevo.env.utils.JsonUtil;
import com.dranevo.env.utils.MethodObject;
import com.dranevo.env.utils.ShareUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.widget.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends ActivityGroup {

	protected final int DIALOG1_KEY = 0;
	protected ProgressDialog mDialog;
	/**
	 * Written by MyAsyncTask.onPostExecute just before the callback runs, so callbacks read the
	 * background result from here.
	 */
	protected Object p_result = null;
	protected String waitMsg = "数据交互中，请稍候...";
	protected boolean hasData = false;
	// 友盟分享服务
	protected UMSocialService mUMController = ShareUtil.getUMSocialService();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		    // A non-null state means the activity is being recreated. HomeActivity is started with
		    // NEW_TASK and CLEAR_TASK, which clears the task so the home screen replaces the
		    // restored stack. This activity still finishes its own onCreate.
		    if(savedInstanceState != null){
				Intent intent=new Intent(this,HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		ActivityManagerUtils.getInstance().addActivity(this);
		ShareUtil.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 字体大小固定值，不会随系统字体大小变化
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// setToDefaults resets every configuration field, not only the font scale, and this runs
		// on every getResources call.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	/**
	 * 设置显示等待消息
	 * 
	 * @param msg
	 */
	public void setWaitMsg(String msg) {
		// waitMsg is also the first message given to a dialog created by onCreateDialog.
		waitMsg = msg;
		if (mDialog != null) {
			mDialog.setMessage(msg);
		}
	}
	/**
	 * 显示本Activity对话框（同步）
	 * 
	 * @param msg
	 *            显示内容
	 */
	public void showDialog_s(String msg) {
		// The dialog is reused if it exists, shown if hidden. Otherwise a new dialog is created,
		// shown and stored in mDialog.
		if (mDialog != null) {
			mDialog.setMessage(msg);
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		} else {
			mDialog = new ProgressDialog(this);
			mDialog.setMessage(waitMsg);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(true);
			
			mDialog.setMessage(msg);
			if(!mDialog.isShowing()){
				mDialog.show();
			}
			
		}
	}

	/**
	 * 隐藏本Activity对话框（同步）
	 */
	public void hiddenDialog_s() {
		if (mDialog != null) {
			// The instance stays in mDialog after dismiss, so a later showDialog_s reuses it.
			mDialog.dismiss();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Reached through the framework's showDialog(int) with id 0. It replaces mDialog with a
		// new dialog, and any other id returns null.
		case DIALOG1_KEY: // This is the standard spinning progress dialog...
			mDialog = new ProgressDialog(this);
			mDialog.setMessage(waitMsg);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(true);
			return mDialog;
		}
		return null;
	}
	/**
	 * 页面销毁
	 */
	@Override
	public void finish() {
		super.finish();
		ActivityManagerUtils.getInstance().removeActivityByList(this);
	}
    private MyApplication myApplication;
	/**
	 * Cached after the first call; the application must be a MyApplication or the cast throws
	 * ClassCastException.
	 */
	public MyApplication getMyApplication() {
		if (myApplication == null) {
			myApplication = (MyApplication) getApplication();
		}
		return myApplication;
	}
	/**
	 * Asks RepositoryService for a service built on the application's HTTP client on each call.
	 */
	public XytxServiceImpl getService() {
		MyApplication app = ((MyApplication) this.getApplication());
		return RepositoryService.getService(app
				.getHttpClient());
	}
	/**
	 * The hasData parameter shadows the field of the same name. With data the list gets a plain
	 * gray background; without data it shows the zanwu drawable.
	 */
	protected void rootViewDisplay(boolean hasData, PullToRefreshListView listview ) {
		if (hasData) {
			listview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			listview.setBackgroundResource(R.drawable.zanwu);
		}
	}
	
	/**
	 * 自定义的AsyncTask
	 */
	public class MyAsyncTask extends AsyncTask<String, Object, Object> {
		private MethodObject _callMe;
		private String _callParam = "";
		private MethodObject _callbackMe;
		private String _callbackParam = "";
		private Object resultData;

		/**
		 * MethodObject form: callMe runs in the background with callParam, and callbackMe runs
		 * afterwards with callbackParam.
		 */
		public MyAsyncTask(MethodObject callMe, String callParam) {
			_callMe = callMe;
			_callParam = callParam;
		}
		public MyAsyncTask(MethodObject callMe, String callParam,
				MethodObject callbackMe, String callbackParam) {
			_callMe = callMe;
			_callParam = callParam;
			_callbackMe = callbackMe;
			_callbackParam = callbackParam;
		}
		/**
		 * Reflective form: both names are resolved on methodObject with no arguments, and the
		 * four-argument form passes callParam to both.
		 */
		public MyAsyncTask(Object methodObject, String callMethodName,String callBackMethodName) {
			_callMe = MethodObject.function(methodObject, callMethodName,new Object[] {});
			_callbackMe = MethodObject.function(methodObject, callBackMethodName,new Object[] {});
		}
		public MyAsyncTask(Object methodObject, String callMethodName,String callBackMethodName, String callParam) {
			_callMe = MethodObject.function(methodObject, callMethodName,new Object[] {});
			_callbackMe = MethodObject.function(methodObject, callBackMethodName,new Object[] {});
			_callParam = callParam;
			_callbackParam = callParam;
		}

		@Override
		protected Object doInBackground(String... params) {
			Object obj = null;
			// Then we use the Method.invoked to execut the method.
			try {
				// The shared message is cleared before the call, so the toast check after it sees
				// only what this call set.
				JsonUtil.message = "";
				// Arguments passed to execute are ignored, and the stored _callParam is used
				// instead. An exception is printed and gives a null result.
				obj = _callMe.invoke(_callParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the main thread. It dismisses the dialog, then publishes the result to
			// p_result and resultData before the callback reads it. If the callback throws, the
			// method returns early and the toast check is skipped.
			try {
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
				// A toast appears only when the status left by the call is not "200" and a message
				// was set. For example, status "500" with message "失败" shows "失败", while status
				// "200" never shows one.
				if (!StringUtil.removeNull(JsonUtil.status).equals("200") && !StringUtil.removeNull(JsonUtil.message).equals(""))
				   ToastUtil.showToast(getApplicationContext(), StringUtil.removeNull(JsonUtil.message));
			} catch (Exception e) {
				
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}
		/**
		 * 显示对话框
		 */
		protected void showDialog() {
			// Only shows a dialog that already exists; it never creates one.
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

	public String callPhoneNumber = "";

	private final String TAG = "MPermissions";
	/**
	 * 0x00099 is 153. Each requestPermission call overwrites it, so only the latest request's
	 * result is handled.
	 */
	private int REQUEST_CODE_PERMISSION = 0x00099;

	/**
	 * 请求权限
	 *
	 * @param permissions
	 * @param requestCode
	 */
	public void requestPermission(String[] permissions, int requestCode) {
		REQUEST_CODE_PERMISSION = requestCode;
		if (checkPermissions(permissions)) {
			permissionSuccess(REQUEST_CODE_PERMISSION);
		} else {
			List<String> needPermissions = getDeniedPermissions(permissions);
			ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
		}
	}

	/**
	 * 权限判断
	 *
	 * @param permissions
	 * @return
	 */
	private boolean checkPermissions(String[] permissions) {
		// Below API 23, permissions are granted at install, so this returns true without checking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			for (String perm : permissions) {
				if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 获取请求权限中需要授权的权限
	 */
	private List<String> getDeniedPermissions(String[] permissions) {
		List<String> needRequestPermissionList = new ArrayList<String>();
		for (String perm : permissions) {
			// A permission is requested again if it is not granted, or if the system says a
			// rationale should be shown.
			if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED ||
					ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
				needRequestPermissionList.add(perm);
			}
		}
		return needRequestPermissionList;
	}

	/**
	 * 系统请求权限回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results with any other request code are ignored here, apart from the superclass call.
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
	 * 确认所有权限是否授权
	 */
	private boolean verifyPermissions(int[] grantResults) {
		// An empty results array counts as all granted.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
	/**
	 * 显示提示对话框
	 */
	public void showTipsDialog() {
		String tip = "当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。";
		DeleteDialog dDialog = new DeleteDialog(this, R.style.BaseDialogStyle,tip, "确定", "取消");
		// The prompt cannot be dismissed with the back key; confirming opens this app's details
		// page in system settings.
		dDialog.setCancelable(false);
		dDialog.show();
		dDialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
			@Override
			public void onClick() {
				startAppSettings();
			}
		});

	}
	/**
	 * 启动应用的设置
	 */
	private void startAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The "package:" URI with this app's own package name selects its settings page.
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
	}

	/**
	 * 获取权限成功
	 * @param requestCode
	 */
	public void permissionSuccess(int requestCode) {}

	/**
	 * 获取权限失败
	 * @param requestCode
	 */
	public void permissionFail(int requestCode) {
		// Only logs the failure; the settings prompt is shown separately by
		// onRequestPermissionsResult.
		Log.d(TAG, "获取权限失败=" + requestCode);
	}
}
