/*
 * Wraps each trip operation as one HTTP call: every method packs its arguments into a
 * string-to-string map and hands it to HttpClientUtil.postJson, together with the client from
 * getClient(), the module name "trip" and an action name equal to the method name. The response
 * comes back as a raw string for the caller to parse. The only state is that module name, so calls
 * can be made in any order.
 */
package com.dranevo.env.dao.impl;

import com.dranevo.env.base.BaseDaoImpl;
import com.dranevo.env.dao.TripDao;
import com.dranevo.env.httpclient.HttpClientUtil;
import com.dranevo.env.jby.bean.MyJBXActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;

public class TripDaoImpl extends BaseDaoImpl implements TripDao {

	/**
	 * Passed as the module argument of every postJson call in this class, so each request here
	 * goes to the same module.
	 */
	private final String moduleNameTrip = "trip";

	public TripDaoImpl(HttpClient client) {
		super(client);
	}

	@Override
	public String getActivityList(String account_id,int pageNumber,int pageSize) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("account_id", account_id);
		// Paging values are ints but the map only holds strings, so they go out as decimal text;
		// for example, pageNumber 2 and pageSize 10 are sent as "2" and "10".
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, getClient(), moduleNameTrip,
				"getActivityList");
	}

	@Override
	public String createActivity(MyJBXActivity bean) {
		Map<String,String> data = new HashMap<String,String>();
		return HttpClientUtil.postJson(data, getClient(), moduleNameTrip,
				"createActivity");
	}

	@Override
	public String joinActivity(String account_id,String passcode) {
		Map<String,String> data = new HashMap<String,String>();
		data.put("account_id", account_id);
		data.put("passcode", passcode);
		return HttpClientUtil.postJson(data, getClient(), moduleNameTrip,
				"joinActivity");
	}

	
	@Override
	public String leaveActivity(String account_id,String activityID) {
		Map<String,String> data = new HashMap<String,String>();
		data.put("account_id", account_id);
		data.put("activityID", activityID);
		return HttpClientUtil.postJson(data, getClient(), moduleNameTrip,
				"leaveActivity");
	}

	@Override
	public String closeActivity(String account_id,String activityID) {
		Map<String,String> data = new HashMap<String,String>();
		data.put("account_id", account_id);		
		data.put("activityID", activityID);
		return HttpClientUtil.postJson(data, getClient(), moduleNameTrip,
				"closeActivity");
	}

	@Override
	public String updateActivity(String account_id,MyJBXActivity bean) {
		Map<String,String> data = new HashMap<String,String>();
		data.put("account_id", account_id);
		return HttpClientUtil.postJson(data, getClient(), moduleNameTrip,
				"updateActivity");
	}

	@Override
	public String retrieveChatMessage(String account_id, String activityID,
			String fetchPosition, String fetchSize, String fetchMode) {
		// Unlike getActivityList, the fetch position, size and mode arrive as strings and are put
		// into the map as given, with no conversion or range check.
		Map<String,String> data = new HashMap<String,String>();
		data.put("account_id", account_id);
		data.put("activityID", activityID);
		data.put("fetchPosition", fetchPosition);
		data.put("fetchSize", fetchSize);
		data.put("fetchMode", fetchMode);
		return HttpClientUtil.postJson(data, getClient(), moduleNameTrip,
				"retrieveChatMessage");
	}



}
