/*
 * Forwards travel, recharge, card, road, route, car and user calls to a server through one
 * HttpClient. Each method fills a string map with its arguments under fixed keys and calls
 * HttpClientUtil.postJson with that map, the stored client, one of four module names and an action
 * name equal to the method name. It returns the server's raw response string. The client set in
 * the constructor and the module constants are the only shared state, and no method depends on
 * another having run first.
 */
package com.dranevo.env.dao.impl;

import com.dranevo.env.dao.XytxDao;
import com.dranevo.env.httpclient.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;

public class XytxDaoImpl implements XytxDao{

	/**
	 * Set once in the constructor and passed to every postJson call, so all requests share this
	 * one client.
	 */
	private HttpClient client;

	/**
	 * Module for getTravelrecordListByParam, getRechargeRecordPageByParam, rechargeMsgSubmit,
	 * getCardErrorPageByParam, getCardMsgPageByParam and getCarListByParam.
	 */
	private final String moduleNameETC = "etc";
	/**
	 * Module for getServiceAreaPageByParam, getCustomerServicePageByParam, getServiceareaByid,
	 * getStationByid and getKfstationByid.
	 */
	private final String moduleNameGSLK = "gslk";
	/**
	 * Module for getTrafficMsgListByLine and getCmsSSLKById.
	 */
	private final String moduleNameLK = "lk";
	/**
	 * Module for updateUserMsg, the route methods (add, delete, unbind and both page queries), and
	 * addCar and delCar.
	 */
	private final String moduleNameSys= "system";

	public XytxDaoImpl(HttpClient client) {
		this.client = client;
	}

