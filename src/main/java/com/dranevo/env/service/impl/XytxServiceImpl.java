/*
 * Gives background tasks one object for fetching server data as beans. Most methods either call a
 * DAO or post form fields under a module and function name through HttpClientUtil. They then pass
 * the JSON text to a JsonUtil filter that yields a bean, list, page or status check.
 * Road-condition, map and activity calls forward to sub-services built in the constructor. Every
 * request made here or by those collaborators goes through the one HttpClient given to the
 * constructor.
 */
package com.dranevo.env.service.impl;

import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.Page;
import com.dranevo.env.bean.AlertMsg;
import com.dranevo.env.bean.AppConfig;
import com.dranevo.env.bean.BroadCast;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.CardError;
import com.dranevo.env.bean.CardMsg;
import com.dranevo.env.bean.Carousel;
import com.dranevo.env.bean.Contribution;
import com.dranevo.env.bean.Fact;
import com.dranevo.env.bean.Mac2;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.bean.RechargeRecord;
import com.dranevo.env.bean.Route;
import com.dranevo.env.bean.Station;
import com.dranevo.env.bean.TravelRJP;
import com.dranevo.env.bean.TrcfficForecast;
import com.dranevo.env.bean.VlifeBaseRecharge;
import com.dranevo.env.bean.XybkBean;
import com.dranevo.env.dao.impl.EtcDaoImpl;
import com.dranevo.env.dao.impl.SysDaoImpl;
import com.dranevo.env.dao.impl.XytxDaoImpl;
import com.dranevo.env.httpclient.HttpClientUtil;
import com.dranevo.env.jby.bean.MyJBXActivity;
import com.dranevo.env.pf.bean.LkinfoSubmit;
import com.dranevo.env.pf.bean.PStation;
import com.dranevo.env.pf.bean.RoadSection;
import com.dranevo.env.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;

/**
 * 页面后台任务用的数据服务：各方法向服务器取JSON，再转成实体。
 * 路况、地图、活动交给 LkServiceImpl、MapServiceImpl、TripServiceImpl。
 */
public class XytxServiceImpl {

	/**
	 * Module names passed to post: gslk for the base-station page, lk for the station, section and
	 * reason lists, system for user features.
	 */
	private final String moduleNameGSLK = "gslk";
	private final String moduleNameLK = "lk";
	private final String moduleNameSys = "system";

	/**
	 * Used directly by post for functions that no DAO covers.
	 */
	private HttpClient client;
	private XytxDaoImpl xytxDao;
	private SysDaoImpl sysDao;
	private EtcDaoImpl etcDao;
	private LkServiceImpl lkService;
	private MapServiceImpl mapService;
	private TripServiceImpl tripService;

	/**
	 * All six collaborators get the same client, so every request from this object shares it.
	 */
	public XytxServiceImpl(HttpClient httpClient) {
		client = httpClient;
		xytxDao = new XytxDaoImpl(httpClient);
		sysDao = new SysDaoImpl(httpClient);
		etcDao = new EtcDaoImpl(httpClient);
		lkService = new LkServiceImpl(httpClient);
		mapService = new MapServiceImpl(httpClient);
		tripService = new TripServiceImpl(httpClient);
	}

	private String post(String module, String fun, Map<String, String> data) {
		// HttpClientUtil takes the fields first and the client second, the reverse of this
		// method's order.
		return HttpClientUtil.postJson(data, client, module, fun);
	}

	private static Map<String, String> param(String... kv) {
		Map<String, String> data = new HashMap<String, String>();
		// Reads arguments as key, value pairs, e.g. ("a","1","b","2") gives {a=1, b=2}. A trailing
		// key without a value is dropped, a repeated key keeps its last value, and no arguments
		// give an empty map.
		for (int i = 0; i + 1 < kv.length; i += 2) {
			data.put(kv[i], kv[i + 1]);
		}
		return data;
	}

	/**
	 * 状态为"200"即成功
	 */
	private static boolean isOk(String json) {
		// The status must equal the text 200 exactly; if getStatus returns null, the call throws
		// instead of returning false.
		return JsonUtil.BaseJsonBeanFilter(json, String.class).getStatus().equals("200");
	}

	private static String stringResult(String json) {
		// Casts the result to String, so a result of another type throws ClassCastException.
		return (String) JsonUtil.BaseJsonBeanFilter(json, String.class).getResult();
	}

	// ---------------- 用户系统 ----------------

