/*
 * Success screen for a recharge. It sets the title and closes itself from either the back image or
 * the confirm button; buy_succeed_text is looked up but left as the layout defines it.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;

public class BuySucceedActivity extends BaseDetailActivity {
	private TextView title_text;
	private TextView buy_succeed_text;
	private ImageView title_back_img;

	private Button buy_succeed_sure_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_succeed);
		initView();
		initOther();
		bindListener();
	}

	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		buy_succeed_text = (TextView) findViewById(R.id.buy_succeed_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		buy_succeed_sure_btn = (Button) findViewById(R.id.buy_succeed_sure_btn);
	}

	private void initOther() {
		title_text.setText("充值");

	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}

		});

		buy_succeed_sure_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming does the same as back: the screen finishes and returns to whatever
				// started it.
				finish();
			}

		});

	}

}
