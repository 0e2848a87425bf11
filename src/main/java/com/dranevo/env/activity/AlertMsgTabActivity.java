/*
 * Hosts three tabs, each running AlertMsgActivity with "type" set to "1", "2" or "3". Three radio
 * buttons switch the tabs, not the tab indicators. onCreate builds the intents and wires the
 * radios. setupIntent then fetches the TabHost and adds the tabs under the tags "lkxx", "xtxx" and
 * "kxx". The back image finishes the screen.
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

import com.dranevo.env.R;

/**
 * Tab
 */
public class AlertMsgTabActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener{
	private Intent mAIntent;
	private Intent mBIntent;
	private Intent mCIntent;
	private TabHost mTabHost;
	private RadioButton buttonA;
	private RadioButton buttonB;
	private RadioButton buttonC;
	
	private TextView titleTv;
	private ImageView title_back_img;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facilities_info);
		titleTv=(TextView)findViewById(R.id.title_text);
		titleTv.setText("提醒信息");
		title_back_img=(ImageView)findViewById(R.id.title_back_img);
		title_back_img.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				AlertMsgTabActivity.this.finish();
				
			}
			
		});
		
		mAIntent = new Intent(this,AlertMsgActivity.class);
		mAIntent.putExtra("type", "1");
		
		mBIntent = new Intent(this,AlertMsgActivity.class);
		mBIntent.putExtra("type", "2");
		
		
		mCIntent = new Intent(this,AlertMsgActivity.class);
		mCIntent.putExtra("type", "3");
		
		initRadios();
		// Must run after the three intents exist, and it is the only place mTabHost is assigned,
		// so tab switching depends on it having run.
		setupIntent();

	}
	
	private void initRadios() {
		buttonA=(RadioButton)findViewById(R.id.facilities_radio_button0);
		buttonA.setOnCheckedChangeListener(this);
		buttonA.setText("路况提醒");
		buttonB=(RadioButton)findViewById(R.id.facilities_radio_button1);
		buttonB.setOnCheckedChangeListener(this);
		buttonB.setText("卡提醒");
		buttonC=(RadioButton)findViewById(R.id.facilities_radio_button2);
		buttonC.setOnCheckedChangeListener(this);
		buttonC.setText("系统提醒");
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking events are ignored, so a tab switches once, for the button that became
		// checked.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.facilities_radio_button0:
				mTabHost.setCurrentTabByTag("lkxx");
				break;
			// This button, labelled 卡提醒, selects the tab holding type "2", and the next button
			// selects the one holding type "3".
			case R.id.facilities_radio_button1:
				mTabHost.setCurrentTabByTag("xtxx");
				break;
			case R.id.facilities_radio_button2:
				mTabHost.setCurrentTabByTag("kxx");
				break;
			default:
				break;
			}
		}
	}

	private void setupIntent() {
		mTabHost = getTabHost();
		// Tabs are added in this order, so the first tab shown is the type "1" list.
		TabHost localTabHost = mTabHost;
		localTabHost.addTab(buildTabSpec("lkxx", R.string.sysset_txxx_lkxx, mAIntent));
		localTabHost.addTab(buildTabSpec("xtxx", R.string.sysset_txxx_xtxx, mBIntent));
		localTabHost.addTab(buildTabSpec("kxx", R.string.sysset_txxx_kxx, mCIntent));
	}

	/**
	 * Uses the string resource as the indicator label and the intent as tab content; needs
	 * mTabHost already set.
	 */
	private TabHost.TabSpec buildTabSpec(String tag, int resLabel, final Intent content) {
		return mTabHost.newTabSpec(tag).setIndicator(getString(resLabel))
				.setContent(content);
	}
	
}
