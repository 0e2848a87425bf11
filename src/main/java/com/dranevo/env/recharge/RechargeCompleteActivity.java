/*
 * Displays a finished recharge's plate number, owner, card number and amount, all taken from
 * Intent extras, and both the back image and the complete button close the screen. onCreate reads
 * the extras before initView, because initView writes them straight into the TextViews.
 */
package com.dranevo.env.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;

public class RechargeCompleteActivity extends BaseActivity {

	private ImageView title_back_img;
	private TextView title_text;
	private TextView cph_tv;//车牌号码
	private TextView name_tv;
	private TextView card_tv;//卡号
	private TextView money_tv;//金额
	private String LICENCE,OWNER,cardNo,money;
	private Button complete_bt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rechargecomplete);
		LICENCE =StringUtil.removeNull(getIntent().getStringExtra("LICENCE"));
		OWNER =StringUtil.removeNull(getIntent().getStringExtra("OWNER"));
		cardNo =StringUtil.removeNull( getIntent().getStringExtra("cardNo"));
		money = StringUtil.removeNull(getIntent().getStringExtra("money"));
		initView();
		bindListener();
		
	}

	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("充值");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		cph_tv = (TextView) findViewById(R.id.cph_tv);
		name_tv = (TextView) findViewById(R.id.name_tv);
		card_tv = (TextView) findViewById(R.id.card_tv);
		money_tv = (TextView) findViewById(R.id.money_tv);
		complete_bt = (Button) findViewById(R.id.complete_bt);
		cph_tv.setText("车牌号码:"+ LICENCE);
		name_tv.setText("姓名:"+ OWNER);
		card_tv.setText("卡号:"+ cardNo);
		// An empty amount skips formatting, because Double.parseDouble("") would throw; the label
		// then shows just "元". For example, "50" is parsed and passed through
		// StringUtil.getDoubleFormat() before "元" is appended. A non-empty value that is not a
		// number throws NumberFormatException here.
		if(!money.equals("")){
			money = StringUtil.getDoubleFormat().format(Double.parseDouble(money));
		}
		money_tv.setText(money +"元");

	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		complete_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}



}
