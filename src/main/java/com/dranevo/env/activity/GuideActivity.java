/*
 * Shows the guide layout; tapping the start view opens SplashActivity and finishes this screen, so
 * Back does not return to the guide.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

/**
 * 首次启动的引导页，点击进入主页
 */
public class GuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, SplashActivity.class));
				finish();
			}
		});
	}
}
