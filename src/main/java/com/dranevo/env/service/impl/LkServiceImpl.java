/*
 * Turns road-condition requests into typed results by passing each call's arguments unchanged to a
 * LkDao built in the constructor, then parsing the JSON string it returns. List endpoints are
 * parsed with JsonUtil.BaseJsonListFilter and paged ones with BaseJsonPageFilter. Write operations
 * go through BaseJsonBeanFilter, and they succeed only when the status string equals "200". The
 * search method mapsearch3 is the exception and parses with a Gson instance that carries
 * BaseLkBeanAdapter. The DAO is the only state, so the calls need no particular order.
 */
package com.dranevo.env.service.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.Page;
import com.dranevo.env.bean.BroadCast;
import com.dranevo.env.bean.CmsSSLK;
import com.dranevo.env.bean.Fact;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.bean.TrcfficForecast;
import com.dranevo.env.dao.LkDao;
import com.dranevo.env.dao.impl.LkDaoImpl;
import com.dranevo.env.maplk.bean.BaseJsonLkList;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.maplk.bean.BaseLkBeanAdapter;
import com.dranevo.env.pf.bean.LkinfoSubmit;
import com.dranevo.env.service.LkService;
import com.dranevo.env.utils.JsonUtil;
import com.dranevo.env.utils.Utils;

import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;

public class LkServiceImpl implements LkService{
		
	    /**
	     * Created once in the constructor and used by every method; no method replaces it.
	     */
	    private LkDao lkDao;
	    
	    /**
	     * The HttpClient goes into a new LkDaoImpl, so services built on one client share that
	     * client while each keeps its own DAO.
	     */
	    public LkServiceImpl(HttpClient httpClient){
	    	lkDao=new LkDaoImpl(httpClient);
	    }
	    
		@Override
		public List<CmsSSLK> getCmsSSLKById(String lxbm) {
			String json=lkDao.getCmsSSLKById(lxbm);
			// The cast is unchecked, and the CmsSSLK class passed to the filter is what sets the
			// list's real element type, so the cast and the class literal must be changed
			// together.
			return (List<CmsSSLK>) JsonUtil.BaseJsonListFilter(json, CmsSSLK.class);
		}

		@Override
		public List<MapPoint> getCmsSSLKPageBylxbm(String cid) {
			String json=lkDao.getCmsSSLKPageBylxbm(cid);
			return (List<MapPoint>) JsonUtil.BaseJsonListFilter(json, MapPoint.class);
		}

		@Override
		public List<?> getGslkByid(String cid, String hours) {
			String json=lkDao.getGslkByid(cid, hours);
			// The element class is chosen at run time by Utils.getClass(hours), so the result is
			// typed List<?> and callers must know which class a given hours value selects.
			return JsonUtil.BaseJsonListFilter(json, Utils.getClass(hours));
		}

		@Override
		public boolean submitRevelation(String account_id, String type,
				String content, String x, String y, String localtion,
				String gs_type, String file_names) {
			String json=lkDao.submitRevelation(account_id, type, content, x, y, localtion, gs_type, file_names);
			// Only the status field is read, and String is passed just as the payload type the
			// filter needs; any status other than "200", such as "500", returns false.
			BaseJsonBean<String> baseJsonBean=(BaseJsonBean<String>)JsonUtil.BaseJsonBeanFilter(json, String.class);
			return baseJsonBean.getStatus().equals("200");
		}

		@Override
		public String getRevelation(String blid) {
			return "";
		}
		@Override
		public Page<Fact> getFactList(String account_id, String x, String y,
				int pageNumber, int pageSize) {
			String json=lkDao.getFactList(account_id, x, y, pageNumber, pageSize);
			// Unlike the list methods, paged endpoints are parsed with BaseJsonPageFilter and cast
			// to a Page of the class passed in.
			return (Page<Fact>) JsonUtil.BaseJsonPageFilter(json, Fact.class);
		}
		@Override
		public Page<Traffic> getSSLKPageBylxbm(String lxbm, String pageNumber,String pageSize) {
			// The second and third arguments reach the DAO in the same positions, so their meaning
			// is whatever the DAO's query gives them.
			String json=lkDao.getSSLKPageBylxbm(lxbm,pageNumber,pageSize);
			return (Page<Traffic>) JsonUtil.BaseJsonPageFilter(json, Traffic.class);
		}
		@Override
		public Page<TrcfficForecast> TrcfficForecastPageByParam(int page, int rows) {
			String json=lkDao.TrcfficForecastPageByParam(page, rows);
			return (Page<TrcfficForecast>) JsonUtil.BaseJsonPageFilter(json, TrcfficForecast.class);
		}
		
		@Override
		public List<BroadCast> broadcast(String token, String lng, String lat,
				String distance) {
			String json=lkDao.broadcast(token, lng, lat, distance);
			return (List<BroadCast>) JsonUtil.BaseJsonListFilter(json, BroadCast.class);
		}

