/*
 * Declares the road-condition operations. These cover nearby and per-route traffic queries,
 * combined line and point queries, map search and search history, government notices, statistics
 * and help broadcasts, the submit, cancel, list and update cycle for professional reports, and a
 * questionnaire. Most methods pass coordinates as doubles, but getSSLKPageBylxbm and
 * submitRevelation take them as Strings.
 */
package com.dranevo.env.service;

import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.Page;
import com.dranevo.env.bean.BroadCast;
import com.dranevo.env.bean.CmsSSLK;
import com.dranevo.env.bean.Fact;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.bean.TrcfficForecast;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.pf.bean.LkinfoSubmit;

import java.util.List;
import java.util.Map;

/*************************************************************
 *@annotation:路况
 *************************************************************/
public interface LkService {

	/**
	 *  查询最近路况具体信息接口
	 */
	public Page<Traffic> getNearbyLkInfo(double userlon,double userlat,int radius, int page,int rows);

	/**
	 * Unlike getNearbyLkInfo, the position arrives as lon and lat Strings and no page or row count
	 * is passed.
	 */
	public Page<Traffic> getSSLKPageBylxbm(String lxbm, String lon,String lat);

	/**
	 * Despite the name, this returns a List of com.dranevo.env.bean.MapPoint, not a Page.
	 */
	public List<MapPoint> getCmsSSLKPageBylxbm(String lxbm);

	/**
	 * Returns a List even though it looks up by a single id.
	 */
	public List<CmsSSLK> getCmsSSLKById(String id);

	/**
	 * The paging pair comes first, then a gsid int, a type string, a reference position as
	 * doubles, and two int flags named is and ic.
	 */
	public Page<Traffic> getAllLkInfo(int page, int rows, int gsid, String lktype, double lxlon, double lxlat, int is, int ic);

	/**
	 * The element type is a wildcard, so callers must cast each element to the type they expect.
	 */
	public List<?> getGslkByid(String lxbm, String id);
	


	/**
	 * 线层和点层的全部查询结合
	 */
	public BaseJsonBean<List<Map<String,Object>>> getGSLKComplexQuery(String lktype,String showPoint,String showLine, 
			double lxlon, double lxlat, int radius, int level);
	/**
	 * Only the uid is passed here, whereas the two history calls below also require uuid and
	 * token.
	 */
	public List<String> getKeywordList(String uid);
	public boolean clearSearchHistory(String uid, String uuid,String token);
	public List<String> getSearchHistory(String uid, String uuid,String token);
	/**
	 * Returns maplk BaseLkBean items for a keyword, a spos string and a reference position, paged
	 * by page and pagesize.
	 */
	public List<BaseLkBean> mapsearch3(String keyword, String spos, String uid, 
			double lxlon, double lxlat,int page, int pagesize);

	//政府管理高速通告
	public Page<Fact> getFactList(String lktype,String lklevel,String isAllCity,int page, int rows);

	//路况统计
	public Page<HighWay> getRoadLkStatistics(double lxlon, double lxlat, int radius,String isAllCity,String lktype,int page, int rows);

	//政府推行的活动通知
	public Page<TrcfficForecast> TrcfficForecastPageByParam(int page, int rows);

	//求助统计接口
	public BaseJsonBean<Map<String , ?>> getLkStatisticsCollection(double lxlon, double lxlat, int radius);

	//求助广播接口
	public List<BroadCast> broadcast(String uuid, String token, String uid, String lkid);

	/**
	 * 专业报网路况提报
	 */

	//专报提交接口
	public boolean submitProfessionalRevelation(String uid,LkinfoSubmit lkinfoSubmit);

	//专报取消接口
	public boolean cancelProfessionalRevelation(String uid, String lkID, int lkType);

	//个人提报路况列表
	public Page<LkinfoSubmit> professionalRevelationPage(String uid, int page, int pagesize);

	//提交路况更新接口
	public boolean updateProfessionalRevelation(String uid,LkinfoSubmit lkinfoSubmit);

	/*
	调查问卷接口
	 */
	// 调查问卷
	public  boolean submitRevelation( String name,  String phone,
									  String wjtid,  String content, String radio,
									  String list,   String lon, String lat);

	/**
	 * Returns a plain String for a city rather than a bean.
	 */
	public String getRevelation(String city);


}
