/*
 * Lets the user create a habit from a name and a description, optionally picking a media type on a
 * separate settings screen. It then posts them to the server and opens the detail screen of the
 * channel the server returns. Both text fields get a watcher that drops a lone space and collapses
 * doubled spaces while typing. The back key and the header's left text share one exit rule. The
 * commit button is disabled while a request is in flight, so only one creation is sent at a time.
 */
package com.ralravel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingDialogUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingStringUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HabitCreateActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.left_tv)
	TextView leftTv;
	@Bind(R.id.header_title_tv)
	TextView titleTv;
	@Bind(R.id.create_name_et)
	EditText createNameEt;
	@Bind(R.id.create_summary_et)
	EditText createsummaryEt;
	@Bind(R.id.create_commit_btn)
	Button createCommitBtn;
	@Bind(R.id.ll_chanel_setting)
	LinearLayout llChanelSetting;

	/**
	 * Sent as it stands when the settings screen never returns a parsable value; onActivityResult
	 * replaces it.
	 */
	private int mediaType = -2147483641;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_habit_create);
		ButterKnife.bind(this);
		initView();
		setEditChangeListener(createNameEt);
		setEditChangeListener(createsummaryEt);
	}

	/**
	 * Yes closes the activity, while no only dismisses the dialog and keeps the input.
	 */
	private void showdialog() {
		View view = getLayoutInflater().inflate(R.layout.zing_dialog_chanel_check_giveup, null);
		final Dialog mdDialog = ZingDialogUtil.createCustomDialog(HabitCreateActivity.this, view);
		Button btnNo = (Button) view.findViewById(R.id.btn_no);
		Button btnYes = (Button) view.findViewById(R.id.btn_yes);
		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mdDialog.dismiss();
			}
		});
		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				mdDialog.dismiss();
			}
		});
		mdDialog.show();
	}

	// 设置发言不能为空格
	private void setEditChangeListener(EditText et) {
		final EditText mEditText = et;
		mEditText.addTextChangedListener(new TextWatcher() {

			// Calling setText from here fires this watcher again, and the repetition ends once the
			// text matches neither branch. For example, a lone space becomes empty, since
			// splitting it on spaces yields no pieces. Three spaces in "a   b" collapse to "a  b"
			// on the first pass and to "a b" on the second. start is where the edit began, so the
			// cursor is put back there.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 过滤掉单独的空格，并把连续两个空格替换为一个
				String cStr = s.toString();
				if (cStr.contains(" ") && cStr.length() <= 1) {
					String[] str = s.toString().split(" ");// 用split按空格分割字符串，存到str[i]中
					String str1 = "";
					for (int i = 0; i < str.length; i++) {
						str1 += str[i];// 读取所有的str中的字符，然后添加到空字符串中。
					}
					mEditText.setText(str1);// 将去掉空格后的char类型添加到EditText中
					mEditText.setSelection(start);// 设置mEditText的指针位置为start
				} else if (cStr.contains("  ")) {
					String str = cStr.replaceAll("  ", " ");
					mEditText.setText(str);// 将去掉出现两个空格的replace为一个后的char类型添加到EditText中
					mEditText.setSelection(start);// 设置mEditText的指针位置为start
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

	}

	private void initView() {
		titleTv.setText("创建习惯");

		leftTv.setOnClickListener(this);
		createCommitBtn.setOnClickListener(this);
		llChanelSetting.setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Leaving at once happens only when both fields are exactly empty; any character in either
		// field triggers the confirmation. Returning true consumes the key so the default back
		// handling does not also close the activity, and held-key repeats fall through to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if ("".equals(createsummaryEt.getText().toString()) && "".equals(createNameEt.getText().toString())) {
				finish();
			} else {
				showdialog();
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_chanel_setting:
			Intent intent = new Intent();
			intent.setClass(HabitCreateActivity.this, ChannelCreateSettingActivity.class);
			intent.putExtra("mediaType", "" + mediaType);
			startActivityForResult(intent, 0);
			break;
		case R.id.create_commit_btn:
			if (isAllowSubmit()) {
				// The button is re-enabled only when the request fails; on success the activity
				// finishes, so repeated taps cannot send a second creation.
				setSubmitEnabled(false);
				submitData();

			}
			break;
		case R.id.left_tv:
			if ("".equals(createsummaryEt.getText().toString()) && "".equals(createNameEt.getText().toString())) {
				finish();
			} else {
				showdialog();
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Every returned result passes through here, whatever requestCode or resultCode. A
			// null Intent or a missing or non-numeric extra throws, is caught, and leaves
			// mediaType unchanged.
			mediaType = Integer.parseInt(data.getStringExtra("mediaType"));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setSubmitEnabled(Boolean flag) {
		createCommitBtn.setEnabled(flag);

	}

	public boolean isAllowSubmit() {
		// Fields are checked in order, so with both empty, focus goes to the name field and the
		// description is not checked.
		if (StringUtil.isEmpty(createNameEt.getText().toString())) {
			setEditTextFocus(createNameEt);
			return false;
		} else if (StringUtil.isEmpty(createsummaryEt.getText().toString())) {
			setEditTextFocus(createsummaryEt);
			return false;
		} else {
			return true;
		}
	}

	private void setEditTextFocus(EditText et) {

		et.setFocusable(true);

		et.setFocusableInTouchMode(true);

		et.requestFocus();

	}

	/**
	 * Drops at most one trailing space, and only when the text has two or more characters: "run "
	 * becomes "run", while " " and "a" come back unchanged. The watcher has already collapsed runs
	 * of spaces, so field text ends in at most one space.
	 */
	private String removeLastSpace(String lastSpace) {
		if (lastSpace.length() >= 2) {
			if (lastSpace.substring(lastSpace.length() - 1).contains(" ")) {// 有结尾空格
				lastSpace = lastSpace.substring(0, lastSpace.length() - 1);

				return lastSpace;
			} else {
				return lastSpace;
			}
		} else {
			return lastSpace;
		}

	}

	private void submitData() {

		Map parameters = new HashMap<>();
		parameters.put("name", removeLastSpace(createNameEt.getText().toString()));// 名称
		String description = createsummaryEt.getText().toString();
		parameters.put("description", removeLastSpace(description));// 描述
		parameters.put("mediaType", mediaType + "");
		// category is fixed at "7" and mediaType is sent as a decimal string;
		// HttpUtils.getRequestBody turns the map into the request body.
		parameters.put("category", "7");
		RequestBody requestBody = HttpUtils.getRequestBody(parameters);

		HttpUtils.execute(RestClient.getApiService(1).CREATE(requestBody), new BaseSubscriber<ResponseBody>(this, true) {

			@Override
			public void onNext(ResponseBody responseBody) {
				ZingResponse dataResposne = ZingFastJsonUtil.getDataForByte(responseBody);

				// Success means a parsed response with code 0. The returned channel's category, id
				// and name go to the detail screen, and this activity finishes so back does not
				// return to the filled form. Any other code re-enables the button and shows the
				// server's error text; an unparsable response only re-enables it.
				if (dataResposne != null && dataResposne.getCode() == 0) {
					Channel channel = dataResposne.channel;

					String channel_id = ZingStringUtil.removeNull(channel.getId());
					String name = ZingStringUtil.removeNull(channel.getName());

					Intent intent = new Intent(HabitCreateActivity.this, ChanneDetailsActivity.class);
					intent.putExtra("category", channel.getCategory());
					intent.putExtra("channelid", channel_id);
					intent.putExtra("name", name);
					HabitCreateActivity.this.startActivity(intent);
					HabitCreateActivity.this.finish();

				} else {
					HabitCreateActivity.this.setSubmitEnabled(true);
					if (dataResposne != null) {
						ToastUtil.showToast(HabitCreateActivity.this, dataResposne.getError());
					}
				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Failures reported to the subscriber show a retry message and re-enable the
				// button so the user can submit again.
				ToastUtil.showToast(HabitCreateActivity.this, "服务器异常，请重新提交！");
				HabitCreateActivity.this.setSubmitEnabled(true);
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

}
