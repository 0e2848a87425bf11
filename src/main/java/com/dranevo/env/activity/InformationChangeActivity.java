/*
 * Shows one bound vehicle's plate, name, card type and card number, and lets the user swap it for
 * another vehicle. onCreate inflates the layout, binds the view fields and sets up the title bar,
 * then asks the server for the first vehicle in the bind list. The server reply and the vehicle
 * picker dialog both end in setData, which overwrites the same text views. The title button opens
 * the change-record screen, and back closes this one. Page-view timing is reported to the
 * analytics SDK between onResume and onPause.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.custom.infochange.InfoChangeHas;
import com.dranevo.env.custom.infochange.InfoChangeNo;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SelectVehicleDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息变更
 */
public class InformationChangeActivity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;// 返回
	@Bind(R.id.title_text)
	TextView title_text;// 标题名
	@Bind(R.id.title_left_tv)
	TextView title_left_tv;// 标题按钮1
	@Bind(R.id.head_lind)
	View head_lind;
	@Bind(R.id.ghcl_iv)
	ImageView ghcl_iv;

	@Bind(R.id.cph_tv)
	TextView cph_tv;
	@Bind(R.id.name_tv)
	TextView name_tv;
	@Bind(R.id.type_tv)
	TextView type_tv;
	@Bind(R.id.cardnum_tv)
	TextView cardnum_tv;

	@Bind(R.id.has_rl)
	InfoChangeHas has_rl;
	@Bind(R.id.no_ly)
	InfoChangeNo no_ly;

	/**
	 * These are filter values sent with the bind-list request. All three stay 0 because nothing in
	 * this class changes them, and each goes through StringUtil.removeNull before being put in the
	 * parameter map.
	 */
	int isValidate = 0;
	int ownerType = 0;
	int eacrdType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before ButterKnife.bind, which looks up the @Bind ids in the
		// inflated layout. bind must run before initView and bindListener, which use those fields.
		// context is assigned before initData because the request and its toast use it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_change); // 设置当前的布局界面
		context = this;
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("信息变更");
		title_left_tv.setText("变更记录");
		title_left_tv.setVisibility(View.VISIBLE);
		head_lind.setVisibility(View.VISIBLE);
		// the form is this screen's: InformationChangeListActivity, on the same layout, leaves it hidden
		findViewById(R.id.change_ly).setVisibility(View.VISIBLE);
	}

	private void initData() {
		getVehicleBindList();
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
				Intent intent = new Intent(context,
						InformationChangeListActivity.class);
				startActivity(intent);
			}
		});

		// 更换车辆
		ghcl_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final SelectVehicleDialog selectVehicleDialog = new SelectVehicleDialog(
						context);
				selectVehicleDialog.show();
				selectVehicleDialog
						.setOnClickListener(new SelectVehicleDialog.OnClickListener() {
							@Override
							public void getSelectValue(Vehicle info) {
								setData(info);
							}
						});
			}
		});
	}

	/**
	 * 获取绑定车辆信息列表
	 */
	private void getVehicleBindList() {
		// The loading dialog stays up until it is hidden at the start of onResponse.
		MyApplication.showDialog(context);
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", MyApplication.getTokenServer());
		param.put("isValidate", StringUtil.removeNull(isValidate));
		param.put("ownerType", StringUtil.removeNull(ownerType));
		param.put("eacrdType", StringUtil.removeNull(eacrdType));
		// pageNo 1 with pageSize 1 asks for a single record, so the screen opens on the first
		// vehicle the server returns.
		param.put("pageNo", "1");
		param.put("pageSize", "1");
		VlifeService.callFunctionGet(param,
				VlifeService.config.getVehicleBindList,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
						// When the check accepts the result, the result string is parsed as a list
						// of Vehicle, and a null or empty list leaves the views unchanged.
						// Otherwise the server's message is shown as a toast.
						if (VlifeUtil.checkResultBeanOnly200(resultBean)) {
							List<Vehicle> list = JSON.parseArray(
									resultBean.result, Vehicle.class);
							if (list!=null && list.size()>0) {
								setData(list.get(0));
							}
						} else {
							ToastUtil.showToast(context,
									StringUtil.removeNull(resultBean.message));
						}
					}
				});
	}

	private void setData(Vehicle info) {
		// The plate-dependent colour is applied to cph_tv before its text is set.
		VlifeUtil.setVehicleColor(info.cardvehplate, cph_tv, context);
		cph_tv.setText(info.cardvehplate.substring(1, info.cardvehplate
				.length()));
		cph_tv.setText(StringUtil.removeNull(info.cardvehplate));
		// Each value passes through removeNull and is shown after its label: name, type or card
		// number.
		name_tv.setText("姓名："+StringUtil.removeNull(info.accountname));
		type_tv.setText("类型："+StringUtil.removeNull(info.ecardTypeDesc));
		cardnum_tv.setText("卡号："+StringUtil.removeNull(info.cardno));
	}

	/** 时间统计 **/
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("信息变更");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("信息变更");
		MobclickAgent.onPause(this);
	}
}
