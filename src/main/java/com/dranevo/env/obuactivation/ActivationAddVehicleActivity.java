/*
 * Lets the user build a licence plate from a colour picker, a province-abbreviation dialog and a
 * typed number. It then asks the server for that plate's activation state and opens the screen
 * that matches it. onCreate binds the views first because initView, initData and bindListener all
 * use the bound fields. initData fills the two picker lists in the background. The click handlers
 * read those lists and end in activityCheck, whose reply chooses between submitData, uploadImage,
 * goActivation, viewDetail and the completion screen.
 */
package com.dranevo.env.obuactivation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.bean.VehicleConfig;
import com.dranevo.env.etcapply.UploadApplyEtcCardMsgActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.SjcDialog;
import com.dranevo.env.widget.WidgetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：ETC激活 - 填写车辆信息
 */
public class ActivationAddVehicleActivity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.cpys_tv)
	TextView cpys_tv;
	@Bind(R.id.sjc_tv)
	TextView sjc_tv;
	@Bind(R.id.cph_et)
	EditText cph_et;
	@Bind(R.id.submit_tv)
	TextView submit_tv;
	/**
	 * Both lists start empty, so a picker opened before getVehicleConfig replies shows no choices
	 * instead of failing on null.
	 */
	List<String> cpysList = new ArrayList<String>();
	List<String> gvList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etc_addvehicle);
		context = this;
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	/**
	 * 功能：初始化View相关属性
	 */
	private void initView() {
		title_text.setText("车辆信息");
	}

	/**
	 * 功能:初始化数据
	 */
	private void initData() {
		RepositoryService.sysService.getVehicleConfig(new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb = JSON.parseObject(response, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					VehicleConfig config = JSON.parseObject(rb.result,
							VehicleConfig.class);
					// Each list is replaced only when the server supplies it; a missing list keeps
					// the current one.
					if(config.vehicleColors != null){
						cpysList = config.vehicleColors;
					}
					if(config.vehicleProvinces != null){
						gvList = config.vehicleProvinces;
					}
				}
			}
		});
	}

	/**
	 * 功能:绑定控件监听事件
	 */
	private void bindListener() {
		// 返回事件
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 提交
		submit_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activityCheck();
			}
		});
		// 车牌颜色
		cpys_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WidgetManager.getInstance().setLicensePlateColor(
						ActivationAddVehicleActivity.this, cpysList, cpys_tv);
			}
		});
		// 省份简称
		sjc_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final SjcDialog sjcDialog = new SjcDialog(context,
						R.style.BaseDialogStyle, gvList);
				sjcDialog.show();
				// The chosen abbreviation is written into sjc_tv, which activityCheck later reads
				// as the middle part of the plate.
				sjcDialog
						.setVlifeOnClickListener(new SjcDialog.VlifeOnClickListener() {
							@Override
							public void getSelectValue(String text) {
								sjc_tv.setText(text);
							}
						});
			}
		});
	}

	/**
	 * 功能：根据车牌信息获取该车牌的激活状态并跳转
	 */
	private void activityCheck() {
		// The plate is the colour text, the province text and the typed number joined in that
		// order, so the length check below counts all three.
		String cardvehplate = cpys_tv.getText().toString()
				+ sjc_tv.getText().toString()
				+ StringUtil.removeNull(cph_et.getText().toString());
		// Only 8 or 9 characters pass. For example, a two-character colour, a one-character
		// province and a six-character number give 9 and pass, while a four-character number gives
		// 7 and shows the toast.
		if(cardvehplate.length() < 8 || cardvehplate.length() > 9){
			ToastUtil.showToast(context, "请输入完整的车牌信息!");
		}else{
			String stringFilter = VlifeUtil.stringFilter(cardvehplate);
			// The plate is rejected if the filter changes it in any way, so any character that
			// stringFilter removes or replaces fails here.
			if (!cardvehplate.equals(stringFilter)) {
				ToastUtil.showToast(context, "请输入正确的车牌号!");
			} else {
				Map<String, String> param = new HashMap<String, String>();
				param.put("tokenServer", MyApplication.getTokenServer());
				// The checks above run on the typed text, but the server receives it upper-cased.
				param.put("cardvehplate", cardvehplate.toUpperCase());
				VlifeService.callFunction(param, VlifeService.config.activityCheck,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								ResultBean rb = JSON.parseObject(response, ResultBean.class);
								if (VlifeUtil.checkResultBean(rb)) {
									ObuOrCardActivation obj = JSON.parseObject(
											rb.result, ObuOrCardActivation.class);
									// reviewStatus picks the next screen. A value of at most 1
									// goes to submitData, except -1 with activityType 0, which
									// goes to uploadImage just as 2 does. 4 goes to goActivation,
									// 5 to the completion screen and 6 to viewDetail. For example,
									// -1 with activityType 1 opens the fill-in screen, while a
									// value such as 3 matches no branch and nothing opens.
									if (obj.reviewStatus <= 1) {
										if (obj.reviewStatus == -1
												&& obj.activityType == 0) {
											uploadImage(obj);
										} else {
											submitData(StringUtil
													.removeNull(obj.applyId));
										}
									} else if (obj.reviewStatus == 2) {
										uploadImage(obj);
									} else if (obj.reviewStatus == 4) {
										goActivation(StringUtil
												.removeNull(obj.applyId));
									} else if (obj.reviewStatus == 5) {
										Intent intent = new Intent(context,
												ActivitionCompleteActivity.class);
										intent.putExtra("applyId", obj.applyId);
										startActivity(intent);
									} else if (obj.reviewStatus == 6) {
										viewDetail(obj);
									}
								} else {
									// A null reply shows an empty toast; otherwise the server's
									// message is shown.
									ToastUtil.showToast(context,
											rb == null ? "" : StringUtil.removeNull(rb.message));
								}
							}
						});
			}
		}
	}
	
	/**
	 * 功能：跳转到填写信息界面
	 */
	private void submitData(String applyId) {
		Intent intent = new Intent(context, UploadApplyEtcCardMsgActivity.class);
		// The application id travels under the key id here, while the other screens receive it as
		// applyId.
		intent.putExtra("id", StringUtil.removeNull(applyId));
		intent.putExtra("moduleType", "ETC激活");
		startActivity(intent);
	}

	/**
	 * 功能：跳转到上传证件照界面
	 */
	private void uploadImage(ObuOrCardActivation obj) {
		Intent intent = new Intent(context, OBUUploadImageActivity.class);
		intent.putExtra("applyId", StringUtil.removeNull(obj.applyId));
		// The plate passed on is the one in the server reply, not the text typed on this screen.
		intent.putExtra("cardvehplate", StringUtil.removeNull(obj.cardvehplate));
		startActivity(intent);
	}

	/**
	 * 功能：跳转到激活界面
	 */
	private void goActivation(String applyId) {
		Intent intent = new Intent(context, SelectDeviceActivity.class);
		intent.putExtra("applyId", applyId);
		intent.putExtra("type", 2);
		startActivity(intent);
	}

	/**
	 * 功能：查看详情
	 */
	private void viewDetail(ObuOrCardActivation obj) {
		// activityType 0 opens the completion screen, 1 or 2 opens the application view, and any
		// other value opens nothing.
		if (obj.activityType == 0) {
			Intent intent = new Intent(context, ActivitionCompleteActivity.class);
			intent.putExtra("applyId", StringUtil.removeNull(obj.applyId));
			startActivity(intent);
		} else if (obj.activityType == 1 || obj.activityType == 2) {
			Intent intent2 = new Intent(context,ApplyOBUActivitionViewActivity.class);
			intent2.putExtra("applyId", StringUtil.removeNull(obj.applyId));
			startActivity(intent2);
		}
	}

	/*********************************
	 * 友盟页面统计
	 ****************************************************************************/
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call so the Umeng analytics SDK can record when this page is
		// shown and left.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
