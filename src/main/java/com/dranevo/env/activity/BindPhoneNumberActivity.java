/*
 * Lets a user change the phone number bound to an account. A 60-second countdown throttles the
 * verification-code button. The bind button first asks the server through hasMerge whether a merge
 * is needed. If it is, a confirm dialog leads to mergeAccount, which replaces MyApplication.user
 * with the returned user. Otherwise AccountPNumUpdate updates the number directly. The merge path
 * always saves the user's tokenServer in the "wt" preferences, while the direct path saves it only
 * when a jsonUser extra was passed. Both success paths then set the current user's phoneNumber and
 * finish, and the listeners share the phoneNumber, vcode and mat fields.
 */
package com.dranevo.env.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MergeAccountTip;
import com.dranevo.env.bean.User;
import com.dranevo.env.utils.PhoneUtils;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneNumberActivity extends BaseActivity {
	private EditText vcode_et, phoneNumber_et;
	private TextView title_text, vcode_tv;
	private Button bind_btn;
	private ImageView title_back_img;
	/**
	 * Optional user JSON from the caller; when non-empty it replaces MyApplication.user after a
	 * direct update succeeds, and when empty the current user is kept.
	 */
	private String jsonUser = "";
	private String account_id = "";
	private TimeCount time;
	private String phoneNumber = "";
	private String vcode = "";
	Context context;
	/**
	 * When true the back arrow is hidden, so the title bar offers no way to leave this screen.
	 */
	private boolean iswxzfb = false;
	/**
	 * Holds the last hasMerge answer so dialog() can show its notify text.
	 */
	private MergeAccountTip mat = new MergeAccountTip();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_bind_phonenumber);
		context = this;
		initView();
		bindListener();
	}

	private void initView() {
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("更换绑定手机");
		phoneNumber_et = (EditText) findViewById(R.id.phoneNumber_et);
		vcode_et = (EditText) findViewById(R.id.vcode_et);
		vcode_tv = (TextView) findViewById(R.id.vcode_tv);
		bind_btn = (Button) findViewById(R.id.bind_btn);
		// 60000 ms in total with 1000 ms ticks, so the code button shows one updated label per
		// second for a minute.
		time = new TimeCount(60000, 1000);
		iswxzfb = getIntent().getBooleanExtra("iswxzfb", false);
		jsonUser = StringUtil.removeNull(getIntent().getStringExtra("jsonUser"));
		account_id = StringUtil.removeNull(getIntent().getStringExtra(
				"account_id"));
		// An empty or missing account_id extra falls back to the application's own account id.
		if (account_id.equals("")) {
			account_id = MyApplication.getAccountId();
		}
		if (iswxzfb) {
			title_back_img.setVisibility(View.GONE);
		}
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		vcode_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number is validated before the timer starts, so an invalid number neither
				// locks the button nor sends a request.
				phoneNumber = StringUtil.removeNull(phoneNumber_et.getText());
				if (PhoneUtils.isMobileNO(phoneNumber)) {
					// The countdown starts when the request is sent, not when the server confirms,
					// so a failed send still locks the button for the full minute.
					time.start();
					phoneNumber = StringUtil.removeNull(phoneNumber_et
							.getText().toString());
					RepositoryService.sysService.getSmscode(phoneNumber,
							new Response.Listener<String>() {
								@Override
								public void onResponse(String result) {
									// 解析返回JSON数据
									ResultBean rb = JSON.parseObject(result,
											ResultBean.class);
									// Success needs a non-null body with status "200"; any other
									// status or a null parse result shows the failure toast.
									if (rb != null
											&& StringUtil.removeNull(rb.status)
													.equals("200")) {
										ToastUtil.showToast(context, "验证码已发送,请注意查收!");
									} else {
										ToastUtil.showToast(context, "验证码发送失败!");
									}
								}
							});
				} else {
					ToastUtil.showToast(context, "请输入正确的手机号码!");
				}

			}
		});

		bind_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phoneNumber = StringUtil.removeNull(phoneNumber_et.getText()
						.toString());
				// The merge check runs before the phone and code are validated; validation happens
				// only in the no-merge branch below.
				RepositoryService.sysService.hasMerge(account_id, phoneNumber,
						new Response.Listener<String>() {

							@Override
							public void onResponse(String result) {
								// 解析返回JSON数据
								ResultBean rb = JSON.parseObject(result,
										ResultBean.class);
								// Continues only on status 200 with a non-empty result; any other
								// reply ends without a toast.
								if (rb != null
										&& StringUtil.removeNull(rb.status)
												.equals("200")
										&& !StringUtil.removeNull(rb.result)
												.equals("")) {
									mat = JSON.parseObject(rb.result,
											MergeAccountTip.class);
									// A true hasMerge switches to the confirmation dialog instead
									// of a direct update.
									if (mat.hasMerge) {
										dialog();
									} else {
										// Inputs are read again here because the user may have
										// edited them while the check was in flight.
										phoneNumber = StringUtil
												.removeNull(phoneNumber_et
														.getText());
										vcode = vcode_et.getText().toString();
										if (PhoneUtils.isMobileNO(phoneNumber)) {
											if (!StringUtil.removeNull(vcode)
													.equals("")) {
												// The progress dialog is hidden as the first step of
												// the response, whatever its status.
												MyApplication.showDialog(context);
												RepositoryService.sysService
														.AccountPNumUpdate(
																account_id,
																phoneNumber,
																vcode,
																new Response.Listener<String>() {
																	@Override
																	public void onResponse(
																			String result) {
																		MyApplication.hideDialog();
																		// 解析返回JSON数据
																		ResultBean rb = JSON
																				.parseObject(
																						result,
																						ResultBean.class);
																		if (rb != null
																				&& StringUtil
																						.removeNull(
																								rb.status)
																						.equals("200")) {
																			ToastUtil
																					.showToast(
																							context,
																							"绑定成功");
																			// A passed-in user replaces the app's user, and its
																			// tokenServer is saved under the phoneNumber key
																			// with a synchronous commit.
																			if (!jsonUser
																					.equals(""))
																			{
																				MyApplication.user = JSON
																						.parseObject(
																								jsonUser,
																								User.class);
																				SharedPreferences.Editor editor = getSharedPreferences(
																						"wt",
																						Context.MODE_PRIVATE)
																						.edit();
																				editor.putString(
																						"phoneNumber",
																						MyApplication.user.tokenServer);
																				editor.commit();
																			}
																			// The new number is copied onto whichever user is
																			// current; a non-200 reply leaves the screen open
																			// with no message.
																			if (MyApplication.user != null) {
																				MyApplication.user.phoneNumber = phoneNumber;
																			}
																			finish();
																		}
																	}
																});
											} else {
												ToastUtil.showToast(context,
														"请输入验证码!");
											}
										} else {
											ToastUtil.showToast(context,
													"请输入正确的手机号码!");
										}
									}

								}

							}
						});

			}
		});
	}

	/**
	 * Confirm runs mergeAccount; Cancel only closes the dialog, leaving the inputs for another
	 * try.
	 */
	private void dialog() {
		DialogInterface.OnClickListener dialogOnclicListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					mergeAccount();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					break;
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		// The server's notify text from mat, with null shown through removeNull.
		builder.setMessage(StringUtil.removeNull(mat.notify));
		builder.setPositiveButton("确认", dialogOnclicListener);
		builder.setNegativeButton("取消", dialogOnclicListener);
		builder.create().show();
	}

	/**
	 * Each tick disables the code button and shows whole seconds left, for example 42500 ms shows
	 * 42秒; finish re-enables it with the retry label.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			vcode_tv.setText("重新获取");
			vcode_tv.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			vcode_tv.setClickable(false);
			vcode_tv.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	/**
	 * Phone and code are read again so the merge uses what is on screen when the user confirms.
	 */
	private void mergeAccount() {
		phoneNumber = StringUtil.removeNull(phoneNumber_et.getText());
		vcode = vcode_et.getText().toString();
		Map<String, String> param = new HashMap<String, String>();
		// Each value passes through removeNull, so all three keys are always put in the map.
		param.put("account_id", StringUtil.removeNull(account_id)); // 主账号
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));// 手机
		param.put("sms_code", StringUtil.removeNull(vcode));// 手机验证
		MyApplication.showDialog(context, "账号合并中...");
		VlifeService.callFunction(param, VlifeService.config.MergeAccount,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(s, ResultBean.class);
						// The returned user replaces MyApplication.user before its tokenServer is
						// saved, so the stored token comes from the merge result.
						if (VlifeUtil.checkResultBean(rb)) {
							User user = JSON.parseObject(rb.result, User.class);
							ToastUtil.showToast(context, "合并成功!");
							MyApplication.user = user;
							SharedPreferences.Editor et = getSharedPreferences(
									"wt", Context.MODE_PRIVATE).edit();
							et.putString("phoneNumber",
									MyApplication.user.tokenServer);
							et.commit();
							MyApplication.user.phoneNumber = phoneNumber;
							finish();
						} else {
							// Shows the server's message; when rb is null, null is passed to
							// removeNull instead of dereferencing rb.
							ToastUtil.showToast(context,
									StringUtil.removeNull(rb != null ? rb.message : null));
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops pending ticks from touching vcode_tv after the activity is destroyed.
		time.cancel();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
