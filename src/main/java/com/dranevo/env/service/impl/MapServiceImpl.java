/*
 * Answers map traffic queries by passing each method's arguments unchanged to a MapDao built from
 * the given HttpClient, then parsing the JSON string it returns. The screen, circle and line
 * lookups are parsed with JsonUtil.BaseJsonListFilter, and the class literal passed there sets
 * each list's real element type. The detail lookup instead uses a Gson instance with
 * BaseLkBeanAdapter registered. The DAO is the only state.
 */
package com.dranevo.env.service.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.dao.MapDao;
import com.dranevo.env.dao.impl.MapDaoImpl;
import com.dranevo.env.maplk.bean.BaseJsonLkList;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.maplk.bean.BaseLkBeanAdapter;
import com.dranevo.env.service.MapService;
import com.dranevo.env.utils.JsonUtil;

import java.util.List;

import org.apache.http.client.HttpClient;

/**
 * The first three methods return com.dranevo.env.bean.MapPoint. The later ones return the maplk
 * MapPoint, so the same simple name stands for two types here.
 */
public class MapServiceImpl implements MapService{
		
	    private MapDao mapDao;
	    
	    /**
	     * Each instance creates its own MapDaoImpl on the given client, and the DAO is never
	     * swapped after construction.
	     */
	    public MapServiceImpl(HttpClient httpClient){
	    	mapDao=new MapDaoImpl(httpClient);
	    }
		@Override
		public List<MapPoint> getTrafficMsgListByScreen(String ax, String ay,
				String bx, String by) {
			String json=mapDao.getTrafficMsgListByScreen(ax, ay, bx, by);
			// The cast is unchecked; the MapPoint class handed to the filter is what actually
			// types the elements.
			return (List<MapPoint>) JsonUtil.BaseJsonListFilter(json, MapPoint.class);
		}
		@Override
		public List<MapPoint> getTrafficMsgListByCircle(String x, String y,
				String radius){
			String json=mapDao.getTrafficMsgListByCircle(x, y, radius);
			return (List<MapPoint>) JsonUtil.BaseJsonListFilter(json, MapPoint.class);
		}
		@Override
		public List<MapPoint> getSSLKMsgListByLine(String xys) {
			String json=mapDao.getSSLKMsgListByLine(xys);
			return (List<MapPoint>) JsonUtil.BaseJsonListFilter(json, MapPoint.class);
		}
		
		@Override
		public List<com.dranevo.env.maplk.bean.MapPoint> getMapPointByCircle(String account_id, String point, String distance,String resp){
			String json=mapDao.getMapPointByCircle(account_id, point, distance,resp);
			// The class literal here is fully qualified, so these three lists hold the maplk
			// MapPoint whatever the import says.
			return (List<com.dranevo.env.maplk.bean.MapPoint>) JsonUtil.BaseJsonListFilter(json, com.dranevo.env.maplk.bean.MapPoint.class);
		}
		@Override
		public List<com.dranevo.env.maplk.bean.MapPoint> getMapPointByLine(String account_id, String line, String distance,String resp){
			String json=mapDao.getMapPointByLine(account_id, line, distance,resp);
			return (List<com.dranevo.env.maplk.bean.MapPoint>) JsonUtil.BaseJsonListFilter(json, com.dranevo.env.maplk.bean.MapPoint.class);
		}
		@Override
		public List<com.dranevo.env.maplk.bean.MapPoint> getMapPointByScreen(String account_id, String points, String location,String resp){
			String json=mapDao.getMapPointByScreen(account_id, points, location,resp);
			return (List<com.dranevo.env.maplk.bean.MapPoint>) JsonUtil.BaseJsonListFilter(json, com.dranevo.env.maplk.bean.MapPoint.class);
		}
		@Override
		public List<BaseLkBean> getMapPointDetail(String account_id, String id){
			String json=mapDao.getMapPointDetail(account_id, id);
			// Parsed the same way as LkServiceImpl.mapsearch3: the adapter reads every BaseLkBean,
			// and only the result list of the BaseJsonLkList wrapper is returned.
			Gson gson=new GsonBuilder().registerTypeAdapter(BaseLkBean.class, new BaseLkBeanAdapter()).create();
			BaseJsonLkList bjl=gson.fromJson(json.toString(), BaseJsonLkList.class);
			return bjl.getResult();
		}
}
