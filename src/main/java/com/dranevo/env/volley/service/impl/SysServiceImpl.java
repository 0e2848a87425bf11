/*
 * Turns each SysService call into one HTTP request on the baseDao inherited from BaseService, and
 * hands the reply to the caller's Volley listeners as a raw string. Each request method builds a
 * fresh HashMap of string parameters, passes scalar caller values through StringUtil.removeNull,
 * and appends an endpoint name to one of the final base-path fields. Because of this, no request
 * state is carried from one call to the next. Every callFunctionGet call ends with a trailing 0,
 * while the callFunction, callFunction2 and callFunctionUploads2 calls all end with 1. Overloads
 * without an ErrorListener delegate to their fuller form and pass baseDao.errorListener.
 */
package com.dranevo.env.volley.service.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.dranevo.env.bean.WXLogin;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.SysService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * All fields are final strings fixed when the instance is built, so the only state shared between
 * calls is the inherited baseDao.
 */
public class SysServiceImpl extends BaseService implements SysService {
    /**
     * Each base path is HttpClientConfig.SERVER_URL plus a module segment, and each request URL is
     * one of these plus the endpoint name. For example, path plus "AccountLogin" yields SERVER_URL
     * followed by system/AccountLogin. The unversioned, v1, v2 and v3 system paths are distinct,
     * so moving a call from one field to another changes which server route it reaches.
     */
    private final String path = HttpClientConfig.SERVER_URL + "system/";
    /**
     * Serves the property lookup, version check, custom settings, Alipay, plate, station, plug
     * point and password-validation-free reads that name path_v1 below.
     */
    private final String path_v1 = HttpClientConfig.SERVER_URL + "v1/system/";
    /**
     * Serves the WeChat login, push message, startup image, information list, collection,
     * subscription, merge and password update calls.
     */
    private final String path_v2 = HttpClientConfig.SERVER_URL + "v2/system/";
    /**
     * Serves the vehicle binding calls, the service custom list and the four-argument
     * addPushFlowReadLog overload.
     */
    private final String path_v3 = HttpClientConfig.SERVER_URL + "v3/system/";

    /**
     * Only getFeedbackList uses this path. Unlike the other base paths, its name does not start
     * with path.
     */
    private final String moduleNameFeedBack_v1 = HttpClientConfig.SERVER_URL + "v1/feedback/";
    /**
     * Only getFaqList uses the unversioned gam path. path_v1_gam serves getDeviceParam, and
     * path_v2_gam serves afterShareCallBack, getShareInfo and praise.
     */
    private final String path_gam = HttpClientConfig.SERVER_URL + "gam/";
    private final String path_v1_gam = HttpClientConfig.SERVER_URL + "v1/gam/";
    private final String path_v2_gam = HttpClientConfig.SERVER_URL + "v2/gam/";
    /**
     * The v1 comment path carries only findContentCommentList. Deleting and replying go through
     * path_comment_v2 instead.
     */
    private final String path_comment = HttpClientConfig.SERVER_URL + "v1/comment/";
    private final String path_comment_v2 = HttpClientConfig.SERVER_URL + "v2/comment/";
    /**
     * Shared by getModuleDetail, getPagePartConfig, getAllModuleList, getPageCarouselList,
     * uploadFile and savePagePartConfigUserList.
     */
    private final String path_pagepart = HttpClientConfig.SERVER_URL + "v1/pagepart/";
    /**
     * Used by getAllInsuranceTypes, getInsuranceDetail and getMyInsuranceList.
     */
    private final String path_insurance_v1 = HttpClientConfig.SERVER_URL + "v1/insurance/";
    /**
     * Only getCaptchaSms uses this path, and its endpoint name is just sms.
     */
    private final String path_captcha_v1 = HttpClientConfig.SERVER_URL + "v1/captcha/";
    private final String path_pay_v1 = HttpClientConfig.SERVER_URL + "v1/pay/";
    /**
     * Only listMyPosters uses this path.
     */
    private final String path_poster_v1 = HttpClientConfig.SERVER_URL + "v1/poster/";
    /**
     * Used by bindWxOpenId, getWalletBill, getWalletInfo and withdrawCash.
     */
    private final String path_wallet_v1 = HttpClientConfig.SERVER_URL + "v1/wallet/";
    // login type sent to the server
    private final String type = "1";

