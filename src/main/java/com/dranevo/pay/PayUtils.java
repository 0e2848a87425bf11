/*
 * Runs an Alipay payment on a background thread and reports the outcome as a toast. pay stores the
 * context, then checks the order string. If it is empty, pay shows a warning whose button finishes
 * the activity. Otherwise, PayTask.pay runs off the main thread and its raw result is posted to
 * mHandler with SDK_PAY_FLAG. The handler parses the result with PayResult and maps status 9000 to
 * success, 8000 to pending and anything else to failure. The context must be an Activity, because
 * both branches cast it.
 */
package com.dranevo.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dranevo.env.recharge.ReadCardMsgActivity;

public class PayUtils {
	/**
	 * Kept so the handler can show toasts after the background call returns; each pay call
	 * overwrites it.
	 */
	Context context1;
	String readWay1;
	private static final int SDK_PAY_FLAG = 1;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					new ReadCardMsgActivity();
					Toast.makeText(context1, "支付成功", Toast.LENGTH_SHORT).show();
				} else {
					// "8000"代表支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(context1, "支付结果确认中",
								Toast.LENGTH_SHORT).show();
					} else {
						// 其他值判断为支付失败

						Toast.makeText(context1, "支付失败", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void pay(final Context context, final String payInfo,final String readWay) {
			context1 = context;
			readWay1 = readWay;
		if (TextUtils.isEmpty(payInfo)) {
			new AlertDialog.Builder(context).setTitle("警告").setMessage("未获取到订单信息")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialoginterface, int i) {
							((Activity) context).finish();
						}
					}).show();
		} else {
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					PayTask alipay = new PayTask((Activity) context);
					// This call blocks until the payment flow ends, which is why it runs on its
					// own thread.
					String result = alipay.pay(payInfo, true);
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					// Sending the result to the handler moves it back to the handler's thread,
					// where toasts can be shown.
					mHandler.sendMessage(msg);
				}
			};

			// 在子线程中调用支付
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}
}
