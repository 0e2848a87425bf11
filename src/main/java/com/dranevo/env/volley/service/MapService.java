package com.dranevo.env.volley.service;

import com.android.volley.Response;

/**
 * 地图服务相关接口
 */
public interface MapService {

    /**
     * 获取路线上的地图点数据
     */
    void getMapPointByLine(String token, String startPoint, String endPoint,
                           int subArea, String maxLng, int sectionId,
                           int minLng, Response.Listener<String> listener);

    /**
     * 获取地图点详情数据
     */
    void getMapPointDetail(String token, String subAreaId,
                           Response.Listener<String> listener);

    /**
     * 获取屏幕内的地图点数据
     */
    void getMapPointByScreen(String token, String maxLng, String minLng,
                             String maxLat, Response.Listener<String> listener);

    /**
     * 查询圆圈内的交通事件信息
     */
    void getTrafficMsgListByCircle(double latitude, double longitude, int Radius,
                                   Response.Listener<String> listener);
}
