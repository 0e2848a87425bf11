/*
 * Builds map queries: each method puts its string arguments in a new map under fixed keys and
 * posts it as JSON with the inherited client, a module path and an action name equal to the method
 * name, returning the response string. The three base-path calls carry no account id; the four v2
 * calls all send "account_id", and all but getMapPointDetail also send a "type" key.
 */
package com.dranevo.env.dao.impl;

import com.dranevo.env.base.BaseDaoImpl;
import com.dranevo.env.dao.MapDao;
import com.dranevo.env.httpclient.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;

public class MapDaoImpl extends BaseDaoImpl implements MapDao {
	
	/**
	 * The base path serves the traffic-message lookups, the v2 path the map-point lookups.
	 */
	private final String moduleNameMap= "map";
	private final String moduleNameMap_v2 = "v2/map";
	
	public MapDaoImpl(HttpClient client) {
		super(client);
	}

	/**
	 * Four coordinate strings sent under "ax", "ay", "bx" and "by"; nothing here parses or
	 * range-checks them, so they reach the server exactly as given.
	 */
	@Override
	public String getTrafficMsgListByScreen(String ax, String ay, String bx,
			String by) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("ax", ax);
		data.put("ay", ay);
		data.put("bx", bx);
		data.put("by", by);
		return HttpClientUtil.postJson(data, getClient(), moduleNameMap, "getTrafficMsgListByScreen");
	}

	@Override
	public String getTrafficMsgListByCircle(String x, String y, String radius) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("x", x);
		data.put("y", y);
		data.put("radius", radius);
		return HttpClientUtil.postJson(data, getClient(), moduleNameMap, "getTrafficMsgListByCircle");
	}

	@Override
	public String getSSLKMsgListByLine(String xys) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("xys", xys);
		return HttpClientUtil.postJson(data, getClient(), moduleNameMap, "getSSLKMsgListByLine");
	}

	/**
	 * Point and distance are passed as strings; unlike the by-screen variant, this sends a
	 * "distance" key where that one sends "location".
	 */
	@Override
	public String getMapPointByCircle(String account_id, String point,
			String distance, String type) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("account_id", account_id);
		data.put("point", point);
		data.put("distance", distance);
		data.put("type", type);
		return HttpClientUtil.postJson(data, getClient(), moduleNameMap_v2, "getMapPointByCircle");
	}

	@Override
	public String getMapPointByLine(String account_id, String line,
			String distance, String type) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("account_id", account_id);
		data.put("line", line);
		data.put("distance", distance);
		data.put("type", type);
		return HttpClientUtil.postJson(data, getClient(), moduleNameMap_v2, "getMapPointByLine");
	}

	@Override
	public String getMapPointByScreen(String account_id, String points,
			String location, String type) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("account_id", account_id);
		data.put("points", points);
		data.put("location", location);
		data.put("type", type);
		return HttpClientUtil.postJson(data, getClient(), moduleNameMap_v2, "getMapPointByScreen");
	}

	/**
	 * Sends only the account id and the ids as one string, with no type key.
	 */
	@Override
	public String getMapPointDetail(String account_id, String ids) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("account_id", account_id);
		data.put("ids", ids);
		return HttpClientUtil.postJson(data, getClient(), moduleNameMap_v2, "getMapPointDetail");
	}
	
}
