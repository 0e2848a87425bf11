/*
 * Turns home page entries into navigation. switchContents swaps the visible fragment in one
 * container, while homeJump takes a tapped HomePageItem and opens a web page at once when it has
 * an h5Url. Otherwise homeJump fetches the module detail from the server, applies the maintenance,
 * login and disclaimer gates to the returned HomeModule, and hands what passes to jump. jump
 * switches on moduleCd and then on refType, and either starts an activity, posts a VlifeEvent on
 * the default EventBus, or fetches more data and starts the activity from that response callback.
 */
package com.dranevo.env.fragment.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.travel.MyWalletActivity;
import com.travel.TripRankingListActivity;
import com.travel.activity.SearchMainScenicActivity;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.activity.TravelActivityListActivity;
import com.travel.activity.TravelDetailsActivity;
import com.travel.activity.TravelHotAdviceListActivity;
import com.travel.activity.TravelListActivity;
import com.travel.activity.TravelMyActivityActivity;
import com.travel.activity.TravelNearbyDynamicListActivity;
import com.travel.activity.TripNoteListActivity;
import com.travel.activity.TripNotesDetailsActivity;
import com.dranevo.env.R;
import com.dranevo.env.activity.AllMenuActivity;
import com.dranevo.env.activity.BillingActivity;
import com.dranevo.env.activity.CarBillListActivity;
import com.dranevo.env.activity.CommonProblemActivity;
import com.dranevo.env.activity.CustomerServiceActivity;
import com.dranevo.env.activity.ETComPlugPointActivity;
import com.dranevo.env.activity.EtcCardMsgUpdateActivity;
import com.dranevo.env.activity.EtcXezfActivity;
import com.dranevo.env.activity.FactViewActivity;
import com.dranevo.env.activity.HelpPhoneActivity;
import com.dranevo.env.activity.HighSpeedReportActivity;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.MyCouponDetailActivity;
import com.dranevo.env.activity.MyCouponListActivity;
import com.dranevo.env.activity.MyPolicyDetailActivity;
import com.dranevo.env.activity.MyPolicyListActivity;
import com.dranevo.env.activity.MyetcNewActivity;
import com.dranevo.env.activity.PushMsgListActivity;
import com.dranevo.env.activity.RateCalculationActivity;
import com.dranevo.env.activity.RegisterActivity;
import com.dranevo.env.activity.ReturnRecordActivity;
import com.dranevo.env.activity.SplashActivity;
import com.dranevo.env.activity.SysSetUpCarbindActivity;
import com.dranevo.env.activity.SysSetUpWdclActivity;
import com.dranevo.env.activity.VInsuranceActivity;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.activity.DranevoInformationActivity;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.bean.HomeModule;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.bean.Station;
import com.dranevo.env.bean.Subscribe;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.etcapply.ETCIntroduceActivity;
import com.dranevo.env.etcapply.ETCProductBuyActivity;
import com.dranevo.env.faultreport.BlacklistActivity;
import com.dranevo.env.faultreport.FaultReportMainActivity;
import com.dranevo.env.faultreport.FaultReportViewActivity;
import com.dranevo.env.faultreport.MySubmitMainActivity;
import com.dranevo.env.faultreport.WorkReportActivity;
import com.dranevo.env.fillcard.FillCardActivity;
import com.dranevo.env.gslk.activity.ETMainActivity;
import com.dranevo.env.inspection.ContinuePaymentActivity;
import com.dranevo.env.inspection.InspectionAgreementActivity;
import com.dranevo.env.inspection.InspectionAppListActivity;
import com.dranevo.env.inspection.LogisticsActivity;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.invoiceprint.IPrintMainActivity;
import com.dranevo.env.maplk.activity.MapActivity;
import com.dranevo.env.maplk.activity.MapRouteSearchActivity;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.obuactivation.ActivationObuCardMainActivity;
import com.dranevo.env.obuactivation.ApplyOBUActivitionViewActivity;
import com.dranevo.env.obuactivation.OBUActivationYYActivity;
import com.dranevo.env.recharge.SelectRechargeTypeActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.violation.ViolationActivity;
import com.dranevo.env.violation.ViolationPayActivity;
import com.dranevo.env.volley.FastJsonUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.activity.SenseDetailsActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Stateless holder of static navigation helpers; nothing is instantiated or cached, so each call
 * depends only on its arguments and on what the server returns.
 */
public class ModuleManager {

