/*
 * Declares the road-condition, revelation, broadcast and search calls. Each one hands its reply to
 * a Volley Response.Listener as a String. Seven accept an ErrorListener as well:
 * getSSLKPageBylxbm, getAllLkInfo, getNearbyLkInfo, getRoadLkStatistics, getMyRevelationList,
 * saveRevelation and the second mapsearch3.
 */
package com.dranevo.env.volley.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

/**
 * Only saveRevelation, getMyRevelationList, getAllLkInfo, getNearbyLkInfo, getRoadLkStatistics and
 * one mapsearch3 take an ErrorListener. Every other call here reports through the success listener
 * alone.
 */
public interface LkService {
    // 路况
    void getSSLKPageBylxbm(String token, int currentPage, int itemPerPage,
                           Response.Listener<String> listener, Response.ErrorListener errorListener);

    /**
     * Takes no token; sorting and filtering come in as currentType, orderType and filterColumn,
     * next to the caller's position.
     */
    void getAllLkInfo(int type, int currentPage, int itemPerPage, String filterColumn,
                      double currentLat, double currentLng,
                      int currentType, int orderType, Response.Listener<String> listener,
                      Response.ErrorListener errorListener);

    /**
     * Paged by currentPage only, with no itemPerPage argument.
     */
    void getNearbyLkInfo(double lat, double lng, int orderBy,
                         int orderType, int currentPage,
                         Response.Listener<String> listener, Response.ErrorListener errorListener);

    void getKeywordList(String token,
                        Response.Listener<String> listener);

    /**
     * Coordinates go in as lng then lat here, the opposite order to most other calls in this
     * interface.
     */
    void getGSLKComplexQuery(String token, String kw, String roadId,
                             double lng, double lat, int currentPage, int itemPerPage,
                             Response.Listener<String> listener);

    void getBaseRoadDetail(String id, Response.Listener<String> listener);

    /**
     * Narrows the query by radius, roadId and direction around lat, lng.
     */
    void getRoadLkStatistics(double lat, double lng, int radius,
                             String roadId, String direction, int currentPage,
                             int itemPerPage, Response.Listener<String> listener,
                             Response.ErrorListener errorListener);

    // 揭秘模块
    void getMyRevelationList(String token, int currentPage, int itemPerPage,
                             Response.Listener<String> listener, Response.ErrorListener error);

    /**
     * Filters by a tagId String near lat, lng.
     */
    void findRevelationList(String token, String tagId, double lat,
                            double lng, int currentPage, int itemPerPage, Response.Listener<String> listener);

    void getMyRevelationNewFlagCnt(String token,
                                   Response.Listener<String> listener);

    /**
     * Sends text, position and a Map of Files in one call; its failures reach the ErrorListener.
     */
    void saveRevelation(String token, String tagId, String content,
                        double lat, double lng, String address, String simpleAddress,
                        Map<String, File> uploadFiles, Response.Listener<String> listener,
                        Response.ErrorListener error);

    /**
     * Takes all ids as a single String.
     */
    void deleteMyRevelation(String token, String ids,
                            Response.Listener<String> listener);

    void getNeweastLkBroadcast(Response.Listener<String> listener);

    /**
     * id is an int here, whereas getGslkByid takes a String id.
     */
    void findRevelationDetail(String token, int id,
                              Response.Listener<String> listener);

    void getListHeader(Response.Listener<String> listener);

    void findTagGroupList(Response.Listener<String> listener);

    void getShareInfo(String updateToken,
                      Response.Listener<String> listener);

    void getGslkByid(String token, String id,
                     Response.Listener<String> listener);

    // 搜索接口
    void mapsearch3(String token, String keyword, double lat, double lng,
                    int currentPage, int pageSize, Response.Listener<String> listener);

    /**
     * Same arguments as the overload above with an ErrorListener appended.
     */
    void mapsearch3(String token, String keyword, double lat, double lng, int currentPage,
                    int pageSize, Response.Listener<String> listener, Response.ErrorListener errorListener);

    void getSearchHistory(String token, String type, String updateToken,
                          Response.Listener<String> listener);

    /**
     * Takes type after updateToken, while getSearchHistory takes it before, so arguments must not
     * be copied between the two.
     */
    void clearSearchHistory(String token, String updateToken,
                            String type, Response.Listener<String> listener);
}