	public BaseJsonBean<String> updateUserMsg(String account_id, String name, String sex, String nickName,
											  String qq, String email, String xzqh, String address, String headPhoto) {
		String json = sysDao.updateUserMsg(account_id, name, sex, nickName, qq, email, xzqh, address, headPhoto);
		// Returns the whole bean rather than just the result, so the caller can read the status as
		// well.
		return (BaseJsonBean<String>) JsonUtil.BaseJsonBeanFilter(json, String.class);
	}

	public boolean submitSuggest(String account_id, String title, String content, String x, String y,
								 String location, String token, String parentId) {
		// The DAO takes one more argument than this method receives, and it is always given an
		// empty string here.
		return isOk(sysDao.submitSuggest(account_id, title, content, x, y, location, token, parentId, ""));
	}

	public boolean signin(String accountId) {
		// Module-post methods share one shape: build fields with param, post the function name
		// under a module, then reduce the reply with isOk, stringResult or a JsonUtil filter.
		return isOk(post(moduleNameSys, "signin", param("account_id", accountId)));
	}

	public String getIntegral(String accountId) {
		return stringResult(post(moduleNameSys, "getIntegral", param("account_id", accountId)));
	}

	public String[] getPropertiesByKey(String key) {
		List<String> list = (List<String>) JsonUtil.BaseJsonListFilter(
				post(moduleNameSys, "getPropertiesByKey", param("key", key)), String.class);
		// toArray with a zero-length array lets the list size the result itself.
		return list.toArray(new String[0]);
	}

	public AppConfig getAppConfig(int type) {
		String json = post(moduleNameSys, "getAppConfig", param("type", String.valueOf(type)));
		return (AppConfig) JsonUtil.BaseJsonBeanFilter(json, AppConfig.class).getResult();
	}

	public String getAppStartupImgUrl(int platform_type, int width, int height) {
		// Numbers go out as decimal strings, since every form field is text.
		return stringResult(post(moduleNameSys, "getAppStartupImgUrl", param("platform_type", String.valueOf(platform_type),
				"width", String.valueOf(width), "height", String.valueOf(height))));
	}

	public String getUpdateLogByVersion(String version) {
		return stringResult(post(moduleNameSys, "getUpdateLogByVersion", param("version", version)));
	}

	public Page<Carousel> getCarouselList() {
		// param() with no arguments posts an empty field map.
		return (Page<Carousel>) JsonUtil.BaseJsonPageFilter(post(moduleNameSys, "getCarouselList", param()), Carousel.class);
	}

	public Page<XybkBean> getXybkList(int page, int rows) {
		return (Page<XybkBean>) JsonUtil.BaseJsonPageFilter(post(moduleNameSys, "getXybkList",
				param("page", String.valueOf(page), "rows", String.valueOf(rows))), XybkBean.class);
	}

	public Page<Contribution> getmycontribute(String accountId, int page, int rows) {
		return (Page<Contribution>) JsonUtil.BaseJsonPageFilter(post(moduleNameSys, "getmycontribute",
				param("account_id", accountId, "page", String.valueOf(page), "rows", String.valueOf(rows))), Contribution.class);
	}

	public Page<AlertMsg> getAlertMsgPageByParam(String accountId, String tokenId, String start, String end,
												 int pageSize, int pageNumer) {
		// The pageNumer argument is sent under the key pageNumber.
		return (Page<AlertMsg>) JsonUtil.BaseJsonPageFilter(post(moduleNameSys, "getAlertMsgPageByParam",
				param("account_id", accountId, "token_id", tokenId, "start", start, "end", end,
						"pageSize", String.valueOf(pageSize), "pageNumber", String.valueOf(pageNumer))), AlertMsg.class);
	}

	public boolean nrtjOperate(String account_id, String token_id, String id) {
		return isOk(post(moduleNameSys, "nrtjOperate", param("account_id", account_id, "token_id", token_id, "id", id)));
	}

	public boolean praiseOperate(String account_id, String token, String cid) {
		return isOk(post(moduleNameSys, "praiseOperate", param("account_id", account_id, "token", token, "cid", cid)));
	}

	public List<Map<String, String>> getMySubscibe(String accountId, String tokenId, int pageNumber, int pageSize) {
		// Passes the raw Map class, so each element is whatever map the filter builds; the cast to
		// String values is unchecked.
		return (List<Map<String, String>>) JsonUtil.BaseJsonListFilter(post(moduleNameSys, "getMySubscibe",
				param("account_id", accountId, "token_id", tokenId, "pageNumber", String.valueOf(pageNumber),
						"pageSize", String.valueOf(pageSize))), Map.class);
	}

