/*
 * Shows a card reissue request for confirmation and hands it back to the caller. The caller passes
 * the request as JSON in the "json" extra. initData parses it into ecr, and setValue copies its
 * fields into the bound text views and picks a status image from reviewState. Both the back image
 * and the submit button return ecr, serialized again under the same extra, with RESULT_OK.
 * onCreate must bind the views before initData runs, since setValue writes to them.
 */
package com.dranevo.env.fillcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;

/**
 * 挂失补卡-确认
 */
public class FillCardCheckActivity extends BaseActivity {
    Context context;
    String json = "";
	/**
	 * Parsed request. It stays unset when the extra is missing or empty, and then the views keep
	 * their layout defaults.
	 */
	EtcCardReissue ecr;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView textView;
	@Bind(R.id.cph_tv)
	TextView cph_tv;
	@Bind(R.id.kplx_tv)
	TextView kplx_tv;
	@Bind(R.id.etckh_tv)
	TextView etckh_tv;
	@Bind(R.id.yhlx_tv)
	TextView yhlx_tv;
	@Bind(R.id.xm_tv)
	TextView xm_tv;
	@Bind(R.id.zjlx_tv)
	TextView zjlx_tv;
	@Bind(R.id.zjhm_tv)
	TextView zjhm_tv;
	@Bind(R.id.cpys_tv)
	TextView cpys_tv;
	@Bind(R.id.sjh_tv)
	TextView sjh_tv;

	@Bind(R.id.gsxx_ly)
	LinearLayout gsxx_ly;

	@Bind(R.id.gslx_tv)
	TextView gslx_tv;
	@Bind(R.id.gsyy_tv)
	TextView gsyy_tv;
	@Bind(R.id.cpzt_iv)
	ImageView cpzt_iv;
	@Bind(R.id.cpzt_rl)
	RelativeLayout cpzt_rl;
	@Bind(R.id.tip)
	TextView tip;
	@Bind(R.id.submitTv)
	TextView submitTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_card_check);
		context = this;
        // Binding has to come before initView and initData, because both write to the bound views.
        ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView()
	{
		textView.setText("挂失补卡");
	}
	
	private void initData()
	{
		json = StringUtil.removeNull(getIntent().getStringExtra("json"));
		// Parsing and filling the views run only for a non-empty string; otherwise ecr is never
		// assigned.
		if (!json.equals(""))
		{
			ecr = JSON.parseObject(json, EtcCardReissue.class);
			setValue();
		}
	}

	private void bindListener()
	{
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				// Sending ecr back as JSON lets the caller rebuild the same object.
				intent.putExtra("json", JSON.toJSONString(ecr));
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		submitTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				// Gives exactly the same result as the back arrow, so the caller cannot tell the
				// two apart by result code or extra.
				intent.putExtra("json", JSON.toJSONString(ecr));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void setValue()
	{
		cph_tv.setText(StringUtil.removeNull(ecr.cardvehplate));
		kplx_tv.setText(StringUtil.removeNull(ecr.ecardTypeName));
		etckh_tv.setText(StringUtil.removeNull(ecr.ecardNo));
		yhlx_tv.setText(StringUtil.removeNull(ecr.ownerTypeName));
		xm_tv.setText(StringUtil.removeNull(ecr.eaccountName));
		zjlx_tv.setText(StringUtil.removeNull(ecr.ecertifiTypeName));
		zjhm_tv.setText(StringUtil.removeNull(ecr.ecertifiNo));
		// Unlike the other rows, the cpys_tv text is derived from the plate number through
		// VlifeUtil.getCpys instead of being read from its own field.
		cpys_tv.setText(VlifeUtil.getCpys(ecr.cardvehplate));
		sjh_tv.setText(StringUtil.removeNull(ecr.ephonenumber));
		gslx_tv.setText(StringUtil.removeNull(ecr.reissueTypeName));
		gsyy_tv.setText(StringUtil.removeNull(ecr.reissueReason));

		// reviewState picks the status image: 0 gives lostcard_normal, 1 lostcard_lost, 2 or 3
		// lostcard_send, and 4 or 5 lostcard_completed. Any other value leaves the image the
		// layout set.
		if (ecr.reviewState == 0)
		{
			cpzt_iv.setImageResource(R.drawable.lostcard_normal);
		}
		else if (ecr.reviewState == 1)
		{
			cpzt_iv.setImageResource(R.drawable.lostcard_lost);
		}
		else if (ecr.reviewState == 2 || ecr.reviewState == 3)
		{
			cpzt_iv.setImageResource(R.drawable.lostcard_send);
		}
		else if (ecr.reviewState == 4 || ecr.reviewState == 5)
		{
			cpzt_iv.setImageResource(R.drawable.lostcard_completed);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// The page name given to onPageStart must match the one in onPageEnd so the analytics
		// agent pairs them into one page visit.
		MobclickAgent.onPageStart("挂失补卡-确认");
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("挂失补卡-确认");
		MobclickAgent.onPause(this);
	}
}
