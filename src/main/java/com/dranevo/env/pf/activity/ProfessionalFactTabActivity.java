/*
 * Tab host for road-condition reporting with three tabs: toll stations (sfz), traffic events
 * (jtsj) and my reports (wdsb), each running its own activity. Three radio buttons select the tabs
 * and decide which of the two "发送" title buttons is shown. Child activities reach in through
 * getParent(): ProfessionalStationActivity hooks title_left_tv, and MyReportActivity sets isUpdate
 * and obj and then switches to jtsj for editing. onCreate must run initView before setupIntent,
 * because the tab specs use the intents built there.
 */
package com.dranevo.env.pf.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.pf.bean.LkinfoSubmit;

/**
 * 专业交通信息
 */
public class ProfessionalFactTabActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener {
	private TabHost mTabHost;
	private TextView titleTv;
	/**
	 * title_left_tv is the send button shown for the toll-station tab, and title_left_tv0 is the
	 * one shown for the traffic-event tab; both read "发送".
	 */
	public TextView title_left_tv,title_left_tv0;
	private ImageView title_back_img;
	
	private Intent mAIntent;
	private Intent mBIntent;
	private Intent mCIntent;
	private RadioButton buttonA,buttonB,buttonC;
	/**
	 * isUpdate and obj are set by MyReportActivity when a report is opened for editing, and a
	 * direct click on buttonB resets isUpdate to false for a new report.
	 */
	public boolean isUpdate=false;
	public LkinfoSubmit obj ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pstation_tab);
		initView();
		setupIntent();
		bindListener();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("路况上报");
		title_left_tv=(TextView) findViewById(R.id.title_left_tv);
		title_left_tv.setVisibility(View.VISIBLE);
		title_left_tv.setText("发送");
		title_left_tv0=(TextView) findViewById(R.id.title_left_tv0);
		title_left_tv0.setText("发送");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		buttonA = (RadioButton) findViewById(R.id.facilities_radio_button0);
		buttonA.setOnCheckedChangeListener(this);
		buttonA.setText("收费站");
		buttonB = (RadioButton) findViewById(R.id.facilities_radio_button1);
		buttonB.setOnCheckedChangeListener(this);
		buttonB.setText("交通事件");
		buttonC = (RadioButton) findViewById(R.id.facilities_radio_button2);
		buttonC.setOnCheckedChangeListener(this);
		buttonC.setText("我的上报");
		mAIntent = new Intent(this,ProfessionalStationActivity.class);
		// Each tab's intent carries its tab number as a "type" string extra.
		mAIntent.putExtra("type", "1");
		mBIntent = new Intent(this,TrafficIncidentActivity.class);
		mBIntent.putExtra("type", "2");
		mCIntent = new Intent(this,MyReportActivity.class);
		mCIntent.putExtra("type", "3");
	}

	/**
	 * 给控件添加监听器
	 */
	private void bindListener() {
		//返回
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfessionalFactTabActivity.this.finish();
			}
		});
		//交通事件 新增
		buttonB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user's click means a new event, so the edit flag left by MyReportActivity is
				// cleared before the tab is shown.
				isUpdate=false;
				mTabHost.setCurrentTabByTag("jtsj");
			}
		});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button acts; the button being unchecked in the same radio group
		// also calls back, with isChecked false.
		if (isChecked) {
			switch (buttonView.getId()) {
				case R.id.facilities_radio_button0:
					mTabHost.setCurrentTabByTag("sfz");
					title_left_tv.setVisibility(View.VISIBLE);
					title_left_tv0.setVisibility(View.GONE);
					break;
			    // This case only swaps the title buttons; the switch to the jtsj tab is made by
			    // buttonB's click listener or by MyReportActivity.
			    case R.id.facilities_radio_button1:
			    	title_left_tv.setVisibility(View.GONE);
					title_left_tv0.setVisibility(View.VISIBLE);
					break;
			    case R.id.facilities_radio_button2:
			    	mTabHost.setCurrentTabByTag("wdsb");
			    	title_left_tv.setVisibility(View.GONE);
					title_left_tv0.setVisibility(View.GONE);
					break;
			}
		}
	}

	private void setupIntent() {
		mTabHost = this.getTabHost();
		TabHost host = mTabHost;
		// The sfz tab is added first, so it is the tab shown when the screen opens.
		host.addTab(buildTabSpec("sfz", R.string.zylk_sfz, mAIntent));
		host.addTab(buildTabSpec("jtsj", R.string.zylk_jtsj, mBIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
		host.addTab(buildTabSpec("wdsb", R.string.zylk_wdsb, mCIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
	}

	private TabHost.TabSpec buildTabSpec(String tag, int resLabel, final Intent content) {
			return mTabHost.newTabSpec(tag).setIndicator(getString(resLabel)).setContent(content);
	}

	public RadioButton getButtonB() {
		return buttonB;
	}

	public TabHost getmTabHost() {
		return mTabHost;
	}



}
