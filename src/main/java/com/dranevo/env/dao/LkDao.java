/*
 * Declares the road-condition server calls. They cover real-time conditions by id or route code,
 * user reports of traffic events (submit, list, fetch one), professional reports (submit, page,
 * cancel, update), statistics around a point, keyword and history search, and broadcast. Every
 * method returns the raw response string, and callers parse it themselves.
 */
package com.dranevo.env.dao;

import com.dranevo.env.pf.bean.LkinfoSubmit;

/**
 * 路况请求接口：每个方法返回服务器的JSON字符串
 */
public interface LkDao {

	public String getCmsSSLKById(String id);

	public String getCmsSSLKPageBylxbm(String lxbm);

	public String getGslkByid(String id, String type);

	public String submitRevelation(String account_id, String type, String content, String x, String y, String localtion,String trafficType, String files);

	/**
	 * Paging here takes int pageNumber and pageSize, while getSSLKPageBylxbm takes them as
	 * strings.
	 */
	public String getFactList(String account_id, String x, String y, int pageNumber, int pageSize);

	public String getRevelation(String blid);

	public String getSSLKPageBylxbm(String lxbm, String pageNumber, String pageSize);

	public String TrcfficForecastPageByParam(int pageNumber, int pageSize);

	public String broadcast(String token, String lng, String lat, String distance);

	/**
	 * Submit and update both send the whole LkinfoSubmit bean together with the account id.
	 */
	public String submitProfessionalRevelation(String account_id, LkinfoSubmit jsonBean);

	public String professionalRevelationPage(String account_id, int pageNumber, int pageSize);

	public String cancelProfessionalRevelation(String account_id, String id, int status);

	public String updateProfessionalRevelation(String account_id, LkinfoSubmit jsonBean);

	public String getLkStatisticsCollection(double lng, double lat, int distance);

	public String getRoadLkStatistics(double lng, double lat, int distance, String area, String text, int pageNo, int pageSize);

	public String getAllLkInfo(int lk_type, int sortby, int sortorder, String filter, double lng, double lat, int pageNo, int pageSize);

	public String getNearbyLkInfo(double lng, double lat, int distance, int pageNo, int pageSize);

	public String getGSLKComplexQuery(String account_id, String token, String keyword, double lng, double lat, int pageNo, int pageSize);

	public String getKeywordList(String type);

	public String getSearchHistory(String account_id, String token_id, String type);

	public String clearSearchHistory(String account_id, String token_id, String type);

	public String mapsearch3(String account_id, String token_id, String keyword, double lng, double lat, int pageNo, int pageSize);
}
