/*
 * Shows the create-activity form: a title bar with a back image and a publish label, and a text
 * field for the activity name. The back image closes the screen, and the publish label shows a
 * toast.
 */
package com.dranevo.env.jby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

public class JCreateHdActivity extends BaseActivity {
	private TextView title_text;
	private ImageView title_back_img;
	private TextView title_right_tv;
	
	private TextView jbx_hdsj_tv;
	private EditText jbx_hdname_et;
	/**
	 * initView must run before bindListener, because the listeners are attached to views that
	 * initView looks up; swapping the calls would leave those fields null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jbx_createhd);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text.setText("发起活动");
		// The publish action is bound to the view with id title_left_tv, which is made visible and
		// relabelled here.
		title_right_tv = (TextView) findViewById(R.id.title_left_tv);
		title_right_tv.setVisibility(View.VISIBLE);
		title_right_tv.setText("发布");
		
		jbx_hdname_et = (EditText) findViewById(R.id.jbx_hdname_et);
	}

	private void initData() {

	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Toast.makeText(JCreateHdActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
				
			}
		});

	}

}
