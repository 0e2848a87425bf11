/*
 * Builds the query or form parameters for the lk endpoints and hands each request to the inherited
 * baseDao, along with a full URL and an HTTP method. Each method starts from a new HashMap and
 * puts its arguments in under fixed key names, passing each one through StringUtil.removeNull. It
 * then picks one baseDao call: callFunctionGet for GET, callFunction or callFunction2 for POST,
 * and callFunctionUploads2 for the multipart save. The only state the methods share is the three
 * final URL prefixes. Results reach the caller only through the Volley listeners passed in, so
 * every method returns before any response arrives.
 */
package com.dranevo.env.volley.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.LkService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LkServiceImpl extends BaseService implements LkService {

    /**
     * The three prefixes differ only in their version segment, and each endpoint is tied to one of
     * them at its call site. For example, path_v3 + "findRevelationDetail" gives SERVER_URL
     * followed by "v3/lk/findRevelationDetail". Moving an endpoint to another version means
     * changing the prefix used in that method, not these fields.
     */
    private final String path = HttpClientConfig.SERVER_URL + "lk/";
    private final String path_v2 = HttpClientConfig.SERVER_URL + "v2/lk/";
    private final String path_v3 = HttpClientConfig.SERVER_URL + "v3/lk/";


    @Override
    public void findRevelationDetail(String blid, int withComment, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("blid", StringUtil.removeNull(blid));
        // removeNull is called here with String, int and double arguments. Its result is stored in
        // a Map<String, String>, so every value sent is a String, whatever the argument type.
        param.put("withComment", StringUtil.removeNull(withComment));
        // No ErrorListener is passed here. Failures are handled by the callFunctionGet overload
        // that takes only a success listener.
        baseDao.callFunctionGet(param, listener, path_v3 + "findRevelationDetail", Request.Method.GET);
    }

    @Override
    public void findRevelationList(String tagGroupName, String sortType, double lng, double lat, int pageNo, int pageSize, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tagGroupName", StringUtil.removeNull(tagGroupName));
        param.put("sortType", StringUtil.removeNull(sortType));
        // The coordinates go out as whatever String removeNull makes of the double values. Any
        // change to how lng and lat are formatted has to happen in that helper.
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, path_v3 + "findRevelationList", Request.Method.GET);
    }

    @Override
    public void getMyRevelationList(String tokenServer, int pageNo, int pageSize, Response.Listener<String> listener, Response.ErrorListener error) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // This call uses the overload with an ErrorListener, so the caller can react when a page
        // of the user's own list fails to load.
        baseDao.callFunctionGet(param, listener, error, path_v3 + "getMyRevelationList", Request.Method.GET);
    }

    @Override
    public void findTagGroupList(Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The map is passed even though it is empty, because the endpoint takes no parameters but
        // the baseDao call still expects a map.
        baseDao.callFunctionGet(param, listener, path_v3 + "findTagGroupList", Request.Method.GET);
    }

    @Override
    public void getListHeader(Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        baseDao.callFunctionGet(param, listener, path_v3 + "getListHeader", Request.Method.GET);
    }

    @Override
    public void getShareInfo(String blid, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("blid", StringUtil.removeNull(blid));
        baseDao.callFunctionGet(param, listener, path_v3 + "getShareInfo", Request.Method.GET);
    }

    @Override
    public void getMyRevelationNewFlagCnt(String tokenServer, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        baseDao.callFunctionGet(param, listener, path_v3 + "getMyRevelationNewFlagCnt", Request.Method.GET);
    }

    /**
     * Its ErrorListener goes to the multipart upload. Besides it, only the list pages (see
     * LkService) pass an ErrorListener; the other calls pass only a success listener.
     */
    @Override
    public void saveRevelation(String tokenServer, String tagGroupName, String tagName, double lng, double lat, String location, String content, Map<String, File> files, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("tagGroupName", StringUtil.removeNull(tagGroupName));
        param.put("tagName", StringUtil.removeNull(tagName));
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("location", StringUtil.removeNull(location));
        param.put("content", StringUtil.removeNull(content));
        // jsonResult and sourceType are fixed at "1" on every save and cannot be set by the
        // caller.
        param.put("jsonResult", "1");
        param.put("sourceType", "1");
        // The files and the text fields travel together in one multipart POST. If files is empty
        // or null, what happens is decided inside callFunctionUploads2.
        baseDao.callFunctionUploads2(files, param, listener, errorListener, path_v3 + "saveRevelation", Request.Method.POST);
    }

    @Override
    public void deleteMyRevelation(String tokenServer, String blid, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The order of the puts has no effect on the request, because HashMap keeps no insertion
        // order.
        param.put("blid", StringUtil.removeNull(blid));
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        baseDao.callFunction(param, listener, path_v3 + "deleteMyRevelation", Request.Method.POST);
    }

    @Override
    public void getNeweastLkBroadcast(Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        baseDao.callFunctionGet(param, listener, path_v3 + "getNeweastLkBroadcast", Request.Method.GET);
    }


    @Override
    public void getRoadLkStatistics(double lng, double lat, int distance, String area, String text, int pageNo, int pageSize, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("distance", StringUtil.removeNull(distance));
        param.put("area", StringUtil.removeNull(area));
        param.put("text", StringUtil.removeNull(text));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_v3 + "getRoadLkStatistics", Request.Method.GET);
    }

    @Override
    public void mapsearch3(String account_id, String keyword, double lng, double lat, int pageNo, int pageSize, Response.Listener<String> listener) {
        // This short overload fills in baseDao.errorListener and delegates, so both overloads send
        // the same request. Parameter changes belong only in the long form.
        mapsearch3(account_id, keyword, lng, lat, pageNo, pageSize, listener, baseDao.errorListener);
    }

    @Override
    public void mapsearch3(String account_id, String keyword, double lng, double lat, int pageNo, int pageSize, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("keyword", StringUtil.removeNull(keyword));
        // Unlike the other entries, token_id is read from the static MyApplication.deviceToken at
        // call time and does not go through removeNull. If that field is null, HashMap stores the
        // null as is.
        param.put("token_id", MyApplication.deviceToken);
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // This search still uses the v2 prefix, while most calls in this class use v3.
        baseDao.callFunctionGet(param, listener, errorListener, path_v2 + "mapsearch3", Request.Method.GET);
    }

    @Override
    public void getBaseRoadDetail(String lxbm, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("lxbm", StringUtil.removeNull(lxbm));
        baseDao.callFunctionGet(param, listener, path_v3 + "getBaseRoadDetail", Request.Method.GET);
    }

    @Override
    public void getSSLKPageBylxbm(String lxbm, int pageNumber, int pageSize, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("lxbm", StringUtil.removeNull(lxbm));
        // This endpoint uses the key pageNumber rather than pageNo, and sits under the unversioned
        // lk/ prefix. It is sent as a POST through callFunction2, which also takes an
        // ErrorListener.
        param.put("pageNumber", StringUtil.removeNull(pageNumber));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunction2(param, listener, errorListener, path + "getSSLKPageBylxbm", Request.Method.POST);
    }

    @Override
    public void getAllLkInfo(int lk_type, int sortby, int sortorder, String filter, double lng, double lat, int pageNo, int pageSize, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("lk_type", StringUtil.removeNull(lk_type));
        param.put("sortby", StringUtil.removeNull(sortby));
        param.put("sortorder", StringUtil.removeNull(sortorder));
        param.put("filter", StringUtil.removeNull(filter));
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // The three ints for type and sorting are sent as Strings along with the filter and the
        // position. The request goes under v2 with the caller's ErrorListener.
        baseDao.callFunctionGet(param, listener, errorListener, path_v2+"getAllLkInfo", Request.Method.GET);
    }

    @Override
    public void getNearbyLkInfo(double lng, double lat, int distance, int pageNo, int pageSize, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("distance", StringUtil.removeNull(distance));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_v2+"getNearbyLkInfo", Request.Method.GET);
    }

    @Override
    public void getGslkByid(String id, String type, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", StringUtil.removeNull(id));
        param.put("type", StringUtil.removeNull(type));
        // getGslkByid posts to the unversioned prefix and passes no ErrorListener.
        baseDao.callFunction(param, listener, path + "getGslkByid", Request.Method.POST);
    }

    @Override
    public void getGSLKComplexQuery(String account_id, String token, String keyword, double lng, double lat, int pageNo, int pageSize, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        // The key here is token, not token_id as in the search-history calls. The endpoint reads
        // whichever key name it expects.
        param.put("token", StringUtil.removeNull(token));
        param.put("keyword", StringUtil.removeNull(keyword));
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // Despite the method's name, the URL is v3/lk/search3. A search for the method name will
        // not find the endpoint.
        baseDao.callFunction(param, listener, path_v3 + "search3", Request.Method.POST);
    }

    @Override
    public void getKeywordList(String type, Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("type", StringUtil.removeNull(type));
        baseDao.callFunctionGet(param, listener, path_v2 + "getKeywordList", Request.Method.GET);
    }

    @Override
    public void getSearchHistory(String account_id,String token_id,String type,Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("token_id", StringUtil.removeNull(token_id));
        param.put("type", StringUtil.removeNull(type));
        // The history lookup and clearSearchHistory below send the same three keys to the same v2
        // prefix, and both use POST.
        baseDao.callFunction(param, listener, path_v2 + "getSearchHistory", Request.Method.POST);
    }

    @Override
    public void clearSearchHistory(String account_id,String token_id,String type,Response.Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("token_id", StringUtil.removeNull(token_id));
        param.put("type", StringUtil.removeNull(type));
        // Clearing uses the same parameters as getSearchHistory. Only the endpoint name differs.
        baseDao.callFunction(param, listener, path_v2+"clearSearchHistory", Request.Method.POST);
    }

}
