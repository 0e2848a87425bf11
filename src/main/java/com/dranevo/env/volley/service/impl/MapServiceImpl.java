/*
 * Sends map-point and traffic queries through the inherited baseDao as form POSTs, each with a
 * parameter map built from the arguments by StringUtil.removeNull. Endpoints are spread over three
 * URL prefixes that differ only in their version segment. None of the calls passes an
 * ErrorListener. No state is kept apart from the final prefixes.
 */
package com.dranevo.env.volley.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.MapService;

import java.util.HashMap;
import java.util.Map;

public class MapServiceImpl extends BaseService implements MapService {

    /**
     * Detail and screen lookups use v2, the line query uses v3, and the traffic circle uses the
     * unversioned prefix.
     */
    private final String path = HttpClientConfig.SERVER_URL + "map/";
    private final String path_v2 = HttpClientConfig.SERVER_URL + "v2/map/";
    private final String path_v3 = HttpClientConfig.SERVER_URL + "v3/map/";


    @Override
    public void getMapPointDetail(String ids, String account_id, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("ids", StringUtil.removeNull(ids));
        param.put("account_id", StringUtil.removeNull(account_id));
        // ids is sent as a single String value, so any joining of several ids has to be done by
        // the caller.
        baseDao.callFunction(param, listener, path_v2 + "getMapPointDetail", Request.Method.POST);
    }

    @Override
    public void getMapPointByScreen(String points, String location, String type, String account_id, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("points", StringUtil.removeNull(points));
        param.put("location", StringUtil.removeNull(location));
        param.put("type", StringUtil.removeNull(type));
        param.put("account_id", StringUtil.removeNull(account_id));
        baseDao.callFunction(param, listener, path_v2 + "getMapPointByScreen", Request.Method.POST);
    }

    @Override
    public void getMapPointByLine(String line, String distance, String type, int carKind, String vehicleType, int weight, int axleNumber, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("line", StringUtil.removeNull(line));
        param.put("distance", StringUtil.removeNull(distance));
        param.put("type", StringUtil.removeNull(type));
        // carKind, weight and axleNumber are ints turned into Strings by removeNull. vehicleType
        // is already a String.
        param.put("carKind", StringUtil.removeNull(carKind));
        param.put("vehicleType", StringUtil.removeNull(vehicleType));
        param.put("weight", StringUtil.removeNull(weight));
        param.put("axleNumber", StringUtil.removeNull(axleNumber));
        baseDao.callFunction(param, listener, path_v3 + "getMapPointByLine", Request.Method.POST);
    }

    @Override
    public void getTrafficMsgListByCircle(double x, double y, int radius, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The position goes under the keys x and y, not lng and lat as in other services. radius
        // is an int.
        param.put("x", StringUtil.removeNull(x));
        param.put("y", StringUtil.removeNull(y));
        param.put("radius", StringUtil.removeNull(radius));
        baseDao.callFunction(param, listener, path+"getTrafficMsgListByCircle", Request.Method.POST);
    }
}
