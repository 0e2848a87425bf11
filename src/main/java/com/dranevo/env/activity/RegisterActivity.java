/*
 * Runs a phone verification screen that serves both new-account registration and password
 * recovery, chosen by the "target" intent extra. onCreate binds the views, then initView loads an
 * image captcha keyed by the device token, initData fills the invite code field, and bindListener
 * wires the buttons. Asking for an SMS code needs a filled captcha and a valid phone number, and
 * it starts a 60-second countdown on the request label. The next button sends the phone number and
 * code to the register or set-password service. On success it stores the returned User in
 * MyApplication.user and opens SetPasswordActivity.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.User;
import com.dranevo.env.bean.YQM;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.PhoneUtils;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

public class RegisterActivity extends BaseActivity{
	/**
	 * Holds this activity. It is set in onCreate before initView, which needs it for Picasso, and
	 * the toasts use it later.
	 */
	Context context;
	
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	
	@Bind(R.id.desc_tv)
	TextView desc_tv;
	
	@Bind(R.id.phoneNumber_et)
	EditText phoneNumber_et;
	@Bind(R.id.vcode_et)
	EditText vcode_et;
	@Bind(R.id.vcode_tv)
	TextView vcode_tv;
	@Bind(R.id.inviteCode_et)
	EditText inviteCode_et;
	@Bind(R.id.l3)
	TextView l3;
	@Bind(R.id.inviteCode_tv)
	TextView inviteCode_tv;
	@Bind(R.id.img_code_et)
	EditText img_code_et;
	@Bind(R.id.img_code_iv)
	ImageView img_code_iv;
	@Bind(R.id.next_btn)
	Button next_btn;
	@Bind(R.id.msg_tv)
	TextView msg_tv;
	/**
	 * Countdown that locks the SMS request label. It is created in initView, started on each send,
	 * and cancelled in onDestroy.
	 */
	private TimeCount time;
	
	/**
	 * Mode read from the intent extra. Only "register" and "forget" change the title, the invite
	 * row and the action taken by the next button.
	 */
	private String target = "";
	private String phoneNumber = "";
	private String vCode = "";
	private String inviteCode = "";
	
	/**
	 * onCreate fills these per mode, but only after initView has already run, so the setText in
	 * initView shows the empty starting title.
	 */
	private String title = "";
	private String desc = "";
	/**
	 * The captcha URL is built once in initView. Its ssid is the device token, the same token
	 * later sent with the SMS request and with registration.
	 */
	private String imgPath = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		context = this;
		// Must run before initView, initData and bindListener, because they all touch the bound
		// fields.
		ButterKnife.bind(this);
		target = getIntent().getStringExtra("target");
		
		initView();
		initData();
		bindListener();
		// A value other than the two modes leaves title and desc empty and keeps the invite row as
		// laid out.
		if(target.equals("register")){
			title = "用户注册";
			desc = "获取验证码，完成注册";
			inviteCode_et.setVisibility(View.VISIBLE);
			l3.setVisibility(View.VISIBLE);
			inviteCode_tv.setVisibility(View.VISIBLE);
		}else if(target.equals("forget")){
			title = "忘记密码";
			desc = "获取验证码，修改密码";
			inviteCode_et.setVisibility(View.GONE);
			l3.setVisibility(View.GONE);
			inviteCode_tv.setVisibility(View.GONE);
		}
		title_text.setText(title);
		desc_tv.setText(desc);
	}
	private void initView() {
		title_text.setText(title);
		// The timer runs for 60000 ms in total and ticks every 1000 ms. onTick shows whole
		// seconds, so for example 42500 ms remaining shows as 42.
		time = new TimeCount(60000, 1000);
		imgPath = HttpClientConfig.SERVER_URL + "v1/captcha/generate?ssid="+MyApplication.deviceToken;
		try{
			// Both caches are off so that each load fetches a new captcha image instead of reusing
			// the previous one. Any exception is ignored and the view is left as it was.
			Picasso.with(context).load(imgPath).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(img_code_iv);
		}catch(Exception ex){
		
		}
		// Tapping the image reloads the same URL, and because caching is off this returns a fresh
		// captcha.
		img_code_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					Picasso.with(context).load(imgPath).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(img_code_iv);
				}catch(Exception ex){
				}
			}
		});
	}
	private void initData() {
		// Reads the stored invite code from the "wt" preferences. Only when it is empty does the
		// code ask the server, passing a description of the device.
		String ic = StringUtil.removeNull(getSharedPreferences("wt", 0).getString("INVITATION_CODE", ""));
		if(ic.equals("")){
			StringBuffer sb = new StringBuffer();
			// The description is model, build ID and OS release joined with slashes. It is also
			// shown in msg_tv.
			sb.append(Build.MODEL + "/" + Build.ID + "/" + Build.VERSION.RELEASE);
			msg_tv.setText(sb.toString());
			RepositoryService.sysService.getDeviceParam("", "", "", sb.toString(), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					ResultBean rb = JSON.parseObject(response, ResultBean.class);
					// The field is filled only when the status is "200" and the result is
					// non-empty.
					if (rb != null && StringUtil.removeNull(rb.status).equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
						YQM yzm = JSON.parseObject(rb.result, YQM.class);
						inviteCode_et.setText(StringUtil.removeNull(yzm.inviteCode));
					}
				}
			});
		}else{
			inviteCode_et.setText(ic);
		}
		// A non-empty invite code from MyApplication.hpi overrides the value set above. If reading
		// it throws, the stack trace is printed and the field keeps its value. The server callback
		// in the empty-preference branch is asynchronous and can still replace the text
		// afterwards.
		try{
			String hic = StringUtil.removeNull(MyApplication.hpi.inviteCode);
			if(!hic.equals("")){
				inviteCode_et.setText(hic);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	private void bindListener() {
		//头部返回按钮
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The captcha field is checked before the phone number. The timer starts before the
		// request goes out, so the label stays locked while the request is in flight and during
		// the countdown.
		vcode_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneNumber = StringUtil.removeNull(phoneNumber_et.getText());
				if(StringUtil.removeNull(img_code_et.getText().toString()).equals("")){
					ToastUtil.showToast(context, "请输入图片验证码！");
				}else{
					if (PhoneUtils.isMobileNO(phoneNumber)) {
						time.start();
						// Sends the device token together with the typed captcha, matching the
						// ssid used when the image was loaded.
						RepositoryService.sysService.getCaptchaSms(MyApplication.deviceToken, img_code_et.getText().toString(), phoneNumber, new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								ResultBean rb = JSON.parseObject(response, ResultBean.class);
								if (rb!=null &&StringUtil.removeNull(rb.status).equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
								ToastUtil.showToast(context, "验证码已发送,请注意查收！");
								}else{
									// On failure, shows the server's message.
									ToastUtil.showToast(context, StringUtil.removeNull(rb == null ? null : rb.message));
								}
							}
						});
					} else {
						Toast.makeText(RegisterActivity.this, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
		//监听验证码输入框
		vcode_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The background switches to the "on" drawable once the code is longer than 3
				// characters, for example 4 digits. This is only visual: the next button still
				// takes clicks and does its own check.
				vCode = StringUtil.removeNull(vcode_et.getText().toString());
				if(vCode.length()>3){
					next_btn.setBackgroundResource(R.drawable.login_btn_bg_on);
				}else{
					next_btn.setBackgroundResource(R.drawable.login_btn_bg);
				}
			}
		});
		next_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vCode = StringUtil.removeNull(vcode_et.getText().toString());
				phoneNumber = StringUtil.removeNull(phoneNumber_et.getText());
				if (PhoneUtils.isMobileNO(phoneNumber)) {
					if(vCode!=null&&vCode.length()>0){
						if(target.equals("register")){//注册
							inviteCode = inviteCode_et.getText().toString();
							// The invite code is read straight from the field and may be empty.
							RepositoryService.sysService.AccountRegister(phoneNumber,MyApplication.deviceToken, vCode, inviteCode, new Response.Listener<String>() {
								@Override
								public void onResponse(String response) {
									ResultBean rb = JSON.parseObject(response, ResultBean.class);
									if (rb!=null &&rb.status.equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
										User user = JSON.parseObject(rb.result, User.class);
										// The screen moves on only when the parsed User is
										// non-null. It passes the phone number and account_id to
										// SetPasswordActivity and finishes, so going back does not
										// return here.
										MyApplication.user = user;
										if(user!=null){
											ToastUtil.showToast(context, "注册成功!请设置你的登录密码!");
											Intent intent = new Intent(RegisterActivity.this, SetPasswordActivity.class);
											intent.putExtra("phoneNumber", phoneNumber);
											intent.putExtra("account_id", user.account_id);
											RegisterActivity.this.startActivity(intent);
											RegisterActivity.this.finish();
										}
									} else {
										ToastUtil.showToast(context, StringUtil.removeNull(rb == null ? null : rb.message));
									}
								}
							});
						}else if(target.equals("forget")){//忘记密码
							// Recovery mode sends empty first and fourth arguments, supplying only
							// the phone number and the verification code.
							RepositoryService.sysService.setpassword("", phoneNumber, vCode, "", new Response.Listener<String>() {
								@Override
								public void onResponse(String response) {
									ResultBean rb = JSON.parseObject(response, ResultBean.class);
									if (rb!=null &&rb.status.equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
										User user = JSON.parseObject(rb.result, User.class);
										MyApplication.user = user;
										if(user!=null){
											ToastUtil.showToast(context, "验证成功!请设置您的新密码!");
											Intent intent = new Intent(RegisterActivity.this, SetPasswordActivity.class);
											intent.putExtra("phoneNumber", phoneNumber);
											intent.putExtra("account_id", user.account_id);
											RegisterActivity.this.startActivity(intent);
											RegisterActivity.this.finish();
										}
									} else {
										ToastUtil.showToast(context, StringUtil.removeNull(rb == null ? null : rb.message));
									}
								}
							});
						}
					}else{
						Toast.makeText(RegisterActivity.this, "请输入验证码!", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(RegisterActivity.this, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		 MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
	    MobclickAgent.onPause(this);
	}
	@Override
	public void onDestroy() {
		// Cancelling stops the timer callbacks from updating vcode_tv after the activity is gone.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}
	/**
	 * Inner class, so its callbacks reach the activity's vcode_tv directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {// 计时完毕时触发
			// Once the countdown ends, the label becomes clickable again so the user can request
			// another code.
			vcode_tv.setText("重新获取");
			vcode_tv.setClickable(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Each tick disables the label again and shows the remaining seconds.
			vcode_tv.setClickable(false);
			vcode_tv.setText(millisUntilFinished / 1000+"秒");
		}
	}
}
