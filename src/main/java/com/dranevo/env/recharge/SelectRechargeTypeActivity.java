/*
 * Offers card-reading methods and help links before a recharge. Each reader row starts its own
 * activity and finishes this one, so Back from the reader does not return here. q1 and q2 look up
 * a FAQ entry by its question text through getFaqList and open the first result. q3 opens a fixed
 * page, and q4 asks the server for a video URL. Every help path ends in showQ, which opens
 * WebViewActivity. onResume and onPause bracket MobclickAgent page tracking for this screen.
 */
package com.dranevo.env.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CommonProblem;
import com.dranevo.env.obuactivation.SelectDeviceActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.List;

public class SelectRechargeTypeActivity extends BaseActivity {

	ImageView title_back_img;
	TextView title_text;
	Context context;
	RelativeLayout recharg_usb, recharg_bluetooth, recharg_nfc,
			recharg_bluetooth_wq;
	/**
	 * q1 to q4 are help entries; cjwt is bound but its listener does nothing.
	 */
	TextView q1, q2, q3, cjwt,q4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_select_type);
		context = this;
		initViews();
		bindListener();
	}

	private void initViews() {
		recharg_usb = (RelativeLayout) findViewById(R.id.recharg_usb);
		recharg_bluetooth = (RelativeLayout) findViewById(R.id.recharg_bluetooth);
		recharg_bluetooth_wq = (RelativeLayout) findViewById(R.id.recharg_bluetooth_wq);
		recharg_nfc = (RelativeLayout) findViewById(R.id.recharg_nfc);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("充值方式");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);

		q1 = (TextView) findViewById(R.id.q1);
		q2 = (TextView) findViewById(R.id.q2);
		q3 = (TextView) findViewById(R.id.q3);
		q4 = (TextView) findViewById(R.id.q4);
		cjwt = (TextView) findViewById(R.id.cjwt);
	}

	private void bindListener() {
		recharg_usb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UsbReadCardActivity.class);
				startActivity(intent);
				finish();
			}
		});
		recharg_bluetooth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SelectDeviceActivity.class);
				// Adds the int extra "type" with value 1 for SelectDeviceActivity to read.
				intent.putExtra("type", 1);
				startActivity(intent);
				finish();
			}
		});
		// Hidden as soon as listeners are bound, so this row is not shown when the screen opens.
		recharg_bluetooth_wq.setVisibility(View.GONE);
		recharg_bluetooth_wq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						NewBlueToothReadCardActivity.class);
				startActivity(intent);
				finish();
			}
		});
		recharg_nfc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, NFCReadCardActivity.class);
				// Passes readingType 0 to NFCReadCardActivity.
				intent.putExtra("readingType", 0);
				startActivity(intent);
				finish();
			}
		});

		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		q1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The question text is sent as the search parameter; the page opened comes from
				// the server's first match.
				getFaqList("手机充值流程是什么");
			}
		});

		q2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getFaqList("什么是圈存");
			}
		});

		q3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens a fixed address directly, with no server lookup.
				showQ("http://faq.example/gamFaq/201605/1457491882570.html?date=1464081078197");
			}
		});

		q4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				RepositoryService.sysService
						.getEtcDepositeVideoUrl(new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								ResultBean rb = JSON.parseObject(response,
										ResultBean.class);
								// Checks status against "200" itself instead of using
								// checkResultBean; any other status leaves the tap with no visible
								// effect.
								if (rb.status.equals("200")) {
									showQ(StringUtil.removeNull(rb.result));
								}
							}
						});
			}
		});

		cjwt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
	}

	/**
	 * Shared by every help entry: opens WebViewActivity with the given URL, a fixed title,
	 * isLocalBack true and isShare false.
	 */
	private void showQ(String pageUrl) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", pageUrl);
		intent.putExtra("title", "常见问题");
		intent.putExtra("isLocalBack", true);
		intent.putExtra("isShare", false);
		startActivity(intent);
	}

	/**
	 * The second query argument is always empty. The dialog is hidden as soon as the reply
	 * arrives, before parsing, so it closes even when nothing is found.
	 */
	private void getFaqList(String param) {
		MyApplication.showDialog(context);
		RepositoryService.sysService.getFaqList(StringUtil.removeNull(param),
				"", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							List<CommonProblem> list = JSON.parseArray(
									rb.result, CommonProblem.class);
							// A null or empty list opens nothing; when several items match, only
							// the first item's pageurl is used.
							if (list != null && list.size() > 0) {
								showQ(StringUtil.removeNull(list.get(0).pageurl));
							}
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and resume here pair with page end and pause in onPause under the same
		// "Rechargepage" name; the extra "rechargepage" event is counted on every resume.
		MobclickAgent.onPageStart("Rechargepage");
		MobclickAgent.onEvent(context,"rechargepage");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Rechargepage");
		MobclickAgent.onPause(this);
	}
}
