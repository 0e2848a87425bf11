/*
 * Builds query parameters for the vehicle-inspection and vehicle-violation server endpoints and
 * hands each request to the inherited baseDao, passing the parameter map, the caller's listener,
 * the full URL and an integer flag. Every method follows the same steps: it creates a fresh map,
 * puts each argument through StringUtil.removeNull under a fixed key, and makes one baseDao call.
 * That call's URL is one of two base paths plus the endpoint's own name. Nothing is kept between
 * calls beyond the two constant base paths, and results reach callers only through the listeners
 * they pass in.
 */
package com.dranevo.env.volley.service.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.VehinspectService;

import java.util.HashMap;
import java.util.Map;

public class VehinspectServiceImpl extends BaseService implements
		VehinspectService {

	/**
	 * Base for the inspection endpoints; for example payConfirm requests
	 * HttpClientConfig.SERVER_URL followed by "v1/vehinspect/payConfirm".
	 */
	private final String path_v1 = HttpClientConfig.SERVER_URL + "v1/vehinspect/";
	
	/**
	 * Base for the violation endpoints used by the last four methods, built the same way from
	 * SERVER_URL.
	 */
	private final String vehviolation_path_v1 = HttpClientConfig.SERVER_URL + "v1/vehviolation/";

	@Override
	public void getVehInspectStationDetail(String tokenServer,
			String stationId, String cardvehplate,
			Listener<String> successListener) {
		// A new map per call keeps requests independent; the key strings, not the Java argument
		// names, become the request parameter names, so changing a key changes what is sent.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("stationId", StringUtil.removeNull(stationId));
		param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
		baseDao.callFunctionGet(param, successListener, path_v1
				+ "getVehInspectStationDetail", 0);
	}

	@Override
	public void getVehInspectApplyDetail(String tokenServer, String applyId,
			Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("applyId", StringUtil.removeNull(applyId));
		baseDao.callFunctionGet(param, successListener, path_v1
				+ "getVehInspectApplyDetail", 0);
	}

	/**
	 * Paging values are forwarded as given, with no range check here.
	 */
	@Override
	public void getVehInspectApplyList(String tokenServer, int pageNo,
			int pageSize, Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// pageNo and pageSize are ints and go through the int overload of StringUtil.removeNull to
		// become map strings.
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunctionGet(param, successListener, path_v1
				+ "getVehInspectApplyList", 0);
	}

	@Override
	public void payConfirm(String tokenServer, String applyId,
			Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("applyId", StringUtil.removeNull(applyId));
		baseDao.callFunctionGet(param, successListener,
				path_v1 + "payConfirm", 0);
	}

	@Override
	public void getPayConfig(String tokenServer,
			Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunctionGet(param, successListener,
				path_v1 + "getPayConfig", 0);
	}

	/**
	 * The only method in this class that calls baseDao.callFunction rather than callFunctionGet,
	 * and the only one passing 1 instead of 0 as the last argument.
	 */
	@Override
	public void applyCancelVehInspect(String tokenServer, String applyId,
			Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("applyId", StringUtil.removeNull(applyId));
		baseDao.callFunction(param, successListener, path_v1
				+ "applyCancelVehInspect", 1);
	}
	
	@Override
	public void getVehInspectExpessList(String tokenServer, String applyId,
			int expressType, Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("applyId", StringUtil.removeNull(applyId));
		// expressType is an int and, like the paging values, is converted through
		// StringUtil.removeNull before insertion.
		param.put("expressType", StringUtil.removeNull(expressType));
		baseDao.callFunctionGet(param, successListener, path_v1
				+ "getVehInspectExpessList",0);
	}

	/****************************************** 违章查询接口********************************************************/

	@Override
	public void getVehViolationInfo(String tokenServer, String cardvehplate,
			int pageNo, int pageSize, Listener<String> successListener) {
		// Violation lookup keyed by plate and paged with pageNo and pageSize, sent under the
		// violation base path rather than path_v1.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunctionGet(param, successListener,
				vehviolation_path_v1 + "getVehViolationInfo", 0);
	}

	/**
	 * The only method here that takes an ErrorListener, which it forwards to the five-argument
	 * callFunctionGet overload along with the success listener.
	 */
	@Override
	public void getViolationProcessPlaceList(String tokenServer, double lng,
			double lat, int pageNo, int pageSize,
			Listener<String> successListener, ErrorListener errorListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Coordinates are doubles and go through the double overload of StringUtil.removeNull, so
		// their text form is whatever that overload produces.
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunctionGet(param, successListener, errorListener, vehviolation_path_v1 + "getViolationProcessPlaceList",0);
	}

	@Override
	public void getCustomDetail(String tokenServer, String customId,
			Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("customId", StringUtil.removeNull(customId));
		baseDao.callFunctionGet(param, successListener, vehviolation_path_v1 + "getCustomDetail", 0);
	}

	/**
	 * Sends customType and plateNumber to the addViolationCustom endpoint under the violation base
	 * path, through callFunctionGet with flag 0 like the queries above.
	 */
	@Override
	public void addViolationCustom(String tokenServer,
			String customType , String plateNumber, Listener<String> successListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("customType", StringUtil.removeNull(customType));
		param.put("plateNumber", StringUtil.removeNull(plateNumber));
		baseDao.callFunctionGet(param, successListener, vehviolation_path_v1 + "addViolationCustom",0);
	}

}