	public boolean updateMySubscibe(String accountId, String tokenId, String id, int state) {
		return isOk(post(moduleNameSys, "updateMySubscibe", param("account_id", accountId, "token_id", tokenId,
				"id", id, "state", String.valueOf(state))));
	}

	public boolean removeMySubscibe(String accountId, String tokenId, String id) {
		return isOk(post(moduleNameSys, "removeMySubscibe", param("account_id", accountId, "token_id", tokenId, "id", id)));
	}

	// ---------------- 车辆、路线 ----------------

	public List<Car> getCarListByParam(String account_id, String token_id) {
		return (List<Car>) JsonUtil.BaseJsonListFilter(xytxDao.getCarListByParam(account_id), Car.class);
	}

	public Page<Route> getRoutePageByParam(String account_id, String pageNumber, String pageSize) {
		return (Page<Route>) JsonUtil.BaseJsonPageFilter(xytxDao.getRoutePageByParam(account_id, pageNumber, pageSize), Route.class);
	}

	public boolean delRoute(String lxid) {
		return isOk(xytxDao.delRoute(lxid));
	}

	public boolean myRouteDySwitch(String tokenId, String accountId, String routeId) {
		return isOk(post(moduleNameSys, "myRouteDySwitch", param("token_id", tokenId, "account_id", accountId, "routeId", routeId)));
	}

	// ---------------- ETC ----------------

	public List<TravelRJP> getTravelrecordListByParam(String account_id, String token_id, String starttime, String endtime) {
		return (List<TravelRJP>) JsonUtil.BaseJsonListFilter(
				xytxDao.getTravelrecordListByParam(account_id, token_id, starttime, endtime), TravelRJP.class);
	}

	public Page<RechargeRecord> getRechargeRecordPageByParam(String plateCode, int pageNumber, int pageSize) {
		// Overloaded with the next method by argument types: (String, int, int) pages records
		// through xytxDao. (String, String, String) lists them through etcDao.
		return (Page<RechargeRecord>) JsonUtil.BaseJsonPageFilter(
				xytxDao.getRechargeRecordPageByParam(plateCode, pageNumber, pageSize), RechargeRecord.class);
	}

	public List<VlifeBaseRecharge> getRechargeRecordPageByParam(String account_id, String ecardNo, String dateEnd) {
		return (List<VlifeBaseRecharge>) JsonUtil.BaseJsonListFilter(
				etcDao.getRechargeRecordPageByParam(account_id, ecardNo, dateEnd), VlifeBaseRecharge.class);
	}

	public List<VlifeBaseRecharge> getRechargeList(String account_id, int pageNumber, int pageSize, String dateStart,
												   String dateEnd, String isDeposite) {
		return (List<VlifeBaseRecharge>) JsonUtil.BaseJsonListFilter(
				etcDao.getRechargeList(account_id, pageNumber, pageSize, dateStart, dateEnd, isDeposite), VlifeBaseRecharge.class);
	}

	public Page<CardError> getCardErrorPageByParam(String account_id, String cardNo, String startTime, String endTime,
												   String type, int pageNumber, int pageSize) {
		return (Page<CardError>) JsonUtil.BaseJsonPageFilter(xytxDao.getCardErrorPageByParam(account_id, cardNo,
				startTime, endTime, type, pageNumber, pageSize), CardError.class);
	}

	public Page<CardMsg> getCardMsgPageByParam(String title, String sTime, String eTime, int pageNumber, int pageSize) {
		return (Page<CardMsg>) JsonUtil.BaseJsonPageFilter(
				xytxDao.getCardMsgPageByParam(title, sTime, eTime, pageNumber, pageSize), CardMsg.class);
	}

	public BaseJsonBean<?> getBlackInfoList(String plateCode, String funName) {
		// The result is parsed as a Map, so callers read fields by key; funName picks which server
		// function etcDao calls.
		return JsonUtil.BaseJsonBeanFilter(etcDao.getBlackInfoList(plateCode, funName), Map.class);
	}

	/**
	 * 圈存：提交mac1，取得写卡用的mac2
	 */
	public BaseJsonBean<Mac2> deposit_ah_etc(String mac1, String ECardNo, String CardBalance, String IncMoney,
											 String account_id, String ECardId, int rechargeType, String version) {
		String json = etcDao.deposit_ah_etc(mac1, ECardNo, CardBalance, IncMoney, account_id, ECardId, rechargeType, version);
		// Returns the whole bean so the caller can check the status before using the Mac2 result.
		return (BaseJsonBean<Mac2>) JsonUtil.BaseJsonBeanFilter(json, Mac2.class);
	}

