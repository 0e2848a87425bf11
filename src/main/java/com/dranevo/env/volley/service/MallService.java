/*
 * Declares the mall, coupon and merchant calls, each of which hands its reply to a Volley
 * Response.Listener as a String. The six coupon calls take all their arguments as one Map<String,
 * String>, uploadFile takes a Map of Files, and the rest take a token plus named arguments. Only
 * uploadFile, listCouponsUsed, listCouponsTimeout and the second getBizCommodity accept an
 * ErrorListener.
 */
package com.dranevo.env.volley.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

/*
 * 积分商城
 */
public interface MallService {
    // 获取支付方式配置
    void getPayWayConfig(String token, String money,
                         Response.Listener<String> listener);

    // 获取默认发货地址
    void getDefaultFreightAddress(String token,
                                  Response.Listener<String> listener);

    // 获取订单运费
    void getOrderFreight(String token, String plateNo,
                         Response.Listener<String> listener);

    // uploadFile
    void uploadFile(Map<String, File> params, Response.Listener<String> listener,
                    Response.ErrorListener errorListener);

    // 领取红包优惠券码
    void requisitionCouponCode(Map<String, String> map,
                               Response.Listener<String> listener);

    // 领取红包优惠券码--详细
    void getCouponDetail(Map<String, String> map, Response.Listener<String> listener);

    /**
     * 我的优惠券（统计）
     */
    void getCouponStatistics(Map<String, String> map, Response.Listener<String> listener);

    /**
     * 我的优惠券（待使用）
     */
    void listCouponsToUse(Map<String, String> map, Response.Listener<String> listener);

    /***
     * 我的优惠券（已使用）
     */
    void listCouponsUsed(Map<String, String> map, Response.Listener<String> listener,
                         Response.ErrorListener errorListener);

    /***
     * 我的优惠券（已过期）
     */
    void listCouponsTimeout(Map<String, String> map, Response.Listener<String> listener,
                            Response.ErrorListener errorListener);

    /**
     * 获取商户商品列表
     */
    void getBizCommodity(String token, String bizId, String sortId, int lng,
                         int lat, Response.Listener<String> listener);

    /**
     * Same arguments as the overload above plus an ErrorListener; lng and lat are ints in both,
     * not doubles as in the other services.
     */
    void getBizCommodity(String token, String bizId, String sortId, int lng,
                         int lat, Response.Listener<String> listener, Response.ErrorListener errorListener);
}
