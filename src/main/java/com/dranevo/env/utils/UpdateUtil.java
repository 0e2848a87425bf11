/*
 * Runs an in-app update. upDateVersion fetches the server version from IP_check and its update log
 * in the background, compares them with the installed versionName through IfUpdate.judgeStr, and
 * shows a dialog with the log when they differ. Confirming starts MyUpdteVersion, which POSTs to
 * IP_down, streams the reply to external storage while a progress dialog shows the byte count, and
 * on success calls installApk. context must be an Activity, because getVersion casts it, and pd,
 * isFinished and infoStr are shared by both tasks and the UI thread.
 */
package com.dranevo.env.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.service.impl.XytxServiceImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateUtil {
	private String infoStr = "";//更新的内容;
	private XytxServiceImpl xytxService;//service;
	public String IP_down;//下载路径
	public String IP_check;//版本检查地址
	public String apkName;//apk名字
	//下载进度条
	public ProgressDialog pd;
	//是否下载完毕
	public boolean isFinished = false;
	public Context context;
	Dialog updateDialog;//弹出窗口
	
	public UpdateUtil(Context context, String IP_down,
			String IP_check, String apkName, XytxServiceImpl xytxService){
		this.context = context;
		this.IP_down = IP_down;
		this.IP_check = IP_check;
		this.apkName = apkName;
		this.xytxService = xytxService;
	}
	
	@SuppressLint("InflateParams") 
	public void upDateVersion(){
		new AsyncTask<Void, Void, Boolean>() {
			Version version_net = null;
			String NetworkVersion = "0";
			boolean b = false;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Version is built on the UI thread, before doInBackground reads from it.
				version_net = new Version(IP_check);
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				
				// If this throws, NetworkVersion stays "0", which judgeStr treats as no update, so
				// a failed check shows no dialog.
				try {
					
					NetworkVersion = version_net.getVersion("");
					infoStr = xytxService.getUpdateLogByVersion(NetworkVersion);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				String CurrentVersion = "";
				
				// The cast throws ClassCastException if the context given to the constructor is
				// not an Activity.
				CurrentVersion = UpGradeUtils
						.getVersion((Activity) context);
				
				IfUpdate compare = new IfUpdate(CurrentVersion,
						NetworkVersion);
				// 返回true就更新UI
				return compare.judgeStr();
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if (result) {
					View view = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);	
					updateDialog = new Dialog(context, R.style.BaseDialogStyle);
					updateDialog.setContentView(view);
					Window window = updateDialog.getWindow();
					WindowManager.LayoutParams lp = window.getAttributes();
					// The dialog width is 80% of the first value from getDimension, so 1080 gives
					// 864.
					int[] dim = DensityUtil.getDimension(context);
					lp.width	= (int) (dim[0] * 0.8);
					window.setAttributes(lp);
					// 触摸dialog的外部不响应
					updateDialog.setCanceledOnTouchOutside(false);
					updateDialog.show();
					
					TextView info = (TextView) view.findViewById(R.id.info);
					info.setText(infoStr);
					
					Button but_ok = (Button) view.findViewById(R.id.update_yes);
					but_ok.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							//数据通信前判断sd卡的状态
							if (!Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								Toast.makeText( context, "请检查您的SD卡", Toast.LENGTH_SHORT).show();
							} else {
								new MyUpdteVersion().execute();
							}
						}
					});
					
					Button but_no = (Button) view.findViewById(R.id.update_no);
					but_no.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							updateDialog.dismiss();
						}
					});
					
				}
			}
		}.execute();

	}
	
	/**
	 * 下载更新文件AsyncTask
	 * 
	 */
	class MyUpdteVersion extends AsyncTask<Void, Integer, Boolean> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(context);
			
			pd.setTitle("正在下载，请稍后");// 设置标题
			pd.setIndeterminate(false);
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.setCancelable(false);
			pd.show();
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			// 定义HttpPost对象
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(IP_down);
			try {
				// 使用Post方法请求下载地址
				HttpResponse response = client.execute(post);
				// 如果返回状态为200，获得返回的内容
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					// 获得输入流
					InputStream is = entity.getContent();
					// 获取文件文件大小
					int l = (int) entity.getContentLength();
					pd.setMax(l);
					int count = 0;
					if (is != null) {
						// The file name is the part of IP_down after its last slash, so
						// ".../app/x.apk" saves as "x.apk"; installApk opens apkName instead, so
						// the two names must match for the install to find the file.
						File file = new File(
								Environment.getExternalStorageDirectory(),
								IP_down.substring(IP_down
										.lastIndexOf("/") + 1, IP_down.length()));
						FileOutputStream fileOutputStream = new FileOutputStream(file);
						try {
							// Each read of up to 1 MB adds to count, and that running total is
							// published as progress.
							byte[] buf = new byte[1024 * 1024];
							int ch = -1;
							while ((ch = is.read(buf)) != -1) {
								fileOutputStream.write(buf, 0, ch);
								count += ch;
								publishProgress(count);
							}
							fileOutputStream.flush();
						} finally {
							if (fileOutputStream != null) {
								fileOutputStream.close();
							}
							// 关闭输入流
							if (is != null) {
								is.close();
							}
						}
						// Success is marked only after both streams are closed without error.
						isFinished = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				pd.dismiss();
				isFinished = false;
			} finally {
				// The connection manager is shut down on every path, whether the request succeeded
				// or failed.
				client.getConnectionManager().shutdown();
			}
			return isFinished;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// values[0] is the total number of bytes written so far, measured against the maximum
			// set from the content length.
			pd.setProgress(values[0]);
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(pd != null)
				pd.dismiss();
			if (result) {
				installApk();
			} else {
				Toast.makeText( context, "更新失败!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	//安装apk
	public void installApk() {
		// ACTION_VIEW with the APK MIME type hands the file to the package installer, and NEW_TASK
		// lets the activity start even from a context that is not an Activity.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
				  apkName)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

}
