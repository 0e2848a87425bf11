/*
 * Shows the change-record screen, which only sets its title and closes when back is tapped. It
 * inflates the same layout as InformationChangeActivity but binds only the two title views, so the
 * rest of that layout is neither filled in nor wired up here. initData has no body.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

/**
 * 信息变更记录
 */
public class InformationChangeListActivity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;// 返回
	@Bind(R.id.title_text)
	TextView title_text;// 标题名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_change); // 设置当前的布局界面
		context = this;
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("变更记录");
	}

	private void initData() {
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/** 时间统计 **/
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("变更记录");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("变更记录");
		MobclickAgent.onPause(this);
	}
}