	/**
	 * 查询未圈存的金额
	 */
	public BaseJsonBean<MoneyBean> deposit_ah_etc_unconsume(String ECardNo, String account_id) {
		return (BaseJsonBean<MoneyBean>) JsonUtil.BaseJsonBeanFilter(
				etcDao.deposit_ah_etc_unconsume(ECardNo, account_id), MoneyBean.class);
	}

	// ---------------- 路况 ----------------

	public Page<Station> getBaseStationPageByParam(String account_id, String token_id, String stationName) {
		// Posts to the gslk module, not system.
		return (Page<Station>) JsonUtil.BaseJsonPageFilter(post(moduleNameGSLK, "getBaseStationPageByParam",
				param("account_id", account_id, "token_id", token_id, "stationName", stationName)), Station.class);
	}

	public <T> List<T> getGslkByid(String cid, String hours) {
		// T is chosen by the caller's assignment and not checked here, so a wrong T only fails
		// when an element is read.
		return (List<T>) lkService.getGslkByid(cid, hours);
	}

	public List<BroadCast> broadcast(String token, String lng, String lat, String distance) {
		return lkService.broadcast(token, lng, lat, distance);
	}

	public Page<Fact> getFactList(String account_id, String x, String y, int pageNumber, int pageSize) {
		return lkService.getFactList(account_id, x, y, pageNumber, pageSize);
	}

	public boolean submitRevelation(String account_id, String type, String content, String x, String y,
									String location, String gs_type, String file_names) {
		return lkService.submitRevelation(account_id, type, content, x, y, location, gs_type, file_names);
	}

	public Page<TrcfficForecast> TrcfficForecastPageByParam(int page, int rows) {
		return lkService.TrcfficForecastPageByParam(page, rows);
	}

	public boolean submitProfessionalRevelation(String accountId, LkinfoSubmit lkinfoSubmit) {
		return lkService.submitProfessionalRevelation(accountId, lkinfoSubmit);
	}

	public boolean updateProfessionalRevelation(String accountId, LkinfoSubmit lkinfoSubmit) {
		return lkService.updateProfessionalRevelation(accountId, lkinfoSubmit);
	}

	public boolean cancelProfessionalRevelation(String accountId, String id, int status) {
		return lkService.cancelProfessionalRevelation(accountId, id, status);
	}

	public Page<LkinfoSubmit> professionalRevelationPage(String accountId, int pageNumber, int pageSize) {
		return lkService.professionalRevelationPage(accountId, pageNumber, pageSize);
	}

	public List<PStation> getManageStationList(String account_id) {
		// Returns the station entries whose status fields a list row can edit.
		return (List<PStation>) JsonUtil.BaseJsonListFilter(post(moduleNameLK, "getManageStationList",
				param("account_id", account_id)), PStation.class);
	}

	public boolean postManageStationList(String account_id, String params) {
		// params travels as one form field, so the caller must turn the station list into text
		// before calling.
		return isOk(post(moduleNameLK, "postManageStationList", param("account_id", account_id, "params", params)));
	}

	public List<RoadSection> getRoadSectionList(String rc) {
		// rc is passed through unchanged as the only field.
		return (List<RoadSection>) JsonUtil.BaseJsonListFilter(post(moduleNameLK, "getRoadSectionList",
				param("rc", rc)), RoadSection.class);
	}

	public List<String> getReasonList() {
		return (List<String>) JsonUtil.BaseJsonListFilter(post(moduleNameLK, "getReasonList", param()), String.class);
	}

	// ---------------- 地图 ----------------

	public List<MapPoint> getTrafficMsgListByScreen(String ax, String ay, String bx, String by) {
		// Forwards to the map sub-service without change.
		return mapService.getTrafficMsgListByScreen(ax, ay, bx, by);
	}

	public List<MapPoint> getSSLKMsgListByLine(String xys) {
		return mapService.getSSLKMsgListByLine(xys);
	}

	// ---------------- 活动 ----------------

	public List<MyJBXActivity> getActivityList(String account_id, int pageNumber, int pageSize) {
		// Forwards paging arguments to the activity sub-service.
		return tripService.getActivityList(account_id, pageNumber, pageSize);
	}
}