		@Override
		public boolean submitProfessionalRevelation(String accountId,
				LkinfoSubmit lkinfoSubmit) {
			String json=lkDao.submitProfessionalRevelation(accountId, lkinfoSubmit);
			BaseJsonBean<String> baseJsonBean=(BaseJsonBean<String>)JsonUtil.BaseJsonBeanFilter(json, String.class);
			return baseJsonBean.getStatus().equals("200");
		}
		@Override
		public Page<LkinfoSubmit> professionalRevelationPage(String accountId,
				int pageNumber, int pageSize) {
			String json=lkDao.professionalRevelationPage(accountId, pageNumber, pageSize);
			return (Page<LkinfoSubmit>)JsonUtil.BaseJsonPageFilter(json,LkinfoSubmit.class);
		}
		@Override
		public boolean cancelProfessionalRevelation(String accountId,String id,
				int status) {
			String json=lkDao.cancelProfessionalRevelation(accountId, id, status);
			BaseJsonBean<String> baseJsonBean=(BaseJsonBean<String>)JsonUtil.BaseJsonBeanFilter(json, String.class);
			return baseJsonBean.getStatus().equals("200");
		}
		@Override
		public boolean updateProfessionalRevelation(String accountId,
				LkinfoSubmit lkinfoSubmit) {
			String json=lkDao.updateProfessionalRevelation(accountId, lkinfoSubmit);
			BaseJsonBean<String> baseJsonBean=(BaseJsonBean<String>)JsonUtil.BaseJsonBeanFilter(json, String.class);
			return baseJsonBean.getStatus().equals("200");
		}
		@Override
		public BaseJsonBean<Map<String, ?>> getLkStatisticsCollection(
				double lng, double lat, int distance) {
			String json=lkDao.getLkStatisticsCollection(lng, lat, distance);
			// Only the raw Map.class reaches the parser, so the Map<String, ?> cast checks
			// nothing, and the key and value types are whatever the JSON parsing produces.
			return (BaseJsonBean<Map<String, ?>>)JsonUtil.BaseJsonBeanFilter(json, Map.class);
		}
		@Override
		public Page<HighWay> getRoadLkStatistics(double lng, double lat,
				int distance, String type, String date, int page, int rows) {
			String json=lkDao.getRoadLkStatistics(lng, lat, distance, type, date, page, rows);
			return (Page<HighWay>) JsonUtil.BaseJsonPageFilter(json, HighWay.class);
		}
		@Override
		public Page<Traffic> getAllLkInfo(int lk_type, int sortby, int sortorder,
				String filter, double lng, double lat, int pageNo, int pageSize) {
			String json=lkDao.getAllLkInfo(lk_type, sortby, sortorder, filter, lng, lat, pageNo, pageSize);
			return (Page<Traffic>) JsonUtil.BaseJsonPageFilter(json, Traffic.class);
		}
		@Override
		public Page<Traffic> getNearbyLkInfo(double lng, double lat,
				int distance, int pageNo, int pageSize) {
			String json=lkDao.getNearbyLkInfo(lng, lat, distance, pageNo, pageSize);
			return (Page<Traffic>) JsonUtil.BaseJsonPageFilter(json, Traffic.class);
		}
		@Override
		public BaseJsonBean<List<Map<String, Object>>> getGSLKComplexQuery(
				String account_id, String token, String keyword, double lng,
				double lat, int pageNo, int pageSize) {
			String json=lkDao.getGSLKComplexQuery(account_id, token, keyword, lng, lat, pageNo, pageSize);
			// Only List.class reaches the parser, so the Map<String, Object> element type in the
			// signature is unchecked; a mismatch would surface as a ClassCastException only when
			// an element is read.
			return (BaseJsonBean<List<Map<String, Object>>>)JsonUtil.BaseJsonBeanFilter(json, List.class);
		}
		@Override
		public List<String> getKeywordList(String lat) {
			String json=lkDao.getKeywordList(lat);
			return (List<String>) JsonUtil.BaseJsonListFilter(json, String.class);
		}
		@Override
		public List<String> getSearchHistory(String account_id, String token_id,
				String session_id) {
			String json=lkDao.getSearchHistory(account_id, token_id, session_id);
			return (List<String>) JsonUtil.BaseJsonListFilter(json, String.class);
		}
		@Override
		public boolean clearSearchHistory(String account_id, String token_id,
				String session_id) {
			String json=lkDao.clearSearchHistory(account_id, token_id, session_id);
			BaseJsonBean<String> baseJsonBean=(BaseJsonBean<String>)JsonUtil.BaseJsonBeanFilter(json, String.class);
			return baseJsonBean.getStatus().equals("200");
		}
		@Override
		public List<BaseLkBean> mapsearch3(String account_id, String token_id,
				String params, double lng, double lat, int page, int rows) {
			String json=lkDao.mapsearch3(account_id, token_id, params, lng, lat, page, rows);
			// A new Gson is built on each call with BaseLkBeanAdapter registered, so every
			// BaseLkBean in the response is read by that adapter and not by Gson's reflective
			// default.
			Gson gson=new GsonBuilder().registerTypeAdapter(BaseLkBean.class, new BaseLkBeanAdapter()).create();
			// The response is read as a BaseJsonLkList and only its result list is returned;
			// toString on a String yields the same text.
			BaseJsonLkList bjl=gson.fromJson(json.toString(), BaseJsonLkList.class);
			return bjl.getResult();
		}
}
