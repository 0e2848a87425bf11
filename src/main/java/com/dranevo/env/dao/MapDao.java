/*
 * Declares map queries that fetch traffic messages or map points inside a screen rectangle, a
 * circle or along a line, plus point details by ids. Each returns the raw response string, and
 * every coordinate argument is passed as a string.
 */
package com.dranevo.env.dao;

/**
 * 地图点请求接口：每个方法返回服务器的JSON字符串
 */
public interface MapDao {

	public String getTrafficMsgListByScreen(String ax, String ay, String bx, String by);

	public String getTrafficMsgListByCircle(String x, String y, String radius);

	public String getSSLKMsgListByLine(String xys);

	public String getMapPointByCircle(String account_id, String point, String distance, String type);

	public String getMapPointByLine(String account_id, String line, String distance, String type);

	public String getMapPointByScreen(String account_id, String points, String location, String type);

	public String getMapPointDetail(String account_id, String ids);
}
