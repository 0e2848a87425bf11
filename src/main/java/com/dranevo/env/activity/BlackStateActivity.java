/*
 * Shows a card's status for the plate code passed in the intent. On start it opens a wait dialog
 * and runs a background query of type blackInfo. The callback of that query fills the card number
 * and type and only then starts a second query of type accountInfo for the balance. A blacklisted
 * card shows the reason, contact and time, and the phone icon requests CALL_PHONE, which
 * permissionSuccess turns into a call intent. The FAQ row looks up a fixed question and opens the
 * first result in WebViewActivity.
 */
package com.dranevo.env.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.bean.CommonProblem;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.List;
import java.util.Map;

public class BlackStateActivity extends BaseActivity {
	private TextView title_text,kh_tv,cplx_tv,ye_tv,zt_tv,yy_tv,lxwd_tv,sj_tv,tv_black_tip;
	private ImageView title_back_img,callPhone_iv;
	/**
	 * Read from the intent in initData and passed to both queries.
	 */
	private String plateCode = "";
	private LinearLayout wt_ly,yc_ly,zc_ly,blance_ly;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_blackstate);
		initView();
		initData();
		bindListener();
		setWaitMsg("信息查询中...");
		showDialog(DIALOG1_KEY);
		// Starts the first query; obj is handed over with the names of its query and callback
		// methods.
		new MyAsyncTask(obj, "call", "_callback").execute();
	
	}

	private void initView() {
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("卡状态");
		tv_black_tip= (TextView) findViewById(R.id.tv_black_tip);
		kh_tv= (TextView) findViewById(R.id.kh_tv);
		cplx_tv= (TextView) findViewById(R.id.cplx_tv);
		ye_tv= (TextView) findViewById(R.id.ye_tv);
		zt_tv= (TextView) findViewById(R.id.zt_tv);
		yy_tv= (TextView) findViewById(R.id.yy_tv);
		lxwd_tv= (TextView) findViewById(R.id.lxwd_tv);
		sj_tv= (TextView) findViewById(R.id.sj_tv);
		blance_ly= (LinearLayout) findViewById(R.id.blance_ly);
		wt_ly = (LinearLayout) findViewById(R.id.wt_ly);
		yc_ly = (LinearLayout) findViewById(R.id.yc_ly);
		zc_ly = (LinearLayout) findViewById(R.id.zc_ly);
		callPhone_iv= (ImageView) findViewById(R.id.callPhone_iv);
	}
	
	private void initData() {
	   plateCode =getIntent().getStringExtra("plateCode")	;
	}
	/**
	 * call runs the blackInfo query; _callback reads the shared p_result and casts it to
	 * BaseJsonBean<Map>.
	 */
	private Object obj = new Object() {

		@SuppressWarnings("unchecked")
		public BaseJsonBean<Map> call(String tag) {
			return (BaseJsonBean<Map>) getService().getBlackInfoList(plateCode,"blackInfo");
		}

		@SuppressWarnings("unchecked")
		public void _callback(String tag) {
			BaseJsonBean<Map> result = (BaseJsonBean<Map>) p_result;
			// A null result or non-200 status leaves every field at its layout default and skips
			// the balance query.
			if(result == null || !result.getStatus().equals("200")) return;
			Map mp = result.getResult();
			kh_tv.setText(StringUtil.removeNull(mp.get("ecarno")));
			cplx_tv.setText(StringUtil.removeNull(mp.get("ecardType")));
			blance_ly.setVisibility(View.VISIBLE);
			ye_tv.setText("余额获取中...");
			tv_black_tip.setVisibility(View.VISIBLE);
			// The balance query is chained here so it runs only after the card lookup succeeds;
			// ye_tv shows loading text until objBalance's callback replaces it.
			new MyAsyncTask(objBalance, "call", "_callback").execute();
			// The map must hold a Boolean under "black", because the cast unboxes it.
			boolean black = (boolean) mp.get("black");
					if(black){
						zt_tv.setText("黑名单");
						yy_tv.setText(StringUtil.removeNull(mp.get("reason")));
						lxwd_tv.setText(StringUtil.removeNull(mp.get("clientName"))+"("+StringUtil.removeNull(mp.get("clientPhone"))+")");
						callPhone_iv.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The number is kept in callPhoneNumber because the call is placed
								// later in permissionSuccess, after request code 1 is granted.
								callPhoneNumber = StringUtil.removeNull(mp.get("clientPhone"));
								requestPermission(new String[] { Manifest.permission.CALL_PHONE }, 1);
							}
						});
						sj_tv.setText(StringUtil.removeNull(mp.get("optOn")));
						yc_ly.setVisibility(View.VISIBLE);
						zc_ly.setVisibility(View.GONE);
					}else{
						// Only zc_ly is changed here; yc_ly keeps its visibility from the layout.
						zc_ly.setVisibility(View.VISIBLE);
					}
		}
	};
	private Object objBalance = new Object() {

		@SuppressWarnings("unchecked")
		public BaseJsonBean<Map> call(String tag) {
			return (BaseJsonBean<Map>) getService().getBlackInfoList(plateCode,"accountInfo");
		}

		@SuppressWarnings("unchecked")
		public void _callback(String tag) {
			BaseJsonBean<Map> result = (BaseJsonBean<Map>) p_result;
			if(result == null || !result.getStatus().equals("200")) return;
			Map mp = result.getResult();
		// A balance of "0.0" is shown as "0"; any other value, for example "12.5", is shown as
		// returned.
		if(StringUtil.removeNull(mp.get("accountbalance")).equals("0.0")){
			ye_tv.setText("0");
		}else{
			ye_tv.setText(StringUtil.removeNull(mp.get("accountbalance")));
		}
		}
	};
	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		wt_ly.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Looks up FAQ entries by a fixed question title and opens only the first match; a
				// failed check or an empty list does nothing.
				RepositoryService.sysService.getFaqList(
						"我的卡进了黑名单怎么办", "", new Response.Listener<String>() {

							@Override
							public void onResponse(String result) {
								// 解析返回JSON数据
								ResultBean rb = JSON.parseObject(result,
										ResultBean.class);
								if (VlifeUtil.checkResultBean(rb)) {
									List<CommonProblem> list = JSON
											.parseArray(rb.result,
													CommonProblem.class);
									if (list != null && list.size() > 0) {
										showQ(StringUtil
												.removeNull(list.get(0).pageurl));
									}
								}
							}
						});
			}
		});
		
	}
	/**
	 * Opens the page with sharing turned off and isLocalBack set.
	 */
	private void showQ(String pageUrl) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", pageUrl);
		intent.putExtra("title", "卡状态");
		intent.putExtra("isLocalBack", true);
		intent.putExtra("isShare", false);
		startActivity(intent);
	}
	@Override
	public void permissionSuccess(int requestCode) {
		super.permissionSuccess(requestCode);
		switch (requestCode) {
		// Code 1 is the call-phone request made from the blacklist contact icon.
		case 1:
			try {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + callPhoneNumber));
				startActivity(intent);
			} catch (SecurityException e) {
			}
			break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("cardstatuspage"); //统计页面，"cardstatuspage"为页面名称
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page timing started in onResume under the same page name.
		MobclickAgent.onPageEnd("cardstatuspage");
		MobclickAgent.onPause(this);
	}
}
