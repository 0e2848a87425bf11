/*
 * Recharge entry screen for one card. It shows the balance, card number, plate and holder passed
 * in as extras, takes an amount, and forwards it with the card number to BuyWebViewActivity.
 * onCreate must find the views before initOther fills them and bindListener attaches the back and
 * next actions.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.custom.CustomRadioGroup;

/**
 * The radio group key is boxed with new Integer, which this suppression covers.
 */
@SuppressLint("UseValueOf")
public class BuyActivity extends BaseDetailActivity {
	private TextView title_text;
	private TextView balance_text;
	private ImageView title_back_img;
	private TextView platenumber_text;

	private TextView cardno_text;
	private TextView owner_text;

	private Button buy_next_btn;

	private EditText buy_count_Edit;


	private RadioButton buy_type_wx_button;
	private RadioButton buy_type_zfb_button;

	/**
	 * These defaults are replaced in initOther by the matching extras.
	 */
	private String balance = "";
	private Bundle bundle;
	private String cardNo = "";
	private String licence = "";
	private String owner = "";

	private CustomRadioGroup mGroup;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
		initView();
		initOther();
		bindListener();
	}

	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		balance_text = (TextView) findViewById(R.id.balance_text);
		platenumber_text = (TextView) findViewById(R.id.platenumber_text);

		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		buy_count_Edit = (EditText) findViewById(R.id.buy_count_Edit);

		buy_type_wx_button = (RadioButton) findViewById(R.id.buy_type_wx_button);
		// 微信 is this screen's only choice: the card-read recharge screens, on the same layout, leave it hidden
		buy_type_wx_button.setVisibility(View.VISIBLE);
		findViewById(R.id.buy_type_yl).setVisibility(View.GONE);

		buy_next_btn = (Button) findViewById(R.id.buy_next_btn);

		cardno_text = (TextView) findViewById(R.id.cardno_text);
		owner_text = (TextView) findViewById(R.id.owner_text);

	}

	private void initOther() {

		mGroup = new CustomRadioGroup();

		// Only this one button is registered, so the group holds a single payment choice.
		mGroup.addRadioButton(new Integer(R.id.buy_type_wx_button), buy_type_wx_button);
		title_text.setText("充值");
		bundle = this.getIntent().getExtras();
		// All four extras must be present: a missing key makes get return null and toString throw,
		// and a missing bundle fails earlier still.
		balance = bundle.get("BALANCE").toString();
		cardNo = bundle.get("ECardNo").toString();
		licence = bundle.get("LICENCE").toString();
		owner = bundle.get("OWNER").toString();
		balance_text.setText("余额:" + balance + "元");
		cardno_text.setText("卡号:" + cardNo);
		platenumber_text.setText("车牌号:" + licence);
		owner_text.setText("持卡人:" + owner);

	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}

		});

		buy_next_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The amount is forwarded as typed, so the next screen receives the raw text, for
				// example "50"; only an empty field is rejected.
				String money = buy_count_Edit.getText().toString();
				if (!money.equals("")) {
					Intent intent = new Intent(BuyActivity.this, BuyWebViewActivity.class);
					intent.putExtra("policyPrice",money);
					intent.putExtra("ECardNo",cardNo);
					startActivity(intent);
					// Finishing means that backing out of the payment page skips this form.
					BuyActivity.this.finish();
				} else {
					Toast.makeText(BuyActivity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
				}
			}

		});

	}

}