    public SysServiceImpl() {
        super();
    }

    /**
     * This is one of the few methods here that forward an ErrorListener (with the two logins,
     * uploadFile and the list pages getFeedbackList, getBasePlugPoints, getMyPushMessageStatistics,
     * getMyPushMessageList, findContentCommentList, findInformationList, getPageCarouselList,
     * findStationList, getVehicleBindList, getServiceCustomList, getRescuePhone and
     * getVlifeAddress); the others pass just the success listener. The type key always carries
     * the fixed login type field.
     */
    @Override
    public void AccountAnonymousLogin(String token, Listener<String> listener,
                                      ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("token", StringUtil.removeNull(token));
        param.put("type", type);
        // Posts to the unversioned system path, the same base that AccountLogin, signin and
        // AccountRegister use.
        baseDao.callFunction(param, listener, errorListener, path
                + "AccountAnonymousLogin", 1);
    }

    @Override
    public void AccountLogin(String phoneNumber, String token, String tokenServer,
                             String password, Listener<String> listener, ErrorListener errorListener) {
        // Puts the phone number, both tokens and the password into the map next to the fixed login
        // type. Failures reach the caller's errorListener, not baseDao's default one.
        Map<String, String> param = new HashMap<String, String>();
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        param.put("token", StringUtil.removeNull(token));
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("password", StringUtil.removeNull(password));
        param.put("type", type);
        baseDao.callFunction(param, listener, errorListener, path + "AccountLogin",
                1);
    }

    @Override
    public void AccountLogin4Wx(WXLogin wxLogin, Listener<String> listener) {
        // wxLogin must not be null, because its fields are read directly and Java throws a
        // NullPointerException otherwise. Two fields are renamed on the way out: iamgeUrl is sent
        // as imageUrl and loginName is sent as openid.
        Map<String, String> param = new HashMap<String, String>();
        param.put("userName", StringUtil.removeNull(wxLogin.userName));
        param.put("imageUrl", StringUtil.removeNull(wxLogin.iamgeUrl));
        param.put("token", StringUtil.removeNull(wxLogin.token));
        param.put("openid", StringUtil.removeNull(wxLogin.loginName));
        param.put("type", type);
        param.put("unionid", StringUtil.removeNull(wxLogin.unionid));
        // The appid comes from UMConfig.WXAPPID rather than from wxLogin, so every WeChat login
        // reports the same app id.
        param.put("appid", UMConfig.WXAPPID);
        // No ErrorListener is passed here, and the route is the v2 system path, not the
        // unversioned one that the other two logins use.
        baseDao.callFunction(param, listener, path_v2 + "AccountLogin4Wx",
                1);
    }

    @Override
    public void getPropertiesByKey(String key, Listener<String> listener) {
        // Sends one key as a GET on the v1 system path, so the listener receives the server's
        // string for that key.
        Map<String, String> param = new HashMap<String, String>();
        param.put("key", StringUtil.removeNull(key));
        baseDao.callFunctionGet(param, listener,
                path_v1 + "getPropertiesByKey", 0);
    }

    @Override
    public void getMyUnreadPushMessageCnt(String tokenServer, String tokenId, Listener<String> listener) {
        // Both tokens identify the user. The result is a GET on the v2 system path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("tokenId", StringUtil.removeNull(tokenId));
        baseDao.callFunctionGet(param, listener,
                path_v2 + "getMyUnreadPushMessageCnt", 0);
    }

    @Override
    public void addPushFlowReadLog(String tokenServer, String tokenId,
                                   String types, String pushid, Listener<String> listener) {
        // This five-argument overload sends a types and pushid pair to the v2 route. The
        // four-argument overload further down sends a moduleCd to the v3 route instead, so the
        // argument count decides which server version is hit.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("tokenId", StringUtil.removeNull(tokenId));
        param.put("types", StringUtil.removeNull(types));
        param.put("pushid", StringUtil.removeNull(pushid));
        baseDao.callFunction(param, listener,
                path_v2 + "addPushFlowReadLog", 1);
    }

