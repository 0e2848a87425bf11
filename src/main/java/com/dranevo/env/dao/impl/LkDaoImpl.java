/*
 * Builds and sends requests for the lk module. Each method copies its arguments into a fresh
 * string map under fixed keys and passes it, with the client from getClient(), a module path and
 * an action name, to one of three HttpClientUtil calls (postJson, getJson or doUpload), returning
 * the response string as is. Numbers become text through String.valueOf. The class holds nothing
 * of its own beyond the client passed to super and three constant paths, so the methods do not
 * depend on each other or on call order.
 */
package com.dranevo.env.dao.impl;

import com.dranevo.env.base.BaseDaoImpl;
import com.dranevo.env.dao.LkDao;
import com.dranevo.env.httpclient.HttpClientUtil;
import com.dranevo.env.pf.bean.LkinfoSubmit;
import com.dranevo.env.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;

public class LkDaoImpl extends BaseDaoImpl implements LkDao {
	/**
	 * Path segments put before each action name: eleven methods use the bare path, nine use v2 and
	 * only getGSLKComplexQuery uses v3.
	 */
	private final String moduleNameLK = "lk";
	private final String moduleNameLK_v2 = "v2/lk";
	private final String moduleNameLK_v3 = "v3/lk";
	
	public LkDaoImpl(HttpClient client) {
		super(client);
	} 

