/*
 * A two-tab help-and-feedback screen. The "help" tab hosts CommonProblemActivity and the
 * "feedback" tab hosts PublishedActivity, both launched with origin "pc". Two radio buttons switch
 * tabs through onCheckedChanged, and the title's left text opens SuggestListActivity. An "ishome"
 * extra opens the feedback tab directly. onResume and onPause report the "Opinionpage" page to
 * MobclickAgent.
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

import com.dorvator.PublishedActivity;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;

public class HelpAndFeedbackTabActivity extends TabActivity implements
		CompoundButton.OnCheckedChangeListener {
	private TabHost mTabHost;

	private Intent mAIntent;
	private Intent mBIntent;

	private RadioButton buttonA, buttonB;

	private TextView title;

	private ImageView backBtn;

	private TextView title_left_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_feedback_tab);

		// Both intents must exist before setupIntent, because buildTabSpec uses them as the tab
		// contents.
		mAIntent = new Intent(this, CommonProblemActivity.class);
		mAIntent.putExtra("origin", "pc");
		mBIntent = new Intent(this, PublishedActivity.class);
		mBIntent.putExtra("origin", "pc");

		initView();
		// Assigns mTabHost, which onCheckedChanged needs, so no radio button may be checked before
		// this call.
		setupIntent();
		Intent intent = getIntent();
		// Checking buttonB also fires onCheckedChanged for "feedback"; index 1 is the same tab,
		// because it is the second one added.
		if (intent.getBooleanExtra("ishome", false)) {
			buttonB.setChecked(true);
			mTabHost.setCurrentTab(1);
		}
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title_text);
		title.setText("帮助与反馈");
		title_left_tv = (TextView) findViewById(R.id.title_left_tv);
		title_left_tv.setText("我的反馈");
		title_left_tv.setVisibility(View.VISIBLE);
		buttonA = (RadioButton) findViewById(R.id.help_radio_button);
		buttonA.setOnCheckedChangeListener(this);
		buttonB = (RadioButton) findViewById(R.id.feedback_radio_button);
		buttonB.setOnCheckedChangeListener(this);

		backBtn = (ImageView) findViewById(R.id.title_back_img);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		title_left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HelpAndFeedbackTabActivity.this,
						SuggestListActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The button that becomes checked selects the tab from setupIntent by its tag.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.help_radio_button:
				mTabHost.setCurrentTabByTag("help");
				break;
			case R.id.feedback_radio_button:
				mTabHost.setCurrentTabByTag("feedback");
				break;
			default:
				break;
			}
		}
	}

	private void setupIntent() {
		this.mTabHost = getTabHost();
		TabHost localTabHost = this.mTabHost;

		// The order of addTab gives the indexes: "help" is 0 and "feedback" is 1.
		localTabHost.addTab(buildTabSpec("help", R.string.help, this.mAIntent));
		localTabHost.addTab(buildTabSpec("feedback", R.string.feedback,
				this.mBIntent));
	}

	private TabHost.TabSpec buildTabSpec(String tag, int resLabel,
			final Intent content) {
		// The indicator label is resolved from the string resource, and the tag is what
		// setCurrentTabByTag matches.
		return this.mTabHost.newTabSpec(tag)
				.setIndicator(getString(resLabel)).setContent(content);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page start here is paired with the page end in onPause under the same name.
		MobclickAgent.onPageStart("Opinionpage");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Opinionpage");
		MobclickAgent.onPause(this);
	}

}