	@Override
	public String getTravelrecordListByParam(String phoneNumber,
			String plateCode, String sTime, String eTime) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("phoneNumber", phoneNumber);
		data.put("plateCode", plateCode);
		data.put("sTime", sTime);
		data.put("eTime", eTime);
		return HttpClientUtil.postJson(data, client, moduleNameETC,	"getTravelrecordListByParam");
	}
	
	
	@Override
	public String getRechargeRecordPageByParam(String plateCode, int pageNumber, int pageSize) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("plateCode", plateCode);
		// The int paging arguments are sent as decimal strings; for example, page 3 with size 20
		// becomes "3" and "20".
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize" , String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, client, moduleNameETC,	"getRechargeRecordPageByParam");
	}
	
	@Override
	public String rechargeMsgSubmit(String serialNumber, String plateCode,
			String money, String type, String time) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("serialNumber", serialNumber);
		data.put("plateCode", plateCode);
		data.put("money", money);
		data.put("type", type);
		data.put("time", time);
		// The money, type and time values reach the server exactly as the caller formatted them,
		// because nothing here parses or checks them.
		return HttpClientUtil.postJson(data, client, moduleNameETC,	"rechargeMsgSubmit");
	}
	
	
	@Override
	public String getCardErrorPageByParam(String phoneNumber,String plateCode,String sTime, String eTime, String state,int pageNumber,int pageSize) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("phoneNumber", phoneNumber);
		data.put("plateCode", plateCode);
		data.put("sTime", sTime);
		data.put("eTime", eTime);
		data.put("state", state);
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize", String.valueOf(pageSize));
		
		return HttpClientUtil.postJson(data, client, moduleNameETC,	"getCardErrorPageByParam");
	}
	
	@Override
	public String getCardMsgPageByParam(String title, String sTime, String eTime,int pageNumber, int pageSize) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("title", title);
		data.put("sTime", sTime);
		data.put("eTime", eTime);
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, client, moduleNameETC,	"getCardMsgPageByParam");
	}

	@Override
	public String getCarListByParam(String phoneNumber) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("phoneNumber", phoneNumber);
		return HttpClientUtil.postJson(data, client, moduleNameETC,	"getCarListByParam");
	}

	
	@Override
	public String getServiceAreaPageByParam(String highwayId, int pageNumber,
			int pageSize) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("highwayId", highwayId);
		data.put("pageNumber", String.valueOf(pageNumber));
		data.put("pageSize", String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, client, moduleNameGSLK,"getServiceAreaPageByParam");
	}

	@Override
	public String getCustomerServicePageByParam(String qybm, int pageNumber,
			int pageSize) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("qybm", qybm);
		data.put("pageNumber",  String.valueOf(pageNumber));
		data.put("pageSize",  String.valueOf(pageSize));
		return HttpClientUtil.postJson(data, client, moduleNameGSLK,"getCustomerServicePageByParam");
	}

	@Override
	public String updateUserMsg(String phoneNumber, String nickName) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("phoneNumber", phoneNumber);
		data.put("nickName", nickName);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"updateUserMsg");
	}




	@Override
	public String addRoute(String phoneNumber, String title,String josnLine, String addTime, String route_s, String route_e) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("phoneNumber", phoneNumber);
		data.put("title",       title);
		// The literal keys are what the server receives, so each one must keep its exact spelling;
		// renaming a key changes the request.
		data.put("josnLine",    josnLine);
		data.put("addTime",     addTime);
		data.put("route_s",     route_s);
		data.put("route_e",     route_e);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"addRoute");
	}

	@Override
	public String delRoute(String lxid) {
		Map<String, String> data=new HashMap<String,String> ();
		data.put("lxid", lxid);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"delRoute");
	}


	@Override
	public String unBindRoute(String lxid) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("lxid", lxid);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"unBindRoute");
	}
	
	@Override
	public String getRoutePageByParam(String phoneNumber, String pageNumber,
			String pageSize) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("phoneNumber", phoneNumber);
		// Here the page number and size are already strings and pass through unchanged, unlike the
		// int-based paging methods above.
		data.put("pageNumber", pageNumber);
		data.put("pageSize", pageSize);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"getRoutePageByParam");
	}

	@Override
	public String getDyRoutePageByParam(String phoneNumber, String pageNumber,String pageSize) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("phoneNumber", phoneNumber);
		data.put("pageNumber", pageNumber);
		data.put("pageSize", pageSize);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"getDyRoutePageByParam");
	}

	@Override
	public String addCar(String phoneNumber, String plateCode, String vin) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("phoneNumber", phoneNumber);
		data.put("plateCode", plateCode);
		data.put("vin", vin);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"addCar");
	}

	@Override
	public String delCar(String phoneNumber, String plateCode) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("phoneNumber", phoneNumber);
		data.put("plateCode", plateCode);
		return HttpClientUtil.postJson(data, client, moduleNameSys,"delCar");
	}

	@Override
	public String getTrafficMsgListByLine(String line) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("line", line);
		return HttpClientUtil.postJson(data, client, moduleNameLK,"getTrafficMsgListByLine");
	}

	@Override
	public String getServiceareaByid(String ids) {
		Map<String, String> data = new HashMap<String, String> ();
		// The argument ids is sent under the key "id".
		data.put("id", ids);
		return HttpClientUtil.postJson(data, client, moduleNameGSLK,"getServiceareaByid");
	}

	@Override
	public String getStationByid(String stationid) {
		Map<String, String> data = new HashMap<String, String> ();
		data.put("stationid", stationid);
		return HttpClientUtil.postJson(data, client, moduleNameGSLK,"getStationByid");
	}

	@Override
	public String getKfstationByid(String ids) {
		Map<String, String> data = new HashMap<String, String> ();
		// The argument ids is sent under the key "clientid", so the same parameter name maps to
		// different keys across the lookup methods.
		data.put("clientid", ids);
		return HttpClientUtil.postJson(data, client, moduleNameGSLK,"getKfstationByid");
	}

	@Override
	public String getCmsSSLKById(String id) {
		Map<String, String> data=new HashMap<String, String>();
		data.put("id", id);
		return HttpClientUtil.postJson(data, client, moduleNameLK,"getCmsSSLKById");
	}

	

	

}
