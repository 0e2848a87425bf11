/*
 * Declares three callbacks, for subscribe, favorite and route planning, each taking a state string
 * and an int type.
 */
package com.dranevo.env.maplk.utils;

public interface RoutePlanCallback {

    /**
     * 订阅
     */
    void onCallSubscribe(String state, int type);

    /**
     * 收藏
     */
    void onCallFavorite(String state, int type);

    /**
     * 路线规划
     */
    void onCallRoutePlan(String state, int type);

}
