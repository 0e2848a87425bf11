package com.dranevo.env.volley.service;

import com.android.volley.Response;

/*
 * 车辆年检
 */
public interface VehinspectService {
    /**
     * 取消交验申请记录
     */
    void applyCancelVehInspect(String token, String key,
                               Response.Listener<String> listener);

    /**
     * 获取车检的服务列表
     */
    void getVehInspectExpessList(String token, String type, int currentPage,
                                 Response.Listener<String> listener);

    /***
     * 获取车辆年检申请列表
     */
    void getVehInspectApplyList(String token, int currentPage, int itemPerPage,
                                Response.Listener<String> listener);

    /***
     * 获取车辆年检申请详情
     */
    void getVehInspectApplyDetail(String token, String id,
                                  Response.Listener<String> listener);

    /***
     * 车检服务确认支付
     */
    void payConfirm(String token, String id,
                    Response.Listener<String> listener);

    // 获取年检站详情
    void getVehInspectStationDetail(String token, String sbiKey,
                                    String activityKey, Response.Listener<String> listener);

    // 获取定制详情
    void getCustomDetail(String token, String userId,
                         Response.Listener<String> listener);

    // 获取支付配置
    void getPayConfig(String token, Response.Listener<String> listener);

    //车辆违章投诉
    void addViolationCustom(String token, String info, String vehplate, Response.Listener<String> listener);

    // 获取车辆违章信息
    void getVehViolationInfo(String token, String vehplate, int currentPage,
                             int itemPerPage, Response.Listener<String> listener);

    /**
     * 获取违章代缴处理点列表
     *
     * @param token
     * @param lng         wgs84经度
     * @param lat         wgs84纬度
     * @param radius      查询半径
     * @param currentPage 查询页码
     * @param listener
     */
    void getViolationProcessPlaceList(String token, double lng, double lat, int radius, int currentPage, Response.Listener<String> listener, Response.ErrorListener errorListener);
}
