/*
 * Shows one work order's details. onCreate binds the views, reads the trouble_id extra, requests
 * the order with MyApplication.getTokenServer() and that id, and sets click handlers. A successful
 * response is parsed into the obj field. That field fills the text views, picks a status icon, and
 * decides whether the reason text, the edit button and the image grid are shown. The edit button
 * opens WorkReportActivity with obj serialized as JSON and an update operation, so it sends
 * whatever obj holds when tapped. Page start and end are reported to Umeng analytics.
 */
package com.dranevo.env.faultreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.ImageAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作单明细
 * 
 */
public class FaultReportViewActivity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_left_tv)
	TextView title_left_tv;
	
	@Bind(R.id.bhTv) TextView bhTv;// 工单编号
	@Bind(R.id.lxTv)TextView lxTv;
	@Bind(R.id.sjTv) TextView sjTv;// 时间
	@Bind(R.id.nameTv)TextView nameTv;
	@Bind(R.id.phoneTv)TextView phoneTv;
	@Bind(R.id.etccardTv)TextView etccardTv;
	@Bind(R.id.cphTv)TextView cphTv;
	@Bind(R.id.descTv)TextView descTv;
	@Bind(R.id.reasonTv)TextView reasonTv;
	@Bind(R.id.stateIv)ImageView stateIv;
    @Bind(R.id.image_gv) MyGridView image_gv;//图片显示列表
    @Bind(R.id.msLy)LinearLayout msLy;
	
	String trouble_id ="";// 工单标示
	/**
	 * obj starts as an empty TroubleSheet and is replaced by the parsed response, so an edit tap
	 * before the response arrives serializes the empty one.
	 */
	TroubleSheet obj = new TroubleSheet();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workreport_view);
		context = this;
		ButterKnife.bind(this);
		initView();
		// initView must run first because it sets trouble_id, which initData sends with the
		// request.
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("我的工单");
		title_left_tv.setText("编辑");
		trouble_id = StringUtil.removeNull(getIntent().getStringExtra("trouble_id"));
	}
	private void initData(){
		RepositoryService.etcService.getEtcWrokSheetDetail(MyApplication.getTokenServer(), trouble_id, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb = JSON.parseObject(response, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					obj = JSON.parseObject(rb.result, TroubleSheet.class);
					bhTv.setText(StringUtil.removeNull(obj.trouble_id));
					lxTv.setText(StringUtil.removeNull(obj.type_name));
					sjTv.setText(StringUtil.removeNull(obj.trouble_time));
					String sex ="";
					// A user_sex of 0 gives 先生 and any other value gives 女士, which is appended to
					// the name after two spaces.
					if(obj.user_sex==0){
						sex="先生";
					}else{
						sex="女士";
					}
					nameTv.setText(StringUtil.removeNull(obj.user_name)+"  "+sex);
					phoneTv.setText(StringUtil.removeNull(obj.user_mobile));
					etccardTv.setText(StringUtil.removeNull(obj.eacrd_no));
					cphTv.setText(StringUtil.removeNull(obj.plate_code));
					descTv.setText(StringUtil.removeNull(obj.trouble_description));
					reasonTv.setText(StringUtil.removeNull(obj.failure_reason));
					// Statuses 0 to 3 each pick an icon, and any other status leaves the icon as
					// the layout set it.
					if(obj.status==0){
						stateIv.setImageResource(R.drawable.tips_check);
					}else if(obj.status==1){
						stateIv.setImageResource(R.drawable.tips_pass);
					}else if(obj.status==2){
						stateIv.setImageResource(R.drawable.tips_deal);
					}else if(obj.status==3){
						stateIv.setImageResource(R.drawable.tips_finish);
					}
					// Status 1 shows the reason in red and shows the edit button. Status 3 shows
					// the reason in grey and hides the edit button. Any other status hides both,
					// so status 2, for example, hides the reason and the edit button.
					if(obj.status==1){
						reasonTv.setVisibility(View.VISIBLE);
						reasonTv.setTextColor(getResources().getColor(R.color.red1));
						title_left_tv.setVisibility(View.VISIBLE);
					}else if(obj.status==3){
						reasonTv.setVisibility(View.VISIBLE);
						reasonTv.setTextColor(getResources().getColor(R.color.word_ccc));
						title_left_tv.setVisibility(View.GONE);
					}else{
						reasonTv.setVisibility(View.GONE);
						title_left_tv.setVisibility(View.GONE);
					}
					// An adapter is set only for type 3 with at least one media item, built from
					// each item's thumbnail and the screen width. The check on type alone below
					// then decides the final visibility of msLy and image_gv.
					if(obj.type==3 && obj.medias!=null && obj.medias.size()>0){
						msLy.setVisibility(View.GONE);
						image_gv.setVisibility(View.VISIBLE);
						List<String> list = new ArrayList<String>();
						for (int i = 0; i < obj.medias.size(); i++) {
							Media m = obj.medias.get(i);
							list.add(StringUtil.removeNull(m.thumbnail));
						}
						// 屏幕宽度
						Display display = getWindowManager().getDefaultDisplay();
						ImageAdapter imageAdapter = new ImageAdapter(context,
								list, false, display.getWidth());
						image_gv.setAdapter(imageAdapter);
					} else {
						msLy.setVisibility(View.VISIBLE);
						image_gv.setVisibility(View.GONE);
					}
					if(obj.type==3){
						msLy.setVisibility(View.GONE);
						image_gv.setVisibility(View.VISIBLE);
					}else{
						msLy.setVisibility(View.VISIBLE);
						image_gv.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		title_left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, WorkReportActivity.class);
				// Sends the whole order as JSON under the key json and the value update under the
				// key opeation, so WorkReportActivity must read those exact keys.
				intent.putExtra("json", JSON.toJSONString(obj));
				intent.putExtra("opeation", "update");
				startActivity(intent);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// gzsb_view is paired with the same page name in onPageEnd in onPause.
		MobclickAgent.onPageStart("gzsb_view");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("gzsb_view");
		MobclickAgent.onPause(this);
	}
}
