/*
 * Detail-page base that, after the base onCreate runs, keeps the application object cast to
 * MyApplication in MyApp for subclasses.
 */
package com.dranevo.env.activity;

import android.os.Bundle;

import com.dranevo.env.base.BaseActivity;

/**
 * 详情类页面的基类：持有应用对象 MyApp
 */
public class BaseDetailActivity extends BaseActivity {

	MyApplication MyApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApp = (MyApplication) getApplication();
	}
}
