/*
 * Serves as the entry screen for ETC activation: it loads a carousel, shows a fixed page in a web
 * view and lets the user start activation only once the agreement box is ticked. Starting
 * activation asks the server for the first entry of the user's activation list. Depending on
 * whether one exists, it then opens the record list or ActivationAddVehicleActivity. The title's
 * left text opens the record list directly, and further buttons open the tutorial page and the
 * agreement.
 */
package com.dranevo.env.obuactivation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CheckBox;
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
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：ETC激活
 */
public class ActivationObuCardMainActivity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_left_tv)
	TextView title_left_tv;
	@Bind(R.id.slideshow)
	SlideShowView slideshow;
	@Bind(R.id.bottom_ly)
	LinearLayout bottom_ly;
	@Bind(R.id.isAgreeCb)
	CheckBox isAgreeCb;
	@Bind(R.id.agreementTv)
	TextView agreementTv;
	@Bind(R.id.ljjh_tv)
	TextView ljjh_tv;
	@Bind(R.id.cjwd_tv)
	TextView cjwd_tv;
	@Bind(R.id.webview)
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etc_activation);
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
		title_text.setText("ETC激活");
		title_left_tv.setText("激活记录");
		title_left_tv.setVisibility(View.VISIBLE);
		webview.loadUrl("http://h5.vendor.example/portal-h5/h5/view/payProtocol/secondUserNote");
		// 布局完成后固定轮播图与底部栏的宽高
		ViewTreeObserver vto1 = slideshow.getViewTreeObserver();
		vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself first, so it runs on the first layout pass only. It
				// pins the slideshow to the width and height it was first measured at, and later
				// layout changes no longer resize it.
				slideshow.getViewTreeObserver().removeGlobalOnLayoutListener(
						this);
				ViewGroup.LayoutParams para = slideshow.getLayoutParams();
				para.width = slideshow.getWidth();
				para.height = slideshow.getHeight();
				slideshow.setLayoutParams(para);
			}
		});
		ViewTreeObserver vto = bottom_ly.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The same one-shot pinning is applied to the bottom bar.
				bottom_ly.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
				ViewGroup.LayoutParams para = bottom_ly.getLayoutParams();
				para.width = bottom_ly.getWidth();
				para.height = bottom_ly.getHeight();
				bottom_ly.setLayoutParams(para);
			}
		});
	}

	/**
	 * 功能:初始化数据
	 */
	private void initData() {
		RepositoryService.sysService.getPageCarouselList(
				"Page_Etc_Activity", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						// Only the items of the first carousel group are shown, and the slideshow
						// is hidden when that group or its items are missing or empty. If the
						// reply is null or its status is not 200, the visibility set by the layout
						// stays as it is.
						if (rb != null && rb.status.equals("200")) {
							List<HomePageBase> hpb = JSON.parseArray(
									rb.result, HomePageBase.class);
							if (hpb != null && hpb.size() > 0
									&& hpb.get(0) != null) {
								List<HomePageItem> cl = hpb.get(0).items;
								if (cl != null && cl.size() > 0) {
									slideshow.setVisibility(View.VISIBLE);
									slideshow.initData(cl, -1, true);
								} else
									slideshow.setVisibility(View.GONE);
							} else
								slideshow.setVisibility(View.GONE);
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
		// 立即激活
		ljjh_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The agreement box must be ticked before any request is sent.
				if (!isAgreeCb.isChecked()) {
					ToastUtil.showToast(context, "请阅读并同意使用协议!");
				} else {
					getObuActivateApplyList();
				}
			}
		});
		// 查看教程
		cjwd_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", "http://h5.vendor.example/portal-h5/h5/view/onlineCard/applyKonw");
				intent.putExtra("title", "ETC激活教学视频");
				intent.putExtra("isLocalBack", true);
				intent.putExtra("isShare", false);
				startActivity(intent);
			}
		});
		// 查看协议
		agreementTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the module, the type and an empty reference id are filled in;
				// ModuleManager.homeJump decides from these which screen to open.
				HomePageItem hpi = new HomePageItem();
				hpi.moduleCd = "OnlineCard";
				hpi.refType = "Protocol";
				hpi.refId = "";
				ModuleManager.homeJump(hpi, context);
			}
		});
		// 激活记录
		title_left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						OBUActivationListActivity.class);
				intent.putExtra("targetName", "激活记录");
				startActivity(intent);
			}
		});
	}

	/**
	 * Requests page 1 with a page size of 1 and type 1, which is enough to tell whether the list
	 * is empty.
	 */
	private void getObuActivateApplyList() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", MyApplication.getTokenServer());
		param.put("type", "1");
		param.put("pageNo", "1");
		param.put("pageSize", "1");
		// The progress dialog is shown before the call and hidden first thing in the reply
		// handler, before the result is checked.
		MyApplication.showDialog(context);
		VlifeService.callFunctionGet(param, VlifeService.config.getObuActivateApplyList,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						if (VlifeUtil.checkResultBeanOnly200(rb)) {
							// Any non-empty result string counts as an existing record and opens
							// the list screen titled 车辆信息. An empty result sends the user to
							// ActivationAddVehicleActivity to enter a plate.
							if (!StringUtil.removeNull(rb.result).equals("")) {
								Intent intent = new Intent(context,
										OBUActivationListActivity.class);
								intent.putExtra("targetName", "车辆信息");
								startActivity(intent);
							} else {
								Intent intent = new Intent(context,
										ActivationAddVehicleActivity.class);
								startActivity(intent);
							}
						} else {
							// A null reply gives an empty toast; otherwise the server's message is
							// shown.
							ToastUtil.showToast(context,
									rb == null ? "" : StringUtil.removeNull(rb.message));
						}
					}
				});
	}

	/*********************************
	 * 友盟页面统计
	 ****************************************************************************/
	@Override
	public void onResume() {
		super.onResume();
		// Each onResume report has a matching onPause report so the analytics SDK can time visits
		// to this page.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
