/*
 * Shows an ETC card screen made of a carousel, a summary of the user's first vehicle and a grid of
 * menu entries. onCreate inflates the layout, binds the views and sets fixed texts. It then sends
 * two requests through RepositoryService and attaches the click handlers. The carousel response
 * decides whether the slideshow is shown. The vehicle response is sent only for a logged-in user;
 * it fills the shared list field and chooses between the bound and unbound card areas. The vehicle
 * panel's click handler reads that same list to pick its target screen.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.FastJsonUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the one click listener for the back image, the left title text and all thirteen menu
 * texts, and dispatches on the view id in onClick.
 */
public class MyetcNewActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	/**
	 * Bound to the title bar's left text id, so onClick handles this view under case
	 * R.id.title_left_tv.
	 */
	@Bind(R.id.title_left_tv)
	TextView kf_tv;// 客服
	@Bind(R.id.slideshow)
	SlideShowView slideshow;// 轮播图
	@Bind(R.id.ccMsg_ly)
	LinearLayout ccMsg_ly;// 我的车辆信息布局
	@Bind(R.id.menu_cz_tv)
	TextView menu_cz_tv;
	@Bind(R.id.menu_zdcx_tv)
	TextView menu_zdcx_tv;
	@Bind(R.id.menu_zxbk_tv)
	TextView menu_zxbk_tv;
	@Bind(R.id.menu_obu_tv)
	TextView menu_obu_tv;
	@Bind(R.id.menu_fpdy_tv)
	TextView menu_fpdy_tv;
	@Bind(R.id.menu_gsbk_tv)
	TextView menu_gsbk_tv;
	@Bind(R.id.menu_xxbg_tv)
	TextView menu_xxbg_tv;
	@Bind(R.id.menu_xezf_tv)
	TextView menu_xezf_tv;
	@Bind(R.id.menu_tssl_tv)
	TextView menu_tssl_tv;
	@Bind(R.id.menu_fljs_tv)
	TextView menu_fljs_tv;
	@Bind(R.id.menu_cjwt_tv)
	TextView menu_cjwt_tv;
	@Bind(R.id.menu_fwwd_tv)
	TextView menu_fwwd_tv;
	@Bind(R.id.menu_clnj_tv)
	TextView menu_clnj_tv;

	@Bind(R.id.cph_tv)
	TextView cph_tv;
	@Bind(R.id.ye_tv)
	TextView ye_tv;
	@Bind(R.id.nobind_tv)
	TextView nobind_tv;// 提示未绑卡
	@Bind(R.id.hasbind_ly)
	LinearLayout hasbind_ly;// 已绑卡布局
	@Bind(R.id.kh_tv)
	TextView kh_tv;// 卡号
	@Bind(R.id.klx_iv)
	ImageView klx_iv;// 卡类型
	@Bind(R.id.hmd_iv)
	ImageView hmd_iv;// 是否黑名单
	/**
	 * Visible only while the vehicle request is in flight. Both its success listener and its error
	 * listener hide it again.
	 */
	@Bind(R.id.progressBar)
	ProgressBar progressBar;
	@Bind(R.id.jqqd_obu)
	ImageView jqqd_obu;
	Context context;
	/**
	 * Starts as an empty ArrayList and is replaced by the parsed vehicle list, which may be null.
	 * The panel click handler checks for both null and empty.
	 */
	List<EtcCar> list;

	/**
	 * setContentView must inflate the layout before ButterKnife.bind looks up the ids. Every bound
	 * field is null until bind returns, so the three init calls must come after it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myetc_new);
		ButterKnife.bind(this);
		context = this;
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		list = new ArrayList<EtcCar>();
		title_text.setText("安徽交通卡");
		kf_tv.setText("客服");
		kf_tv.setVisibility(View.VISIBLE);
		// Builds an HTML fragment so that Html.fromHtml renders the last words underlined in
		// #39cc7e, while the leading text keeps the view's own style.
		StringBuffer sb = new StringBuffer();
		sb.append("您还没有绑定安徽交通卡,点击");
		sb.append("<font color='" + "#39cc7e" + "'><u>" + "立即绑定" + "</u></font>");
		nobind_tv.setText(Html.fromHtml(sb.toString()));
	}

	/**
	 * The two requests are independent. Each listener runs when its response arrives, so the
	 * carousel and the card area can update in either order.
	 */
	private void initData() {
		RepositoryService.sysService.getPageCarouselList("Page_Etc",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
						// The carousel changes only for a non-null result with status "200". Any
						// other status leaves the slideshow as the layout set it.
						if (rb != null) {
							if (rb.status.equals("200")) {
								List<HomePageBase> hpb = JSON.parseArray(
										rb.result, HomePageBase.class);
								// Only the first HomePageBase is used. For example, with two
								// groups and three items in the first, the slideshow shows those
								// three items and the second group is ignored.
								if (hpb != null && hpb.size() > 0
										&& hpb.get(0) != null) {
									List<HomePageItem> cl = hpb
											.get(0).items;
									if (cl != null && cl.size() > 0) {
										slideshow
												.setVisibility(View.VISIBLE);
										slideshow.initData(cl, -1);
									} else {
										slideshow.setVisibility(View.GONE);
									}
								} else {
									slideshow.setVisibility(View.GONE);
								}
							}
						}
					}
				});
		// With no logged-in user, no vehicle request is sent, so neither noBind nor hasBind runs
		// and the card area keeps its layout state.
		if (MyApplication.user != null) {
			progressBar.setVisibility(View.VISIBLE);
			RepositoryService.etcService.getMyVehicleList(
					MyApplication.getAccountId(),
					new Response.Listener<String>() {
						@Override
						public void onResponse(String str) {
							progressBar.setVisibility(View.GONE);
							// FastJsonUtil.getResult extracts the payload from the raw response
							// before it is parsed into EtcCar objects, and the result replaces
							// list as a whole.
							list = JSON.parseArray(
									FastJsonUtil.getResult(str), EtcCar.class);
							// Only the first vehicle is summarized here. The panel click passes on
							// the whole list.
							if (list != null && list.size() > 0) {
								hasBind(list.get(0));
							} else {
								// 未绑定提示
								noBind();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							progressBar.setVisibility(View.GONE);
						}
					});
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_back_img:
			this.finish();
			break;
		case R.id.menu_cz_tv:
			HomePageItem zxcz = new HomePageItem();// 充值
			zxcz.moduleCd = "Recharge";
			zxcz.refType = "";
			zxcz.refId = "";
			ModuleManager.homeJump(zxcz, context);
			break;
		case R.id.menu_zdcx_tv:
			HomePageItem zdcx = new HomePageItem();// 消费查询
			zdcx.moduleCd = "Bill";
			zdcx.refType = "";
			zdcx.refId = "";
			ModuleManager.homeJump(zdcx, context);
			break;
		case R.id.menu_zxbk_tv:
			HomePageItem hpi = new HomePageItem();// 在线办卡
			hpi.moduleCd = "OnlineCard";
			hpi.refType = "";
			hpi.refId = "";
			ModuleManager.homeJump(hpi, context);
			break;
		case R.id.menu_obu_tv:
			HomePageItem obujh = new HomePageItem();// obu激活
			obujh.moduleCd = "ObuActivity";
			obujh.refType = "";
			obujh.refId = "";
			ModuleManager.homeJump(obujh, context);
			break;
		case R.id.menu_fpdy_tv:
			HomePageItem fpdy = new HomePageItem();// 发票打印
			fpdy.moduleCd = "InvoicePrint";
			fpdy.refType = "";
			fpdy.refId = "";
			ModuleManager.homeJump(fpdy, context);
			break;
		case R.id.menu_gsbk_tv:
			HomePageItem gsbk = new HomePageItem();// 补卡
			gsbk.moduleCd = "EtcFillCard";
			gsbk.refType = "";
			gsbk.refId = "";
			ModuleManager.homeJump(gsbk, context);
			break;
		case R.id.menu_xxbg_tv:
			HomePageItem xxbg = new HomePageItem();// 信息变更
			xxbg.moduleCd = "EtcAccountChange";
			xxbg.refType = "";
			xxbg.refId = "";
			ModuleManager.homeJump(xxbg, context);
			break;
		case R.id.menu_xezf_tv:
			HomePageItem xezf = new HomePageItem();// 小额支付
			xezf.moduleCd = "MicroPay";
			xezf.refType = "";
			xezf.refId = "";
			ModuleManager.homeJump(xezf, context);
			break;
		case R.id.menu_tssl_tv:
			HomePageItem tssl = new HomePageItem();// 投诉建议
			tssl.moduleCd = "EtcCustomerService";
			tssl.refType = "";
			tssl.refId = "";
			ModuleManager.homeJump(tssl, context);
			break;
		case R.id.menu_fljs_tv:
			HomePageItem fljs = new HomePageItem();// 费率计算
			fljs.moduleCd = "RateCalc";
			fljs.refType = "";
			fljs.refId = "";
			ModuleManager.homeJump(fljs, context);
			break;
		case R.id.menu_cjwt_tv:
			HomePageItem cjwt = new HomePageItem();// 常见问题
			cjwt.moduleCd = "Faq";
			cjwt.refType = "";
			cjwt.refId = "";
			ModuleManager.homeJump(cjwt, context);
			break;
		case R.id.menu_fwwd_tv:
			HomePageItem fwwd = new HomePageItem();// 服务网点
			fwwd.moduleCd = "ServiceNetwork";
			fwwd.refType = "";
			fwwd.refId = "";
			ModuleManager.homeJump(fwwd, context);
			break;
		case R.id.menu_clnj_tv:
			HomePageItem clnj = new HomePageItem();// 车辆年检
			clnj.moduleCd = "VehInspect";
			clnj.refType = "";
			clnj.refId = "";
			ModuleManager.homeJump(clnj, context);
			break;
		case R.id.title_left_tv:
			// The QQ chat Intent is built only when VlifeUtil reports the client as available.
			// Otherwise a toast is shown and the method returns early.
			if (VlifeUtil.isQQClientAvailable(context) == false) {
				ToastUtil.showToast(context, "您没有安装QQ，请先安装QQ！");
				return;
			}
			String url = "mqqwpa://im/chat?chat_type=wpa&uin="
					+ MyApplication.KFQQ + "&version=1&src_type=web";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			break;
		default:
			break;
		}
	}

	/**
	 * A menu view added to the layout needs both a registration here and a matching case in
	 * onClick before it reacts to clicks.
	 */
	private void bindListener() {
		title_back_img.setOnClickListener(this);
		kf_tv.setOnClickListener(this);
		menu_cz_tv.setOnClickListener(this);
		menu_zdcx_tv.setOnClickListener(this);
		menu_zxbk_tv.setOnClickListener(this);
		menu_obu_tv.setOnClickListener(this);
		menu_fpdy_tv.setOnClickListener(this);
		menu_gsbk_tv.setOnClickListener(this);
		menu_xxbg_tv.setOnClickListener(this);
		menu_xezf_tv.setOnClickListener(this);
		menu_tssl_tv.setOnClickListener(this);
		menu_fljs_tv.setOnClickListener(this);
		menu_cjwt_tv.setOnClickListener(this);
		menu_fwwd_tv.setOnClickListener(this);
		menu_clnj_tv.setOnClickListener(this);
		ccMsg_ly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyApplication.user != null) {
					// A list with at least one car opens CarStateListActivity. A null or empty
					// list opens SysSetUpWdclActivity with isCar set to false.
					if (list != null && list.size() > 0) {
						Intent intent = new Intent(context,
								CarStateListActivity.class);
						intent.putExtra("list", (Serializable) list);
						startActivity(intent);
					} else {
						Intent intent = new Intent(context,
								SysSetUpWdclActivity.class);
						intent.putExtra("isCar", false);
						intent.putExtra("targetName", "我的车库");
						startActivity(intent);
					}
				} else {
					// 未登录,进入登录页面
					Intent intent = new Intent(context, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Shows the unbound prompt and hides both the card layout and hmd_iv.
	 */
	private void noBind() {
		nobind_tv.setVisibility(View.VISIBLE);
		hasbind_ly.setVisibility(View.GONE);
		hmd_iv.setVisibility(View.GONE);
	}

	private void hasBind(EtcCar car) {
		nobind_tv.setVisibility(View.GONE);
		hasbind_ly.setVisibility(View.VISIBLE);
		cph_tv.setTextSize(18);
		cph_tv.setTextColor(getResources().getColor(R.color.black));
		cph_tv.setText(StringUtil.removeNull(car.cardvehplate));
		String accountbalance = StringUtil.removeNull(car.accountbalance);
		// A balance string of exactly "0.0" is shown as "0". Other values, such as "0.00" or
		// "12.5", pass through unchanged.
		if (accountbalance.equals("0.0")) {
			accountbalance = "0";
		}
		ye_tv.setTextSize(18);
		ye_tv.setText(accountbalance);
		kh_tv.setText(StringUtil.removeNull(car.ecarno));
		// cardType 0 and 1 each choose an icon. Any other value leaves klx_iv with whatever image
		// it already had.
		if (car.cardType == 0) {
			klx_iv.setImageResource(R.drawable.jtk_czk);
		} else if (car.cardType == 1) {
			klx_iv.setImageResource(R.drawable.jtk_jjk);
		}
		// hmd_iv is toggled in both directions, so a later call with black false hides a marker
		// that an earlier call showed.
		if (car.black) {
			hmd_iv.setVisibility(View.VISIBLE);
		} else {
			hmd_iv.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts the "mainpage" page in MobclickAgent. onPause ends the same page name, so the two
	 * names must stay paired.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("mainpage");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("mainpage");
		MobclickAgent.onPause(this);
	}
}
