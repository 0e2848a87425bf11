/*
 * Gson deserializer that turns an object of the form {type, value} into a BaseLkBean. The integer
 * type field chooses the class that value is parsed into, from 1 to 8. Any other type gives null
 * rather than an exception.
 */
package com.dranevo.env.maplk.bean;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Snapshot;
import com.dranevo.env.bean.Station;
import com.dranevo.env.bean.Traffic;

import java.lang.reflect.Type;

public class BaseLkBeanAdapter implements JsonDeserializer<BaseLkBean> {
	/**
	 * A plain Gson is used for the value, so adapters registered on the Gson that calls this
	 * deserializer do not apply inside value.
	 */
	Gson gson = new Gson();
	@Override
	public BaseLkBean deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) throws JsonParseException {
		BaseLkBean lkBean = null;
		// The type field must be present and numeric; JsonObject.get returns null for a missing
		// key, and getAsInt then fails.
		int type = json.getAsJsonObject().get("type").getAsInt();
		switch (type) {
			case 1:
				//高速实体
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,HighWay.class));
				break;
			case 2:
				//站点实体
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,Station.class));
				break;
			case 3:
				//服务区实体
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,ServiceArea.class));
				break;
			case 4:
				//交通事件实体
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,Traffic.class));
				break;	
			case 5:
				//客服电话的实体
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,CustomerService.class));
				break;
			case 6:
				//百度搜索保存的实体
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,BaiduBean.class));
				break;
				
			case 7:
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,Snapshot.class));
				break;
			case 8:
				// Type 8 parses value straight into the Baidu map SDK's DrivingRouteResult, so its
				// fields must match that class's shape.
				lkBean=new BaseLkBean(type, gson.fromJson(json.getAsJsonObject().get("value") ,DrivingRouteResult.class));
				break;
		default:
			// Unknown types leave lkBean null, so callers of fromJson can receive null entries in
			// lists.
			break;
		}
		return lkBean;
	}

}
