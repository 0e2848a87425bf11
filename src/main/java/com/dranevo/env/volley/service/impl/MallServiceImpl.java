/*
 * Sends requests to the v2 mall endpoints through the inherited baseDao. Most methods build a
 * parameter map from their arguments with StringUtil.removeNull. The coupon methods instead
 * forward a map the caller has already filled in, so those callers must supply every key the
 * endpoints need. Uploads go as a multipart POST, lookups as GET, and the other calls as form
 * POSTs. No state is kept apart from the final URL prefix.
 */
package com.dranevo.env.volley.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.MallService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MallServiceImpl extends BaseService implements MallService {

    /**
     * Every endpoint in this class sits under this one v2 prefix.
     */
    private final String path_v2 = HttpClientConfig.SERVER_URL + "v2/mall/";

    @Override
    public void uploadFile(Map<String, File> files,  Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        // Only the files are sent. The text parameter map stays empty.
        baseDao.callFunctionUploads2(files, param, listener, errorListener, path_v2 + "uploadFile", Request.Method.POST);
    }


    @Override
    public void getBizCommodity(String tokenServer, String bizType, String bizRef, int pageNo, int pageSize, Response.Listener<String> listener) {
        // This overload supplies baseDao.errorListener and delegates, so both forms build an
        // identical request.
        getBizCommodity(tokenServer, bizType, bizRef, pageNo, pageSize, listener, baseDao.errorListener);
    }

    @Override
    public void getBizCommodity(String tokenServer, String bizType, String bizRef, int pageNo, int pageSize, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("bizType", StringUtil.removeNull(bizType));
        param.put("bizRef", StringUtil.removeNull(bizRef));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // The paged commodity query is a POST through callFunction2, the variant that also takes
        // an ErrorListener.
        baseDao.callFunction2(param, listener, errorListener, path_v2 + "getBizCommodity", Request.Method.POST);
    }

    @Override
    public void getPayWayConfig(String tokenServer, String bizType, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("bizType", StringUtil.removeNull(bizType));
        baseDao.callFunction(param, listener, path_v2 + "getPayWayConfig", Request.Method.POST);
    }

    @Override
    public void getDefaultFreightAddress(String tokenServer, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // This is the only non-coupon call here that uses GET.
        baseDao.callFunctionGet(param, listener, path_v2 + "getDefaultFreightAddress", Request.Method.GET);
    }

    @Override
    public void getOrderFreight(String tokenServer, String orderId, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("orderId", StringUtil.removeNull(orderId));
        baseDao.callFunction(param, listener, path_v2 + "getOrderFreight", Request.Method.POST);
    }

    @Override
    public void getCouponStatistics(Map<String, String> param, Response.Listener<String> listener) {
        // The caller's map is passed straight through without removeNull, so null values and key
        // names are left exactly as the caller set them.
        baseDao.callFunctionGet(param, listener, path_v2 + "getCouponStatistics", Request.Method.GET);
    }

    @Override
    public void listCouponsToUse(Map<String, String> param, Response.Listener<String> listener) {
        baseDao.callFunctionGet(param, listener, path_v2 + "listCouponsToUse", Request.Method.GET);
    }

    @Override
    public void listCouponsUsed(Map<String, String> param, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // listCouponsUsed and listCouponsTimeout below take an ErrorListener; the other coupon
        // calls do not.
        baseDao.callFunctionGet(param, listener, errorListener, path_v2 + "listCouponsUsed", Request.Method.GET);
    }

    @Override
    public void listCouponsTimeout(Map<String, String> param, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        baseDao.callFunctionGet(param, listener, errorListener, path_v2 + "listCouponsTimeout", Request.Method.GET);
    }

    @Override
    public void getCouponDetail(Map<String, String> param, Response.Listener<String> listener) {
        baseDao.callFunctionGet(param, listener, path_v2 + "getCouponDetail", Request.Method.GET);
    }

    @Override
    public void requisitionCouponCode(Map<String, String> param, Response.Listener<String> listener) {
        // This is the only coupon call sent as a POST.
        baseDao.callFunction(param, listener, path_v2 + "requisitionCouponCode", Request.Method.POST);
    }
}