	/**
	 * Hides every already-added fragment in froms and makes to visible inside the container ResId,
	 * all in one transaction. Null entries and fragments that were never added are skipped.
	 * Example: with tab A added and showing and tab B never added, switchContents(B, manager,
	 * containerId, A) hides A, adds B to containerId and shows it, all in a single commit.
	 */
	public static void switchContents(Fragment to, FragmentManager manager, int ResId, Fragment... froms) {
		FragmentTransaction transaction = manager.beginTransaction();
		// The varargs array is null only when a caller passes null explicitly; a call with no
		// trailing arguments gives a zero-length array and the loop simply does nothing.
		if (froms != null) {
			for (int i = 0; i < froms.length; i++) {
				if (froms[i] != null && froms[i].isAdded()) {
					transaction.hide(froms[i]);
				}
			}
		}
		// Transaction operations run in the order they were queued, so if to also appears in froms
		// it is hidden above and shown again here, ending visible.
		if (to != null) {
			// Adding the same fragment twice throws, so a fragment that is already attached is
			// only shown; a new one is attached to ResId first.
			if (!to.isAdded()) { // 先判断是否被add过
				transaction.add(ResId, to);
				transaction.show(to); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				transaction.show(to); // 隐藏当前的fragment，显示下一个
			}
		}
		// Commits even if the host activity has already saved its state, accepting that this
		// change may be lost on restore rather than throwing an IllegalStateException.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Entry point for a tapped home item, with three routes: a non-empty h5Url opens
	 * WebViewActivity at once, an item whose moduleCd, refType and refId are all null restarts at
	 * SplashActivity, and anything else needs the module detail from the server, so the screen
	 * opens later from a callback. A null item does nothing.
	 */
	public static void homeJump(final HomePageItem hpi, final Context context) {
		if (hpi == null) {
			return;
		}

		// The h5Url check comes first, so an item carrying both a URL and module codes is opened
		// as a web page without contacting the server.
		if (StringUtil.removeNull(hpi.h5Url).equals("")) {
			// All three must be null, not empty, to reach the splash screen; an item with an empty
			// moduleCd still goes to the server lookup.
			if (hpi.moduleCd == null && hpi.refType == null && hpi.refId == null) {
				Intent intent = new Intent(context, SplashActivity.class);
				// Starting an activity from a Context that is not an Activity, such as the
				// application context, requires this flag or startActivity throws; the same flag
				// is added before every start in this file.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				//获取模块详情
				RepositoryService.sysService.getModuleDetail(MyApplication.getTokenServer(),
						StringUtil.removeNull(hpi.moduleCd), StringUtil.removeNull(hpi.refType),
						StringUtil.removeNull(hpi.refId), StringUtil.removeNull(hpi.inviteCode),
						new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
								// Only a status of "200" with a non-empty result is acted on; any
								// other response leaves the user where they are with no message,
								// and the call passes no error listener, so a network failure
								// produces nothing here either.
								ResultBean rb = JSON.parseObject(response, ResultBean.class);
								if (rb.status.equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
									final HomeModule hm = JSON.parseObject(StringUtil.removeNull(rb.result), HomeModule.class);
									// The gates are checked in a fixed order: a non-empty
									// maintenance text wins over everything and is shown as a
									// toast, then showLogin equal to 1 sends the user to
									// LoginActivity, then the disclaimer, and only then the actual
									// target.
									if (StringUtil.removeNull(hm.maintCon).equals("")) {
										//登录
										if (hm.showLogin == 1) {
											Intent intent = new Intent(context, LoginActivity.class);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										} else {
											//免责声明
											if (StringUtil.removeNull(hm.disclaimerCon).equals("")) {
												//判断是否是h5
												if (!StringUtil.removeNull(hm.h5Url).equals("")) {
													// A server-supplied h5Url takes precedence over
													// moduleCd routing; the module codes are still
													// passed along as extras so the web screen knows
													// which module it shows.
													Intent intent = new Intent(context, WebViewActivity.class);
													intent.putExtra("title", "");
													intent.putExtra("url", hm.h5Url);
													// isLocalBack is true here and on the direct h5Url
													// path, but false when the same page is opened after
													// the disclaimer dialog; that is the only difference
													// between the two intents.
													intent.putExtra("isLocalBack", true);
													intent.putExtra("isShare", true);
													intent.putExtra("moduleCd", StringUtil.removeNull(hm.moduleCd));
													intent.putExtra("refType", StringUtil.removeNull(hm.refType));
													intent.putExtra("refId", StringUtil.removeNull(hm.refId));
													intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													context.startActivity(intent);
												} else {
													jump(hm, context);
												}
											} else {
												// With a non-empty disclaimer, navigation waits for
												// the dialog's click listener, which repeats the
												// same h5Url-or-jump choice made in the branch
												// above.
												final VlifeDialog vDialog = new VlifeDialog(context, R.style.BaseDialogStyle, hm.disclaimerCon);
												vDialog.show();
												vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {

													@Override
													public void onClick() {
														if (!StringUtil.removeNull(hm.h5Url).equals("")) {
															Intent intent = new Intent(context, WebViewActivity.class);
															intent.putExtra("title", "");
															intent.putExtra("url", hm.h5Url);
															intent.putExtra("isLocalBack", false);
															intent.putExtra("isShare", true);
															intent.putExtra("moduleCd", StringUtil.removeNull(hm.moduleCd));
															intent.putExtra("refType", StringUtil.removeNull(hm.refType));
															intent.putExtra("refId", StringUtil.removeNull(hm.refId));
															intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															context.startActivity(intent);
														} else {
															jump(hm, context);
														}
													}
												});
											}
										}
									} else {
										//服务器维护提示
										ToastUtil.showToast(context, StringUtil.removeNull(hm.maintCon));
									}
								}
							}
						});
			}
		} else {
			// Direct web path: the item's own URL is used and its module codes travel only as
			// extras for the web screen.
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("title", "");
			intent.putExtra("url", hpi.h5Url);
			intent.putExtra("isLocalBack", true);
			intent.putExtra("isShare", true);
			intent.putExtra("moduleCd", StringUtil.removeNull(hpi.moduleCd));
			intent.putExtra("refType", StringUtil.removeNull(hpi.refType));
			intent.putExtra("refId", StringUtil.removeNull(hpi.refId));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Maps a HomeModule to a screen: moduleCd selects the feature, refType the page within it, and
	 * refId the identifier that page needs, such as a plate, coupon, trip or subscription id. All
	 * three pass through StringUtil.removeNull before being compared. Some branches start an
	 * activity at once, some post a VlifeEvent for a subscriber elsewhere, and a few fetch data
	 * first and start the activity from the response callback.
	 */
	private static void jump(HomeModule hm, final Context context) {
		final String moduleCd = StringUtil.removeNull(hm.moduleCd);
		final String refType = StringUtil.removeNull(hm.refType);
		final String refId = StringUtil.removeNull(hm.refId);
		// Shared by the simple cases; several branches declare their own local intents instead,
		// and a few set this one to null and start it at the end only if a sub-case assigned it.
		Intent intent;

		// A String switch compares with equals, so codes are case-sensitive: "ALL" matches its
		// case while "All" would fall into default.
		switch (moduleCd) {
			case "Revelation":
				// Only the Detail refType needs the fetched record; every other refType opens the
				// report screen without a server call.
				if (refType.equals("Detail")) {
					RepositoryService.lkService.findRevelationDetail(refId, 0, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ResultBean rb = JSON.parseObject(response, ResultBean.class);
							if (rb.status.equals("200")) {
								// The parsed FactSp3 itself is put into the intent, so the detail
								// screen receives the fetched record rather than refId.
								FactSp3 obj = JSON.parseObject(rb.result, FactSp3.class);
								Intent intent = new Intent(context, FactViewActivity.class);
								intent.putExtra("factSp3", obj);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							}
						}
					});
				} else {
					intent = new Intent(context, HighSpeedReportActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				break;
			// Profile sub-pages: MyWallet opens the wallet, Insurance opens one policy or the
			// policy list, RedPacket does nothing, and any other refType posts a VlifeEvent with
			// isJumpPc set for whichever subscriber handles it.
			case "Profile":
				if (refType.equals("MyWallet")) {
					Intent profile_intent = new Intent(context, MyWalletActivity.class);
					profile_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(profile_intent);
				} else if (refType.equals("Insurance")) {
					// An empty refId means no specific policy was named, so the list is shown
					// instead of a detail page.
					if (!refId.equals("")) {
						Intent pi_intent = new Intent(context, MyPolicyDetailActivity.class);
						pi_intent.putExtra("insuranceId", refId);
						pi_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(pi_intent);
					} else {
						Intent pi_intent = new Intent(context, MyPolicyListActivity.class);
						pi_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(pi_intent);
					}
				} else if (refType.equals("RedPacket")) {
				} else {
					VlifeEvent event = new VlifeEvent();
					event.isJumpPc = true;
					EventBus.getDefault().post(event);
				}
				break;
			case "Faq":
				intent = new Intent(context, CommonProblemActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			// Unknown coupon refTypes fall back to the same list screen as List, while Share opens
			// nothing.
			case "Coupon":
				if (refType.equals("List")) {
					Intent coupon_intent = new Intent(context, MyCouponListActivity.class);
					coupon_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(coupon_intent);
				} else if (refType.equals("Share")) {

				} else if (refType.equals("Detail")) {
					Intent coupon_intent = new Intent(context, MyCouponDetailActivity.class);
					coupon_intent.putExtra("couponId", refId);
					coupon_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(coupon_intent);

				} else if (refType.equals("PrizeList")) {
					Intent prize_intent = new Intent(context, ReturnRecordActivity.class);
					prize_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(prize_intent);

				} else {
					Intent coupon_intent = new Intent(context, MyCouponListActivity.class);
					coupon_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(coupon_intent);
				}
				break;
			case "OnlineCard":
				// Protocol and Introduce are both web pages built from the server's h5Url, with
				// maintTitle as the screen title.
				if (refType.equals("Protocol") || refType.equals("Introduce")) {
					Intent intent2 = new Intent(context, WebViewActivity.class);
					intent2.putExtra("url", StringUtil.removeNull(hm.h5Url));
					intent2.putExtra("moduleCd", hm.moduleCd);
					intent2.putExtra("title", hm.maintTitle);
					intent2.putExtra("isShare", true);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else if (refType.equals("Buy")) {
					Intent intent2 = new Intent(context, ETCProductBuyActivity.class);
					// The product screen is opened with the ETC_APPLY business type and refId
					// handed on as the commodity kind.
					intent2.putExtra("bizType", "ETC_APPLY");
					intent2.putExtra("commodityKind", refId);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else {
					Intent intent2 = new Intent(context, ETCIntroduceActivity.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				}
				break;

			case "LightTravel":
				// Cleared first so the single start at the end of this case runs only for refTypes
				// that built an intent; the fallback posts an isJumpQy event and leaves intent
				// null, so nothing starts.
				intent = null;
				// Detail pages receive refId under a page-specific key (travelId, cityCode,
				// tripNoteId, tripActivityId); the list and home pages take no extras.
				if (refType.equals("PlanDetail")) {
					intent = new Intent(context, TravelDetailsActivity.class);
					intent.putExtra("travelId", refId);
				} else if (refType.equals("RankList")) {
					intent = new Intent(context, TripRankingListActivity.class);
				} else if (refType.equals("ScenicMap")) {
					intent = new Intent(context, SearchMainScenicActivity.class);
				} else if (refType.equals("BizPost")) {
					intent = new Intent(context, TravelNearbyDynamicListActivity.class);
					intent.putExtra("cityCode", refId);
				} else if (refType.equals("HotAdvice")) {
					intent = new Intent(context, TravelHotAdviceListActivity.class);
				} else if (refType.equals("TripPlanHome")) {
					intent = new Intent(context, TravelListActivity.class);
				} else if (refType.equals("TripNotesHome")) {
					intent = new Intent(context, TripNoteListActivity.class);
				} else if (refType.equals("TripNotesDetail")) {
					intent = new Intent(context, TripNotesDetailsActivity.class);
					intent.putExtra("tripNoteId", refId);
				} else if (refType.equals("TripActivityHome")) {
					intent = new Intent(context, TravelActivityListActivity.class);
				} else if (refType.equals("TripActivityDetail")) {
					intent = new Intent(context, TravelActivityDetailActivity.class);
					intent.putExtra("tripActivityId", refId);
				} else if (refType.equals("MyActivityPage")) {
					intent = new Intent(context, TravelMyActivityActivity.class);
					intent.putExtra("tripActivityId", refId);
				} else {
					VlifeEvent event = new VlifeEvent();
					event.isJumpQy = true;
					EventBus.getDefault().post(event);
				}
				if (intent != null) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				break;

			case "RoadVio":
				// Always a web page with a fixed title and fixed moduleCd rather than the server's
				// values; refType is not consulted.
				Intent intent_r = new Intent(context, WebViewActivity.class);
				intent_r.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent_r.putExtra("moduleCd", "RoadVio");
				intent_r.putExtra("title", "高速举报");
				intent_r.putExtra("isShare", true);
				intent_r.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_r);
				break;
			case "PlugPoint":
				intent = new Intent(context, ETComPlugPointActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case "Etc":
				intent = new Intent(context, MyetcNewActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case "Recharge":
				intent = new Intent(context, SelectRechargeTypeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case "Bill":
				// A Detail refType opens the bill for the plate in refId; any other refType
				// fetches the user's vehicles first and lets their count pick the screen.
				if (refType.equals("Detail")) {
					intent = new Intent(context, BillingActivity.class);
					intent.putExtra("plateCode", refId);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);

				} else {

					// A progress dialog covers the request; both listeners below call hideDialog,
					// so it closes on success and on network error alike.
					MyApplication.showDialog(context);
					RepositoryService.etcService.getMyVehicleList(MyApplication.getAccountId(),
							new Response.Listener<String>() {

								@Override
								public void onResponse(String response) {
									MyApplication.hideDialog();
									ResultBean rb = JSON.parseObject(response, ResultBean.class);
									// A null bean, a non-200 status or an empty result is treated
									// like having no vehicles and opens the garage screen to add
									// one.
									if (rb == null || !StringUtil.removeNull(rb.status).equals("200") || StringUtil.removeNull(rb.result).equals(""))
									{
										Intent intent = new Intent(context, SysSetUpWdclActivity.class);
										intent.putExtra("isCar", false);
										intent.putExtra("targetName", "我的车库");
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									}else {
										// The car list is parsed from
										// FastJsonUtil.getResult(response) rather than from
										// rb.result, which was only used for the emptiness check
										// above.
										List<EtcCar> list = JSON.parseArray(FastJsonUtil.getResult(response), EtcCar.class);
										if (list != null) {

											// The three size checks are mutually exclusive: zero
											// cars opens the garage screen, exactly one opens that
											// car's bill by its cardvehplate, and two or more open
											// the per-car bill list. Example: a list of three cars
											// starts CarBillListActivity only.
											if (list.size() == 0) {
												Intent intent = new Intent(context, SysSetUpWdclActivity.class);
												intent.putExtra("isCar", false);
												intent.putExtra("targetName", "我的车库");
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												context.startActivity(intent);
											}
											if (list.size() == 1) {
												Intent intent = new Intent(context, BillingActivity.class);
												String plateCode = list.get(0).cardvehplate;//获取车辆车牌号
												intent.putExtra("plateCode", plateCode);
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												context.startActivity(intent);
											}
											if (list.size() > 1) {
												Intent intent = new Intent(context, CarBillListActivity.class);
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												context.startActivity(intent);
											}
										} else {
											// A list that parses to null is handled the same way
											// as an empty one.
											Intent intent = new Intent(context, SysSetUpWdclActivity.class);
											intent.putExtra("isCar", false);
											intent.putExtra("targetName", "我的车库");
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											context.startActivity(intent);
										}
									}

								}
							}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							MyApplication.hideDialog();
						}
					});

				}
				break;
			case "ServiceNetwork":
				intent = new Intent(context, CustomerServiceActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case "Traffic":
				// Traffic has several shapes: Highway, Nearby and HourlyBroadcast start their own
				// intents at once, Maps and unknown refTypes set intent for the shared start at
				// the end, All and List open nothing, and Station and Route fetch the user's
				// subscription first.
				intent = null;
				if (refType.equals("Highway")) {
					Intent intent_highway = new Intent(context, ETMainActivity.class);
					intent_highway.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent_highway);
				} else if (refType.equals("Nearby")) {
					// Nearby opens the same traffic screen as Highway but with a fixed road name
					// and an empty roadId.
					Intent intent_highway = new Intent(context, ETMainActivity.class);
					intent_highway.putExtra("roadName", "附近路况");
					intent_highway.putExtra("roadId", "");
					intent_highway.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent_highway);
				} else if (refType.equals("All") || refType.equals("List")) {
				} else if (refType.equals("Maps")) {
					intent = new Intent(context, MapActivity.class);
				} else if (refType.equals("Station")) {
					// Only the first subscription in the response is used. Its location must hold
					// a space-separated pair, longitude first: "120.1 30.2" gives lng 120.1 and
					// lat 30.2. The station is serialized to JSON inside a BaseLkBean typed with
					// the subscription type, and MapActivity receives that JSON under bjbJson with
					// fromModel MapSearch.
					RepositoryService.sysService.getMySubscibe(MyApplication.getAccountId(), refId, 1, 10, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ResultBean rb = JSON.parseObject(response, ResultBean.class);
							if (rb != null && rb.status.equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
								List<Subscribe> sList = JSON.parseArray(rb.result, Subscribe.class);
								if (sList != null && sList.size() > 0) {
									Subscribe s = sList.get(0);
									BaseLkBean bjb = new BaseLkBean();
									String location = StringUtil.removeNull(s.location);
									String name = StringUtil.removeNull(s.name);
									String refid = StringUtil.removeNull(s.refid);
									bjb.type = s.subs_type;
									Station station = new Station();
									station.setName(name);
									String[] lArr = location.split(" ");
									// A location with fewer than two parts returns here silently
									// and no map opens.
									if (lArr.length < 2) {
										return;
									}
									station.setLng(lArr[0]);
									station.setLat(lArr[1]);
									station.setStationid(refid);
									bjb.value = JSON.toJSONString(station);
									String json = JSON.toJSONString(bjb);
									Intent intent = new Intent(context, MapActivity.class);
									intent.putExtra("fromModel", "MapSearch");
									intent.putExtra("bjbJson", json);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);

								}
							}

						}
					});
				} else if (refType.equals("Route")) {
					// Route subscriptions store their location as a comma-separated list of
					// space-separated points; only the first and last points become the start and
					// end of the route.
					RepositoryService.sysService.getMySubscibe(MyApplication.getAccountId(), refId, 1, 10, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ResultBean rb = JSON.parseObject(response, ResultBean.class);
							if (rb != null && rb.status.equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
								List<Subscribe> sList = JSON.parseArray(rb.result, Subscribe.class);
								if (sList != null && sList.size() > 0) {
									Subscribe s = sList.get(0);
									BaseLkBean bjb = new BaseLkBean();
									String location = StringUtil.removeNull(s.location);
									String name = StringUtil.removeNull(s.name);
									bjb.type = s.subs_type;
									double slng = 0;
									double slat = 0;
									double elng = 0;
									double elat = 0;
									String sname = "";
									String ename = "";
									// Locations of ten characters or fewer are skipped and all
									// four coordinates stay 0. Example: "120.1 30.2,120.3
									// 30.4,120.5 30.6" splits into three points, giving start
									// 120.1/30.2 and end 120.5/30.6, and the middle point is
									// ignored.
									if (!location.equals("") && location.length() > 10) {
										String arr[] = location.split(",");
										String fllArr[] = arr[0].split(" ");
										String ellArr[] = arr[arr.length - 1].split(" ");
										slng = Double.parseDouble(fllArr[0]);
										slat = Double.parseDouble(fllArr[1]);
										elng = Double.parseDouble(ellArr[0]);
										elat = Double.parseDouble(ellArr[1]);
									}
									// The name is read as "start-end" and only its first two parts
									// are used. Example: "Alpha-Beta" gives sname Alpha and ename
									// Beta, while "A-B" has length 3, fails the length test and
									// leaves both names empty.
									if (!name.equals("") && name.length() > 3 && name.split("-").length > 1) {
										sname = name.split("-")[0];
										ename = name.split("-")[1];
									}
									Intent intent = new Intent(context, MapRouteSearchActivity.class);
									// Coordinates go in as double extras, so the receiving screen
									// must read them as doubles; the defaults of 0 are sent when
									// the location was too short.
									intent.putExtra("slng", slng);
									intent.putExtra("slat", slat);
									intent.putExtra("elng", elng);
									intent.putExtra("elat", elat);
									intent.putExtra("sname", sname);
									intent.putExtra("ename", ename);
									intent.putExtra("fromModel", "DY");
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);

								}
							}

						}
					});

				} else if (refType.equals("HourlyBroadcast")) {
					// The only web page in this case, opened with sharing off and isLocalBack on.
					Intent intent2 = new Intent(context, WebViewActivity.class);
					intent2.putExtra("url", StringUtil.removeNull(hm.h5Url));
					intent2.putExtra("moduleCd", hm.moduleCd);
					intent2.putExtra("title", hm.maintTitle);
					intent2.putExtra("isLocalBack", true);
					intent2.putExtra("isShare", false);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else {
					intent = new Intent(context, MapActivity.class);
				}
				// Reached with a non-null intent only for Maps and unknown refTypes; every other
				// Traffic branch leaves intent null here.
				if (intent != null) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				break;
			case "Rescue":
				intent = new Intent(context, HelpPhoneActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			case "Information":
				// List and any unknown refType both open the information list; Detail opens the
				// server's h5Url and also passes refId to the web screen.
				if (refType.equals("List")) {
					Intent intent7 = new Intent(context, DranevoInformationActivity.class);
					intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent7);
				} else if (refType.equals("Detail")) {
					Intent intent_h5 = new Intent(context, WebViewActivity.class);
					intent_h5.putExtra("url", StringUtil.removeNull(hm.h5Url));
					intent_h5.putExtra("refId", StringUtil.removeNull(hm.refId));
					intent_h5.putExtra("moduleCd", hm.moduleCd);
					intent_h5.putExtra("title", hm.maintTitle);
					intent_h5.putExtra("isShare", true);
					intent_h5.putExtra("isLocalBack", true);
					intent_h5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent_h5);
				} else {
					Intent intent7 = new Intent(context, DranevoInformationActivity.class);
					intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent7);
				}
				break;
			case "Insurance":
				intent = new Intent(context, VInsuranceActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				break;
			// This case and the five after it, like H5 below, build the same web intent from
			// h5Url, moduleCd and maintTitle; they differ only in isShare, which is false just for
			// FuelCharge and CarWash.
			case "Insurance_ZhongAn":
				Intent intent_za = new Intent(context, WebViewActivity.class);
				intent_za.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent_za.putExtra("moduleCd", hm.moduleCd);
				intent_za.putExtra("title", hm.maintTitle);
				intent_za.putExtra("isShare", true);
				intent_za.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_za);
				break;
			case "Insurance_AnXinEtc":
				Intent intent_ax = new Intent(context, WebViewActivity.class);
				intent_ax.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent_ax.putExtra("moduleCd", hm.moduleCd);
				intent_ax.putExtra("title", hm.maintTitle);
				intent_ax.putExtra("isShare", true);
				intent_ax.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_ax);
				break;
			case "FuelCharge":
				Intent intent_fc = new Intent(context, WebViewActivity.class);
				intent_fc.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent_fc.putExtra("moduleCd", hm.moduleCd);
				intent_fc.putExtra("title", hm.maintTitle);
				intent_fc.putExtra("isShare", false);
				intent_fc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_fc);
				break;
			case "CarWash":
				Intent intent_cw = new Intent(context, WebViewActivity.class);
				intent_cw.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent_cw.putExtra("moduleCd", hm.moduleCd);
				intent_cw.putExtra("title", hm.maintTitle);
				intent_cw.putExtra("isShare", false);
				intent_cw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_cw);
				break;
			case "Mall":
				Intent intent9 = new Intent(context, WebViewActivity.class);
				intent9.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent9.putExtra("moduleCd", hm.moduleCd);
				intent9.putExtra("title", hm.maintTitle);
				intent9.putExtra("isShare", true);
				intent9.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent9);
				break;
			case "IntegralMall":
				Intent intent10 = new Intent(context, WebViewActivity.class);
				intent10.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent10.putExtra("moduleCd", hm.moduleCd);
				intent10.putExtra("title", hm.maintTitle);
				intent10.putExtra("isShare", true);
				intent10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent10);
				break;
			case "Message":
				Intent intent11 = new Intent(context, PushMsgListActivity.class);
				intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent11);
				break;
			case "ALL":
				Intent intent_all = new Intent(context, AllMenuActivity.class);
				intent_all.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_all);
				break;
			case "InvoicePrint":  //微票夹
				Intent intent_ip = new Intent(context, IPrintMainActivity.class);
				intent_ip.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_ip);
				break;
			case "EtcAccountChange":
				Intent intent_eac = new Intent(context, EtcCardMsgUpdateActivity.class);
				intent_eac.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_eac);
				break;
			case "MicroPay":
				Intent intent_mp = new Intent(context, EtcXezfActivity.class);
				intent_mp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_mp);
				break;
			case "H5": {
				Intent intent_h5 = new Intent(context, WebViewActivity.class);
				intent_h5.putExtra("url", StringUtil.removeNull(hm.h5Url));
				intent_h5.putExtra("moduleCd", hm.moduleCd);
				intent_h5.putExtra("title", hm.maintTitle);
				intent_h5.putExtra("isShare", true);
				intent_h5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_h5);
			}
			break;
			case "RateCalc": {
				// FeeScale opens the server page with a fixed title and passes all three module
				// codes through as extras; any other refType opens the calculator screen.
				if (refType.equals("FeeScale")) {
					Intent intent2 = new Intent(context, WebViewActivity.class);
					intent2.putExtra("title", "收费标准");
					intent2.putExtra("url", hm.h5Url);
					intent2.putExtra("isLocalBack", true);
					intent2.putExtra("isShare", true);
					intent2.putExtra("moduleCd", StringUtil.removeNull(hm.moduleCd));
					intent2.putExtra("refType", StringUtil.removeNull(hm.refType));
					intent2.putExtra("refId", StringUtil.removeNull(hm.refId));
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else {
					Intent intent_rc = new Intent(context, RateCalculationActivity.class);
					intent_rc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent_rc);
				}
			}
			break;
			case "Register":
				Intent intent_reg = new Intent(context, RegisterActivity.class);
				intent_reg.putExtra("target", "register");
				intent_reg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_reg);
				break;
			case "BindCar":
				Intent intent_bindcar = new Intent(context, SysSetUpCarbindActivity.class);
				intent_bindcar.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_bindcar);
				break;
			case "EtcCustomerService":
				// Cleared so that only DepositerFault, BacklistDel and Detail reach the shared
				// start at the end; List, MaterialAdd and the fallback start or delegate on their
				// own.
				intent = null;
				if (refType.equals("DepositerFault")) {
					intent = new Intent(context, WorkReportActivity.class);
					intent.putExtra("reportType", 1);

				} else if (refType.equals("BacklistDel")) {
					intent = new Intent(context, BlacklistActivity.class);
				} else if (refType.equals("MaterialAdd")) {
					// MaterialAdd is not opened here: a fresh HomePageItem with this module code
					// goes back through homeJump, so the server's module detail, with its
					// maintenance, login, disclaimer and h5Url checks, decides what opens. Since
					// moduleCd is set, homeJump never takes the splash path for it.
					HomePageItem hpi = new HomePageItem();
					hpi.moduleCd = "EtcCustomerService";
					hpi.refType = "MaterialAdd";
					hpi.refId = "";
					homeJump(hpi, context);
				} else if (refType.equals("List")) {
					Intent intent_rc = new Intent(context, MySubmitMainActivity.class);
					intent_rc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent_rc);
				} else if (refType.equals("Detail")) {
					intent = new Intent(context, FaultReportViewActivity.class);
					intent.putExtra("trouble_id", refId);
				} else {
					Intent intent_rc = new Intent(context, FaultReportMainActivity.class);
					intent_rc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent_rc);
				}
				if (intent != null) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				break;
			case "EtcFillCard":
				Intent efc = new Intent(context, FillCardActivity.class);
				efc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(efc);
				break;
			case "ObuActivity":
				if (refType.equals("Detail")) {
					// The activation application is fetched by refId and its reviewStatus chooses
					// between two screens; values outside both groups open nothing. Both screens
					// receive the record's applyId rather than refId.
					RepositoryService.etcService.getObuActivateApplyDetail(MyApplication.getTokenServer(), StringUtil.removeNull(refId), new Response.Listener<String>() {
						@Override
						public void onResponse(String jsonStr) {
							ResultBean rb = JSON.parseObject(jsonStr, ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								ObuOrCardActivation obj = JSON.parseObject(rb.result, ObuOrCardActivation.class);
								Intent intent;
								if (obj.reviewStatus == 0 || obj.reviewStatus == 1 || obj.reviewStatus == 5 || obj.reviewStatus == 6) {
									intent = new Intent(context, ApplyOBUActivitionViewActivity.class);
									intent.putExtra("applyId", obj.applyId);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								} else if (obj.reviewStatus == 2 || obj.reviewStatus == 3 || obj.reviewStatus == 4) {
									intent = new Intent(context, OBUActivationYYActivity.class);
									intent.putExtra("applyId", obj.applyId);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								}
							}
						}
					}
												   );
				} else {
					Intent intent_obu = new Intent(context, ActivationObuCardMainActivity.class);
					intent_obu.putExtra("type", 2);
					intent_obu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent_obu);
				}
				break;
			case "VehInspect":
				// Pay fetches the inspection application and hands it on re-serialized as JSON
				// under "json"; List, Express and the fallback open screens directly, with Express
				// passing refId as applyId.
				if (refType.equals("Pay")) {
					RepositoryService.vhinspectService.getVehInspectApplyDetail(MyApplication.getTokenServer(), refId, new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							ResultBean rb = JSON.parseObject(s, ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								Apply obj = JSON.parseObject(rb.result, Apply.class);
								Intent intent = new Intent(context, ContinuePaymentActivity.class);
								intent.putExtra("json", JSON.toJSONString(obj));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);

							}
						}
					});
				} else if (refType.equals("List")) {
					Intent intent2 = new Intent(context, InspectionAppListActivity.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else if (refType.equals("Express")) {
					Intent intent2 = new Intent(context, LogisticsActivity.class);
					intent2.putExtra("applyId", refId);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else {
					Intent intent2 = new Intent(context, InspectionAgreementActivity.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				}

				break;
			case "ViolationQuery":
				// Query pre-fills the plate from refId; any other refType opens the same screen
				// without a plate.
				if (refType.equals("Query")) {
					Intent wzcx = new Intent(context, ViolationActivity.class);
					wzcx.putExtra("cardvehplate", refId);
					wzcx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(wzcx);
				} else {
					Intent wzcx = new Intent(context, ViolationActivity.class);
					wzcx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(wzcx);
				}
				break;
			case "ViolationNotify":
				// The payment screen always receives refId as the plate, even when it is empty.
				Intent wzcx = new Intent(context, ViolationPayActivity.class);
				wzcx.putExtra("cardvehplate", refId);
				wzcx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(wzcx);
				break;
			case "Community":
				// Sense and channel details take refId as their id; other refTypes post an
				// isJumpCyhd event instead of starting an activity.
				if (refType.equals("SenseDetail")) {
					Intent intent2 = new Intent(context, SenseDetailsActivity.class);
					intent2.putExtra("senseId", refId);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else if (refType.equals("ChannelDetail")) {
					Intent intent2 = new Intent(context, ChanneDetailsActivity.class);
					intent2.putExtra("channelid", refId);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
				} else {
					VlifeEvent event = new VlifeEvent();
					event.isJumpCyhd = true;
					EventBus.getDefault().post(event);
				}
				break;
			// Unrecognized module codes open nothing; a new module reaches a screen only through a
			// matching case here or through an h5Url, which homeJump handles before jump is
			// called.
			default:
				break;

		}
	}

}