    @Override
    public void getMyPushMessageStatistics(String tokenServer, String tokenId, Listener<String> listener, ErrorListener errorListener) {
        // Shares the tokenServer and tokenId keys with the unread count call, but forwards the
        // caller's errorListener.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("tokenId", StringUtil.removeNull(tokenId));
        baseDao.callFunctionGet(param, listener, errorListener,
                path_v2 + "getMyPushMessageStatistics", 0);
    }

    @Override
    public void getMyPushMessageList(String tokenServer, String tokenId,
                                     String messageType, int pageNo, int pageSize,
                                     Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("tokenId", StringUtil.removeNull(tokenId));
        param.put("messageType", StringUtil.removeNull(messageType));
        // The map holds only strings, so pageNo and pageSize go through a removeNull overload that
        // takes an int and yields a String.
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener,
                path_v2 + "getMyPushMessageList", 0);
    }

    @Override
    public void findContentCommentList(String refId, int pageNo,
                                       int pageSize, Listener<String> listener, ErrorListener errorListener) {
        // The refId selects whose comments are listed. Paging uses the pageNo and pageSize keys,
        // as in getMyPushMessageList.
        Map<String, String> param = new HashMap<String, String>();
        param.put("refId", StringUtil.removeNull(refId));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_comment
                + "findContentCommentList", 0);
    }

    @Override
    public void getEtcDepositeVideoUrl(Listener<String> listener) {
        // No parameters are put into the map before the GET.
        Map<String, String> param = new HashMap<String, String>();
        baseDao.callFunctionGet(param, listener, path_v2
                + "getEtcDepositeVideoUrl", 0);
    }

    @Override
    public void getDeviceParam(String w, String h, String p, String deviceId,
                               Listener<String> listener) {
        // The request carries a fixed deviceType of 0 plus the caller's deviceId, sent to the v1
        // gam path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("deviceType", "0");
        param.put("deviceId", StringUtil.removeNull(deviceId));
        baseDao.callFunctionGet(param, listener, path_v1_gam
                + "getDeviceParam", 0);
    }

    @Override
    public void getAppStartupImgUrl(int appType,int resWidth,int resHeight,Listener<String> listener) {
        // All three ints are converted through removeNull, so the server receives appType,
        // resWidth and resHeight as text.
        Map<String, String> param = new HashMap<String, String>();
        param.put("appType", StringUtil.removeNull(appType));
        param.put("resWidth", StringUtil.removeNull(resWidth));
        param.put("resHeight", StringUtil.removeNull(resHeight));
        baseDao.callFunctionGet(param, listener, path_v2
                + "getAppStartupImgUrl", 0);
    }

    @Override
    public void findInformationList(String tokenServer, int pageNo,
                                    int pageSize, Listener<String> listener) {
        // Delegates to the five-argument form with baseDao.errorListener, so both forms send the
        // same request.
        findInformationList(tokenServer, pageNo, pageSize, listener, baseDao.errorListener);
    }

    @Override
    public void findInformationList(String tokenServer, int pageNo,
                                    int pageSize, Listener<String> listener, ErrorListener errorListener) {
        // Sends tokenServer and the paging keys as a GET on the v2 system path, with the caller's
        // errorListener.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_v2
                + "findInformationList", 0);
    }

    @Override
    public void addPushFlowRefIdReadLog(String tokenServer, String tokenId,
                                        String refId, Listener<String> listener) {
        // Unlike addPushFlowReadLog, this marks a read by refId and goes through callFunction on
        // the v2 system path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("tokenId", StringUtil.removeNull(tokenId));
        param.put("refId", StringUtil.removeNull(refId));
        baseDao.callFunction(param, listener,
                path_v2 + "addPushFlowRefIdReadLog", 1);
    }

    @Override
    public void getConfigValue(Listener<String> listener) {
        // Takes no input: alias and code are constants, so every call sends the same request.
        Map<String, String> param = new HashMap<String, String>();
        param.put("alias", "SV_CONFIG_URL");
        param.put("code", "RED_PACKET_RULE_URL");
        baseDao.callFunctionGet(param, listener,
                path_v2 + "getConfigValue", 0);

    }

    @Override
    public void signin(String account_id, Listener<String> listener) {
        // Only account_id is sent, posted to the unversioned system path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        baseDao.callFunction(param, listener, path + "signin", 1);

    }

    @Override
    public void checkVersion(String version, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("version", StringUtil.removeNull(version));
        // appType is fixed at 0. getVlifeAddress sends the same version and appType pair, but to a
        // different target.
        param.put("appType", "0");
        baseDao.callFunctionGet(param, listener,
                path_v1 + "checkVersion", 0);
    }

    @Override
    public void getModuleDetail(String tokenServer, String moduleCd,
                                String refType, String refId, String inviteCode,
                                Listener<String> listener) {
        // All five keys are always present, even when a value is empty, because nothing here skips
        // a key.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        param.put("refId", StringUtil.removeNull(refId));
        param.put("inviteCode", StringUtil.removeNull(inviteCode));
        baseDao.callFunctionGet(param, listener, path_pagepart
                + "getModuleDetail", 0);

    }

    @Override
    public void getPagePartConfig(String pageCd, Listener<String> listener) {
        // One pageCd selects the configuration. getPageCarouselList takes the same key on the same
        // pagepart path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("pageCd", StringUtil.removeNull(pageCd));
        baseDao.callFunctionGet(param, listener, path_pagepart
                + "getPagePartConfig", 0);

    }

    @Override
    public void getAllModuleList(Listener<String> listener) {
        // No parameters are put into the map.
        Map<String, String> param = new HashMap<String, String>();
        baseDao.callFunctionGet(param, listener, path_pagepart
                + "getAllModuleList", 0);

    }

    @Override
    public void addPushFlowReadLog(String tokenServer, String tokenId,
                                   String moduleCd, Listener<String> listener) {
        // This four-argument overload sends moduleCd to the v3 route, while the five-argument
        // overload above uses the v2 route with types and pushid.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("tokenId", StringUtil.removeNull(tokenId));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        baseDao.callFunction(param, listener, path_v3
                + "addPushFlowReadLog", 1);

    }

    @Override
    public void deleteComment(String tokenServer, String moduleCd,
                              String refType, String commentId, Listener<String> listener) {
        // Identifies the comment by moduleCd, refType and commentId, and posts to the v2 comment
        // path.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        param.put("commentId", StringUtil.removeNull(commentId));
        baseDao.callFunction(param, listener, path_comment_v2
                + "deleteComment", 1);

    }

    @Override
    public void replyComment(String tokenServer, String moduleCd,
                             String refType, String commentId, String content,
                             Listener<String> listener) {
        // Replies to an existing comment, so the target key is commentId. replyTheme below instead
        // targets refId.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        param.put("commentId", StringUtil.removeNull(commentId));
        param.put("content", StringUtil.removeNull(content));
        baseDao.callFunction(param, listener, path_comment_v2
                + "replyComment", 1);

    }

    @Override
    public void replyTheme(String tokenServer, String moduleCd,
                           String refType, String refId, String content,
                           Listener<String> listener) {
        // Same keys and path as replyComment, except refId replaces commentId, so the reply
        // attaches to the referenced item rather than to a comment.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        param.put("refId", StringUtil.removeNull(refId));
        param.put("content", StringUtil.removeNull(content));
        baseDao.callFunction(param, listener, path_comment_v2
                + "replyTheme", 1);

    }

    @Override
    public void afterShareCallBack(String tokenServer, String moduleCd,
                                   String refType, String refId, String sourceType,
                                   Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        // The refId key is left out entirely when removeNull(refId) equals the empty string,
        // rather than sent with an empty value.
        if (!StringUtil.removeNull(refId).equals("")) {
            param.put("refId", StringUtil.removeNull(refId));
        }
        param.put("sourceType", "1");
        baseDao.callFunctionGet(param, listener, path_v2_gam
                + "afterShareCallBack", 0);

    }

    @Override
    public void getShareInfo(String tokenServer, String moduleCd,
                             String refType, String refId, String sourceType,
                             String shareDestType, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        // The refId key is optional, as in afterShareCallBack.
        if (!StringUtil.removeNull(refId).equals("")) {
            param.put("refId", StringUtil.removeNull(refId));
        }
        param.put("sourceType", "1");
        // shareDestType is also optional. For example, with refId empty and shareDestType "2", the
        // map gains shareDestType but no refId key.
        if (!StringUtil.removeNull(shareDestType).equals("")) {
            param.put("shareDestType", StringUtil.removeNull(shareDestType));
        }
        baseDao.callFunctionGet(param, listener, path_v2_gam
                + "getShareInfo", 0);

    }

    @Override
    public void praise(String tokenServer, String moduleCd,
                       String refType, String refId, String state, String sourceType,
                       Listener<String> listener) {
        // Unlike the share calls, refId is always sent here, together with state, and the request
        // goes through callFunction rather than callFunctionGet.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        param.put("refId", StringUtil.removeNull(refId));
        param.put("state", StringUtil.removeNull(state));
        param.put("sourceType", "1");
        baseDao.callFunction(param, listener, path_v2_gam
                + "praise", 1);

    }

    @Override
    public void getPageCarouselList(String pageCd, Listener<String> listener) {
        // Delegates with baseDao.errorListener, so callers that do not care about failures get the
        // shared handler.
        getPageCarouselList(pageCd, listener, baseDao.errorListener);
    }

    @Override
    public void getPageCarouselList(String pageCd, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends pageCd as a GET on the pagepart path, with the given errorListener.
        param.put("pageCd", StringUtil.removeNull(pageCd));
        baseDao.callFunctionGet(param, listener, errorListener, path_pagepart
                + "getPageCarouselList", 0);

    }

    @Override
    public void getAllInsuranceTypes(Listener<String> listener) {
        // No parameters are put into the map.
        Map<String, String> param = new HashMap<String, String>();
        baseDao.callFunctionGet(param, listener, path_insurance_v1
                + "getAllInsuranceTypes", 0);

    }

    @Override
    public void getInsuranceDetail(String tokenServer, String insuranceId,
                                   Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Needs tokenServer together with insuranceId, and sends them as a GET on the v1 insurance
        // path.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("insuranceId", StringUtil.removeNull(insuranceId));
        baseDao.callFunctionGet(param, listener, path_insurance_v1
                + "getInsuranceDetail", 0);

    }

    @Override
    public void getMyInsuranceList(String tokenServer, int pageNo,
                                   int pageSize, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Paging keys are pageNo and pageSize, converted from int by removeNull.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, path_insurance_v1
                + "getMyInsuranceList", 0);

    }

    @Override
    public void getMyCollection(String account_id, int pageNo, int pageSize,
                                Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Identifies the user by account_id rather than tokenServer, and posts through
        // callFunction on the v2 system path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunction(param, listener, path_v2
                + "getMyCollection", 1);
    }

    @Override
    public void addMySubscibe(String account_id, int subs_type, String refid,
                              String name, String location, int isdy, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // subs_type and isdy are ints converted to text by removeNull, and the other four values
        // are strings.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("subs_type", StringUtil.removeNull(subs_type));
        param.put("refid", StringUtil.removeNull(refid));
        param.put("name", StringUtil.removeNull(name));
        param.put("location", StringUtil.removeNull(location));
        param.put("isdy", StringUtil.removeNull(isdy));
        baseDao.callFunction(param, listener, path_v2
                + "addMySubscibe", 1);
    }

    @Override
    public void getMySubscibe(String account_id, String subscibe_id,
                              int pageNo, int pageSize, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Posts account_id, subscibe_id and the paging keys to the v2 system path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("subscibe_id", StringUtil.removeNull(subscibe_id));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunction(param, listener, path_v2
                + "getMySubscibe", 1);
    }

    @Override
    public void getCustomSetting(String tokenServer, String customKey,
                                 Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Reads the value stored under customKey. saveCustomSetting writes it with the same key on
        // the same v1 path.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("customKey", StringUtil.removeNull(customKey));
        baseDao.callFunctionGet(param, listener, path_v1
                + "getCustomSetting", 0);
    }

    @Override
    public void saveCustomSetting(String tokenServer, String customKey,
                                  int isOn, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("customKey", StringUtil.removeNull(customKey));
        // isOn is an int turned into text. The write goes through callFunction, while the matching
        // read uses callFunctionGet.
        param.put("isOn", StringUtil.removeNull(isOn));
        baseDao.callFunction(param, listener, path_v1
                + "saveCustomSetting", 1);
    }

    @Override
    public void loginByAlipay(String userAuthCode, String userId, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends the Alipay userAuthCode and userId to the v1 system path through callFunction.
        param.put("userAuthCode", StringUtil.removeNull(userAuthCode));
        param.put("userId", StringUtil.removeNull(userId));
        baseDao.callFunction(param, listener, path_v1
                + "loginByAlipay", 1);
    }

    @Override
    public void getAlipayAuthInfo(Listener<String> listener) {
        // No parameters are put into the map.
        Map<String, String> param = new HashMap<String, String>();
        baseDao.callFunctionGet(param, listener, path_v1
                + "getAlipayAuthInfo", 0);
    }

    @Override
    public void AccountRegister(String phoneNumber, String token, String smscode,
                                String inviteCode, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends phoneNumber, token, smscode and inviteCode to the unversioned system path.
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        param.put("token", StringUtil.removeNull(token));
        param.put("smscode", StringUtil.removeNull(smscode));
        param.put("inviteCode", StringUtil.removeNull(inviteCode));
        baseDao.callFunction(param, listener, path + "AccountRegister", 1);
    }

    @Override
    public void setpassword(String account_id, String phoneNumber, String smscode, String password, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends account_id and phoneNumber with the smscode and the new password, posted to the
        // unversioned path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        param.put("smscode", StringUtil.removeNull(smscode));
        param.put("password", StringUtil.removeNull(password));
        baseDao.callFunction(param, listener, path + "setpassword", 1);
    }

    @Override
    public void getCaptchaSms(String ssid, String captcha, String phoneNumber,
                              Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends the ssid, the captcha text and the phone number together to the captcha sms
        // endpoint.
        param.put("ssid", StringUtil.removeNull(ssid));
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        param.put("captcha", StringUtil.removeNull(captcha));
        baseDao.callFunction(param, listener, path_captcha_v1 + "sms", 1);
    }

    @Override
    public void getSmscode(String phoneNumber, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Only the phone number is sent, to the unversioned system path.
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        baseDao.callFunction(param, listener, path + "getSmscode", 1);
    }

    @Override
    public void hasMerge(String account_id, String phoneNumber, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends account_id and phoneNumber to the v2 system path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        baseDao.callFunction(param, listener, path_v2 + "hasMerge", 1);

    }

    @Override
    public void AccountPNumUpdate(String account_id, String phoneNumber, String smscode, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends account_id, the new phoneNumber and smscode to the unversioned system path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        param.put("smscode", StringUtil.removeNull(smscode));
        baseDao.callFunction(param, listener, path + "AccountPNumUpdate", 1);

    }

    /**
     * The files map is handed to callFunctionUploads2 as-is, together with the three text
     * parameters. The target is pagepart/uploadFile. This also forwards an ErrorListener.
     */
    @Override
    public void uploadFile(Map<String, File> files, String moduleCd, String refType,
                           String refId, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        param.put("refType", StringUtil.removeNull(refType));
        param.put("refId", StringUtil.removeNull(refId));
        baseDao.callFunctionUploads2(files, param, listener, errorListener, path_pagepart + "uploadFile", 1);
    }

    @Override
    public void getPlateProvinces(Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // No parameters are put into the map.
        baseDao.callFunctionGet(param, listener, path_v1 + "getPlateProvinces", 0);
    }

    @Override
    public void findNearbyStation(double lng, double lat, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // lng and lat are doubles, so they go through a removeNull overload that takes a double
        // and yields a String.
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        baseDao.callFunctionGet(param, listener, path_v1 + "findNearbyStation", 0);
    }

    @Override
    public void findStationList(String name, double lng, double lat, int pageNo, int pageSize, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        // Adds a name filter to the coordinate and paging keys, and forwards the caller's
        // errorListener.
        param.put("name", StringUtil.removeNull(name));
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_v1 + "findStationList", 0);

    }

    @Override
    public void savePagePartConfigUserList(String tokenServer, String configItemIds, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("configItemIds", StringUtil.removeNull(configItemIds));
        baseDao.callFunction(param, listener, path_pagepart + "savePagePartConfigUserList", 1);
    }

    @Override
    public void getFeedbackList(String account_id, String parentId, int pageNo, int pageSize, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("parentId", StringUtil.removeNull(parentId));
        // The page index is sent under the key pageNumber, not pageNo, although the Java parameter
        // is named pageNo.
        param.put("pageNumber", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, moduleNameFeedBack_v1 + "getFeedbackList",0);
    }

    @Override
    public void getBasePlugPoints(double lng, double lat, int pageNo, int pageSize, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        // Also uses the pageNumber key for the page index, like getFeedbackList.
        param.put("pageNumber", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_v1 + "getBasePlugPoints",0);
    }

    @Override
    public void getRescuePhone(double lng, double lat, int pageNo, int pageSize, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        // Longitude is sent under the key x and latitude under the key y. The request goes through
        // callFunction2 on the unversioned system path.
        param.put("x", StringUtil.removeNull(lng));
        param.put("y", StringUtil.removeNull(lat));
        param.put("pageNumber", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunction2(param, listener, errorListener, path + "getRescuePhone",1);
    }

    @Override
    public void getBasePlugPointCameraIds(String plugPointId, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // One plugPointId selects the point, and the request is a GET on the v1 system path.
        param.put("plugPointId", StringUtil.removeNull(plugPointId));
        baseDao.callFunctionGet(param, listener, path_v1 + "getBasePlugPointCameraIds",0);
    }

    @Override
    public void AccountPsdValidate(String account_id, String password, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends account_id and the password to the unversioned system path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("password", StringUtil.removeNull(password));
        baseDao.callFunction(param, listener, path + "AccountPsdValidate", 1);

    }

    @Override
    public void updatePassword(String account_id, String oldPassword, String newPassword, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends both the old and the new password with account_id to the v2 system path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("oldPassword", StringUtil.removeNull(oldPassword));
        param.put("newPassword", StringUtil.removeNull(newPassword));
        baseDao.callFunction(param, listener, path_v2 + "updatePassword", 1);
    }

    @Override
    public void getFaqList(String keyword, String type, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("keyword", StringUtil.removeNull(keyword));
        // The parameter named type shadows the field type, so this key carries the caller's value,
        // not the fixed login type.
        param.put("type", StringUtil.removeNull(type));
        baseDao.callFunction(param, listener, path_gam + "getFaqList", 1);
    }

    @Override
    public void getLocation(double x, double y, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The two doubles are sent under the keys x and y, posted to the unversioned system path.
        param.put("x", StringUtil.removeNull(x));
        param.put("y", StringUtil.removeNull(y));
        baseDao.callFunction(param, listener, path + "getLocation",1);
    }

    @Override
    public void getXzqhList(String account_id, String xzqhCode, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends account_id and xzqhCode to the unversioned system path.
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("xzqhCode", StringUtil.removeNull(xzqhCode));
        baseDao.callFunction(param, listener, path + "getXzqhList",1);
    }
    
    @Override
    public void listMyPosters(Listener<String> listener) {
    	 Map<String, String> param = new HashMap<String, String>();
         // No parameters are put into the map, and the request goes to the v1 poster path.
         baseDao.callFunctionGet(param, listener, path_poster_v1 + "listMyPosters",0);
    }
    
    @Override
    public void getVlifeAddress(String version, Listener<String> listener, ErrorListener errorListener) {
    	 Map<String, String> param = new HashMap<String, String>();
    	 param.put("version", StringUtil.removeNull(version));
         param.put("appType", "0");
         // The URL is HttpClientConfig.SERVER_ADDRESS itself, with no endpoint name appended, and
         // the request goes through callFunction2 rather than callFunctionGet.
         baseDao.callFunction2(param, listener, errorListener, HttpClientConfig.SERVER_ADDRESS,1);
    }

    @Override
    public void bindVehicle(String tokenServer, String cardvehplate,String oldCardvehplate,
                            String type, String useType, String vin, String engine,String modelBrand,
                            String loadNum, String registerDate, String vehicleFacePath,
                            String vehicleBackPath,Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // Only the two plate values are trimmed after removeNull. For example, " AB12 " is sent as
        // "AB12", while every other field keeps any surrounding spaces.
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate).trim());
        param.put("oldCardvehplate", StringUtil.removeNull(oldCardvehplate).trim());
        // The parameter type shadows the field type here too, so the caller's value replaces the
        // fixed login type.
        param.put("type", StringUtil.removeNull(type));
        param.put("useType", StringUtil.removeNull(useType));
        param.put("vin", StringUtil.removeNull(vin));
        param.put("engine", StringUtil.removeNull(engine));
        param.put("modelBrand", StringUtil.removeNull(modelBrand));
        param.put("loadNum", StringUtil.removeNull(loadNum));
        param.put("registerDate", StringUtil.removeNull(registerDate));
        param.put("vehicleFacePath", StringUtil.removeNull(vehicleFacePath));
        param.put("vehicleBackPath", StringUtil.removeNull(vehicleBackPath));
        baseDao.callFunction(param, listener, path_v3 + "bindVehicle",1);
    }

    @Override
    public void getVehicleConfig(Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // No parameters are put into the map.
        baseDao.callFunctionGet(param, listener, path_v3 + "getVehicleConfig",0);
    }

    @Override
    public void delVehicleBind(String tokenServer, String cardvehplate, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // Here cardvehplate is sent without the trim that bindVehicle applies.
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
        baseDao.callFunctionGet(param, listener, path_v3 + "delVehicleBind",0);
    }

    @Override
    public void getVehicleBindDetail(String tokenServer, String cardvehplate, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // Same keys and path as delVehicleBind, also sent as a GET.
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
        baseDao.callFunctionGet(param, listener, path_v3 + "getVehicleBindDetail",0);
    }

    @Override
    public void getVehicleBindList(String tokenServer,int pageNo, int pageSize, Listener<String> listener) {
        // Delegates with baseDao.errorListener to the five-argument form.
        getVehicleBindList(tokenServer, pageNo, pageSize, listener, baseDao.errorListener);
    }

    @Override
    public void getVehicleBindList(String tokenServer,int pageNo, int pageSize, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends tokenServer and paging as a GET on the v3 system path, with the caller's
        // errorListener.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_v3 + "getVehicleBindList",0);
    }

    @Override
    public void bindWxOpenId(String tokenServer, String wxOpenId, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // Links wxOpenId to the user named by tokenServer, posted to the wallet path.
        param.put("wxOpenId", StringUtil.removeNull(wxOpenId));
        baseDao.callFunction(param, listener, path_wallet_v1 + "bindWxOpenId",1);
    }

    @Override
    public void getWalletBill(String tokenServer, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Only tokenServer is sent, as a GET.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        baseDao.callFunctionGet(param, listener, path_wallet_v1 + "getWalletBill",0);
    }

    @Override
    public void getWalletInfo(String tokenServer, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Same single key as getWalletBill, but a different wallet endpoint.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        baseDao.callFunctionGet(param, listener, path_wallet_v1 + "getWalletInfo",0);
    }

    @Override
    public void withdrawCash(String tokenServer, String amount, Listener<String> listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // amount travels as the caller's string, without numeric conversion, and is posted through
        // callFunction.
        param.put("amount", StringUtil.removeNull(amount));
        baseDao.callFunction(param, listener, path_wallet_v1 + "withdrawCash",1);
    }

    @Override
    public void getServiceCustomList(String tokenServer, int pageNo, int pageSize, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        // Sends tokenServer and paging as a GET on the v3 path, with the caller's errorListener.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, listener, errorListener, path_v3 + "getServiceCustomList",0);
    }
}
