/*
 * Hosts two tabs of recharge records selected by a pair of radio buttons. The first tab runs
 * ETCRechargeRecordActivity in its "zhjl" account mode, and the second runs SysSetUpWdclActivity
 * with a "充值记录" title. initView must run before setupIntent because it builds the two Intents the
 * tabs are created from. Checking a radio button switches the TabHost by tag.
 */
package com.dranevo.env.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;

/**
 * 充值记录
 *
 */
@SuppressWarnings("deprecation")
public class ETCRechargeTabActivity extends TabActivity implements
		CompoundButton.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etcrecharge_tab);
		initView();
		setupIntent();
		bindListener();
	}

	private TabHost mTabHost;
	private TextView titleTv;
	private ImageView title_back_img;
	public TextView title_left_tv,title_left_tv0;
	private RadioButton buttonA, buttonB;

	private void initView() {
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("充值记录");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		buttonA = (RadioButton) findViewById(R.id.facilities_radio_button0);
		buttonA.setOnCheckedChangeListener(this);
		buttonA.setText("账号记录");
		buttonB = (RadioButton) findViewById(R.id.facilities_radio_button1);
		buttonB.setOnCheckedChangeListener(this);
		buttonB.setText("卡片记录");
		// Built here so setupIntent, called right after, can attach them to the tabs.
		mAIntent = new Intent(this, ETCRechargeRecordActivity.class);
		mAIntent.putExtra("moduleId", "zhjl");
		mBIntent = new Intent(this, SysSetUpWdclActivity.class);
		mBIntent.putExtra("targetName", "充值记录");
	}

	private void bindListener() {
		// 返回监听
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The button being unchecked also fires this listener; only the checked one switches tabs.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.facilities_radio_button0:
				// Tag strings here must match those passed to buildTabSpec in setupIntent, or the
				// switch finds no tab.
				mTabHost.setCurrentTabByTag("zgjl");
				break;
			case R.id.facilities_radio_button1:
				mTabHost.setCurrentTabByTag("kpjl");
				break;
			}
		}
	}

	/**
	 * set intent
	 * 
	 */
	private void setupIntent() {
		mTabHost = getTabHost();
		TabHost localTabHost = mTabHost;
		// Tabs are added in this order, so "zgjl" is the first tab and is shown first.
		localTabHost.addTab(buildTabSpec("zgjl", R.string.zylk_sfz, mAIntent));
		localTabHost.addTab(buildTabSpec("kpjl", R.string.zylk_jtsj, mBIntent));
	}

	private Intent mAIntent;
	private Intent mBIntent;

	/**
	 * The label comes from a string resource; the content Intent launches its activity inside the
	 * tab.
	 */
	private TabHost.TabSpec buildTabSpec(String tag, int resLabel, final Intent content) {
		return this.mTabHost.newTabSpec(tag).setIndicator(getString(resLabel))
				.setContent(content);
	}

	public TabHost getmTabHost() {
		return mTabHost;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("czjl"); //统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("czjl"); // 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);
	}

}