	@Override
	public String getCmsSSLKById(String id) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("id", id);
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "getCmsSSLKById");
	}

	/**
	 * Same shape as getCmsSSLKById but keyed by "lxbm"; the paged variant below adds page
	 * arguments and goes through doUpload.
	 */
	@Override
	public String getCmsSSLKPageBylxbm(String lxbm) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("lxbm", lxbm);
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "getCmsSSLKPageBylxbm");
	}

	@Override
	public String getGslkByid(String id, String type) {
		Map<String, String> data = new HashMap<>();
		data.put("id", id);
		data.put("type", type);
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "getGslkByid");
	}

	/**
	 * Sent through doUpload rather than postJson; the key names, including "localtion", are
	 * exactly what the request carries, so renaming one changes the request.
	 */
	@Override
	public String submitRevelation(String account_id, String type,
			String content, String x, String y, String localtion,String trafficType, String files) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("account_id", account_id);
		data.put("type", type);
		data.put("content", content);
		data.put("x", x);
		data.put("y", y);
		data.put("localtion", localtion);
		data.put("trafficType", trafficType);
		data.put("files", files);
		return HttpClientUtil.doUpload(data, getClient(), moduleNameLK, "submitRevelation");
	}

	/**
	 * The x argument is sent as "lng" and y as "lat", by GET on the v2 path under action
	 * "revelationPage"; a pageNumber of 2 goes out as "2".
	 */
	@Override
	public String getFactList(String account_id, String x, String y, int pageNumber, int pageSize) {

		Map<String, String> data = new HashMap<String, String>();
		data.put("account_id", account_id);
		data.put("lng", x);
		data.put("lat", y);
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.getJson(data, getClient(), moduleNameLK_v2, "revelationPage");
	}

	@Override
	public String getRevelation(String blid) {
		return null;
	}

	/**
	 * Paging arrives already as strings and is put in unchanged; like submitRevelation this goes
	 * through doUpload.
	 */
	@Override
	public String getSSLKPageBylxbm(String lxbm, String pageNumber,
			String pageSize) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("lxbm", lxbm);
		data.put("pageNumber", pageNumber);
		data.put("pageSize", pageSize);
		return HttpClientUtil.doUpload(data, getClient(), moduleNameLK, "getSSLKPageBylxbm");
	}


	/**
	 * The action sent is "forecastPage", not the method name.
	 */
	@Override
	public String TrcfficForecastPageByParam(int pageNumber, int pageSize) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "forecastPage");
	}

	/**
	 * The token goes under the key "token", whereas the search methods below send theirs as
	 * "token_id".
	 */
	@Override
	public String broadcast(String token, String lng, String lat, String distance) {
		
		Map<String, String> data = new HashMap<>();
		data.put("token", token);
		data.put("lng", lng);
		data.put("lat", lat);
		data.put("distance", distance);
		
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "broadcast");
	}

	/**
	 * direction is the only bean value passed through String.valueOf; the others are put exactly
	 * as the bean returns them.
	 */
	@Override
	public String submitProfessionalRevelation(String account_id,
			LkinfoSubmit jsonBean) {
		
		Map<String, String> data = new HashMap<>();
		data.put("account_id", account_id);
		data.put("roadSectionId", jsonBean.getRoadSectionId());
		data.put("direction", String.valueOf(jsonBean.getDirection()));
		data.put("x", jsonBean.getX());
		data.put("y", jsonBean.getY());
		data.put("startStakeK", jsonBean.getStartStakeK());
		data.put("startStakeM", jsonBean.getStartStakeM());
		data.put("endStakeK", jsonBean.getEndStakeK());
		data.put("endStakeM", jsonBean.getEndStakeM());
		data.put("reason", jsonBean.getReason());
		data.put("speedLimit", jsonBean.getSpeedLimit());
		data.put("lane", jsonBean.getLane());
		data.put("congestion", jsonBean.getCongestion());
		
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "submitProfessionalRevelation");
	}

	@Override
	public String professionalRevelationPage(String account_id,
			int pageNumber, int pageSize) {
		Map<String, String> data = new HashMap<>();
		data.put("account_id", account_id);
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize", String.valueOf(pageSize));
		
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "professionalRevelationPage");
	}

	/**
	 * The int status is sent as its decimal text, e.g. 1 becomes "1".
	 */
	@Override
	public String cancelProfessionalRevelation(String account_id, String id,
			int status) {
		Map<String, String> data = new HashMap<>();
		data.put("account_id", account_id);
		data.put("id", id);
		data.put("status", String.valueOf(status));
		
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "cancelProfessionalRevelation");
	}

	/**
	 * Mirrors submitProfessionalRevelation except that it sends the record id and leaves out
	 * roadSectionId and direction.
	 */
	@Override
	public String updateProfessionalRevelation(String account_id,
			LkinfoSubmit jsonBean) {
		Map<String, String> data = new HashMap<>();
		data.put("account_id", account_id);
		data.put("id", jsonBean.getId());
		data.put("x", jsonBean.getX());
		data.put("y", jsonBean.getY());
		data.put("startStakeK", jsonBean.getStartStakeK());
		data.put("startStakeM", jsonBean.getStartStakeM());
		data.put("endStakeK", jsonBean.getEndStakeK());
		data.put("endStakeM", jsonBean.getEndStakeM());
		data.put("reason", jsonBean.getReason());
		data.put("speedLimit", jsonBean.getSpeedLimit());
		data.put("lane", jsonBean.getLane());
		data.put("congestion", jsonBean.getCongestion());
		
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK, "updateProfessionalRevelation");
	}

	/**
	 * Coordinates go out in Java's default double text, e.g. 120.5 becomes "120.5", while a value
	 * below 0.001 in size would appear in exponent form such as "1.0E-4".
	 */
	@Override
	public String getLkStatisticsCollection(double lng, double lat, int distance) {
		Map<String, String> data = new HashMap<>();
		data.put("lng", String.valueOf(lng));
		data.put("lat", String.valueOf(lat));
		data.put("distance", String.valueOf(distance));
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK_v2, "getLkStatisticsCollection");
	}

	/**
	 * Pages with the key "pageNo", as do getAllLkInfo, getNearbyLkInfo and both search calls;
	 * getFactList and the base-path pages send "pageNumber" instead.
	 */
	@Override
	public String getRoadLkStatistics(double lng, double lat, int distance, String area,
			String text, int pageNo, int pageSize) {
		Map<String, String> data = new HashMap<>();
		data.put("lng", String.valueOf(lng));
		data.put("lat", String.valueOf(lat));
		data.put("distance", String.valueOf(distance));
		data.put("area", area);
		data.put("text", text);
		data.put("pageNo", String.valueOf(pageNo));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK_v2, "getRoadLkStatistics");
	}

	@Override
	public String getAllLkInfo(int lk_type, int sortby, int sortorder, String filter,
			double lng, double lat, int pageNo, int pageSize) {
		Map<String, String> data = new HashMap<>();
		data.put("lk_type", String.valueOf(lk_type));
		data.put("sortby", String.valueOf(sortby));
		data.put("sortorder", String.valueOf(sortorder));
		// filter is the only argument in this class run through StringUtil.removeNull before it is
		// put in the map.
		data.put("filter", StringUtil.removeNull(filter));
		data.put("lng", String.valueOf(lng));
		data.put("lat", String.valueOf(lat));
		data.put("pageNo", String.valueOf(pageNo));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.getJson(data, getClient(), moduleNameLK_v2, "getAllLkInfo");
	}

	@Override
	public String getNearbyLkInfo(double lng, double lat, int distance, int pageNo, int pageSize) {
		Map<String, String> data = new HashMap<>();
		data.put("lng", String.valueOf(lng));
		data.put("lat", String.valueOf(lat));
		data.put("distance", String.valueOf(distance));
		data.put("pageNo", String.valueOf(pageNo));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK_v2, "getNearbyLkInfo");
	}

	/**
	 * The token goes under "token_id", and this is the one call on the v3 path, with action
	 * "search3".
	 */
	@Override
	public String getGSLKComplexQuery(String account_id, String token, String keyword,
			double lng, double lat, int pageNo, int pageSize) {
		Map<String, String> data = new HashMap<>();
		data.put("lng", String.valueOf(lng));
		data.put("lat", String.valueOf(lat));
		data.put("keyword", keyword);
		data.put("account_id", account_id);
		data.put("token_id", token);
		data.put("pageNo", String.valueOf(pageNo));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK_v3, "search3");
	}

	@Override
	public String getKeywordList(String type) {
		Map<String, String> data = new HashMap<>();
		data.put("type", type);
		return HttpClientUtil.getJson(data, getClient(), moduleNameLK_v2, "getKeywordList");
	}

	@Override
	public String getSearchHistory(String account_id, String token_id, String type) {
		Map<String, String> data = new HashMap<>();
		data.put("account_id", account_id);
		data.put("token_id", token_id);
		data.put("type", type);
		return HttpClientUtil.getJson(data, getClient(), moduleNameLK_v2, "getSearchHistory");
	}

	@Override
	public String clearSearchHistory(String account_id, String token_id, String type) {
		Map<String, String> data = new HashMap<>();
		data.put("account_id", account_id);
		data.put("token_id", token_id);
		data.put("type", type);
		// Same three keys as getSearchHistory, but sent by POST instead of GET.
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK_v2, "clearSearchHistory");
	}

	/**
	 * Sends the same seven keys as getGSLKComplexQuery, but to the v2 path under action
	 * "mapsearch3".
	 */
	@Override
	public String mapsearch3(String account_id, String token_id, String keyword,
			double lng, double lat, int pageNo, int pageSize) {

		Map<String, String> data = new HashMap<>();
		data.put("account_id", account_id);
		data.put("token_id", token_id);
		data.put("keyword", keyword);
		data.put("lng", String.valueOf(lng));
		data.put("lat", String.valueOf(lat));
		data.put("pageNo", String.valueOf(pageNo));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, getClient(), moduleNameLK_v2, "mapsearch3");
	}

}
