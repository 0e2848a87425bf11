package com.dranevo.env.service;

import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.maplk.bean.MapPoint;

import java.util.List;

/**
 * Two MapPoint types are in use. The imported one is com.dranevo.env.maplk.bean.MapPoint; methods
 * returning com.dranevo.env.bean.MapPoint spell out the full name. Swapping the import changes which
 * methods need the qualified name.
 */
public interface MapService{
	//查询路况相关的点路况数据
	public List<com.dranevo.env.bean.MapPoint> getTrafficMsgListByCircle(String lxlon,String lxlat,String lktype);


	//查询路况相关的线路路况
	public List<com.dranevo.env.bean.MapPoint> getSSLKMsgListByLine(String polygon);

	//查询地图上路况点数据
	public List<MapPoint> getMapPointByScreen(String polygon, String lktype, String mixlon, String mixlat);
	//查询路况相关的点路况数据
	public List<com.dranevo.env.bean.MapPoint> getTrafficMsgListByScreen(String polygon,String mixlon,String mixlat,String lktype);

	//地图点路况   根据传入类型查询里面数据
	public List<MapPoint> getMapPointByCircle(String lxlon,String lxlat,String lktype,String radius);
	//地图点路況  视野
	public List<MapPoint> getMapPointByLine(String polygon, String zoom, String mixlon, String mixlat);
	//地图数据详情
	public List<BaseLkBean> getMapPointDetail(String lxbm,String spos);
}
