/*
 * Shows the 96369 service menu: it binds the title bar and three menu rows, fetches the account's
 * car list in the background, and wires click handlers that open other screens. Once the response
 * arrives, the first car's plate code and card number are kept in two fields and passed as extras
 * when the first row opens WorkReportActivity. The title's right-hand text and the first two rows
 * open their screens only when MyApplication.user is set, and open LoginActivity otherwise. The
 * third row jumps through ModuleManager without that check. Page start and end are reported to
 * Umeng analytics on resume and pause.
 */
package com.dranevo.env.faultreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.List;

/**
 * 工作单模块
 * 
 */
public class FaultReportMainActivity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView textView;
	@Bind(R.id.title_left_tv)
	TextView title_right_tv;
	@Bind(R.id.qcjgzLy)
	LinearLayout qcjgzLy;
	@Bind(R.id.hmdjcLy)
	LinearLayout hmdjcLy;
	@Bind(R.id.zmclscLy)
	LinearLayout zmclscLy;
	
	/**
	 * These stay empty until the car-list response sets them, so a tap before it arrives, or when
	 * the account has no cars, sends empty strings.
	 */
	String plate_code="";//车牌号
	String cardno="";//记账卡号
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faultreport_main);
		context = this;
		// This must run after setContentView so the views exist, and before initView and
		// bindListener, which use the bound fields.
		ButterKnife.bind(this);
		initView();
		bindListener();
	}

	private void initView() {
		textView.setText("96369服务");
		title_right_tv.setVisibility(View.VISIBLE);
		title_right_tv.setText("我的工单");
		// Only the first car of a successful, non-empty result is kept. No error listener is
		// passed, so a failed request leaves both fields empty.
		RepositoryService.etcService.getCarListByParam(MyApplication.getAccountId(), "1" , new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb = JSON.parseObject(response, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					List<Car> tList = JSON.parseArray(rb.result, Car.class);
					if(tList!=null && tList.size()>0){
						Car c = tList.get(0);
						plate_code=StringUtil.removeNull(c.plateCode);
						cardno=StringUtil.removeNull(c.cardno);
					}
				}
			}
		});
		
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		title_right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (MyApplication.user != null) {
					Intent intent = new Intent(context, MySubmitMainActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(context,LoginActivity.class);
					context.startActivity(intent);
				}
			}
		});
		qcjgzLy.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				if (MyApplication.user != null) {
					Intent intent = new Intent(context, WorkReportActivity.class);
					intent.putExtra("reportType", 1);
					intent.putExtra("plate_code", plate_code);
					intent.putExtra("cardno", cardno);
					startActivity(intent);
				} else {
					Intent intent = new Intent(context,
							LoginActivity.class);
					context.startActivity(intent);
				}
			}
			
		});
		hmdjcLy.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				if (MyApplication.user != null) {
					Intent intent = new Intent(context, BlacklistActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(context,
							LoginActivity.class);
					context.startActivity(intent);
				}
			}
			
		});
		
		// Builds a HomePageItem with module code EtcCustomerService, ref type MaterialAdd and an
		// empty ref id, and lets ModuleManager.homeJump choose the screen. Unlike the other rows,
		// this one makes no login check.
		zmclscLy.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				HomePageItem hpi = new HomePageItem();
				hpi.moduleCd = "EtcCustomerService";
				hpi.refType = "MaterialAdd";
				hpi.refId="";
				ModuleManager.homeJump(hpi, context);
			}
			
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name gzsb_main given to onPageStart matches the one given to onPageEnd in
		// onPause, so each visit is recorded as a pair.
		MobclickAgent.onPageStart("gzsb_main");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("gzsb_main");
		MobclickAgent.onPause(this);
	}
}
