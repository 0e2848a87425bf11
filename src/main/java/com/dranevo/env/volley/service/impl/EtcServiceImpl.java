/*
 * Turns ETC actions from the app into server requests: vehicle and bill lookups, card recharge
 * steps, trouble work sheets, invoices, card reissue, OBU activation and highway lookups. Each
 * method builds a fresh HashMap of String keys and values, passing nearly every argument through
 * StringUtil.removeNull so ints and doubles become map-ready Strings. It then hands that map, a
 * URL and the caller's listeners to one of the inherited baseDao call methods (callFunction,
 * callFunction2, callFunctionGet or callFunctionUploads2) and returns nothing. Results reach the
 * caller only through the Volley listeners it supplies. The only state is the URL prefix fields
 * built at construction, and the class enforces no order between calls, so multi-step flows such
 * as recharge or SMS-code checks are sequenced by callers.
 */
package com.dranevo.env.volley.service.impl;

import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.EtcService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * ETC相关
 */

public class EtcServiceImpl extends BaseService implements EtcService {

    /**
     * Prefix for unversioned endpoints. Method names are appended directly, so path +
     * "getTollgatePageByParam" yields SERVER_URL + "etc/getTollgatePageByParam". Like every prefix
     * field, it is computed once per instance from whatever SERVER_URL holds when the object is
     * constructed.
     */
    private final String path = HttpClientConfig.SERVER_URL + "etc/";
    /**
     * The v2 prefix serves most card, account and rate queries. The appended segment need not
     * match the Java method name: isNfcSupport resolves to SERVER_URL +
     * "v2/etc/getNfcSuccessRate".
     */
    private final String path_v2 = HttpClientConfig.SERVER_URL + "v2/etc/";
    /**
     * The v3 prefix serves work sheets, apply records, card reissue and OBU activation calls, plus
     * getMyVehicleList.
     */
    private final String path_v3 = HttpClientConfig.SERVER_URL + "v3/etc/";
    /**
     * The v4 prefix is used by exactly two methods: the monthly bill query and the monthly
     * statistic query.
     */
    private final String path_v4 = HttpClientConfig.SERVER_URL + "v4/etc/";
    /**
     * Invoice prefix that already ends in "invoice/", so appending "listApplyItems" gives
     * SERVER_URL + "v1/etc/invoice/listApplyItems". It is used by queryPrintableInvoice,
     * saveApplyDetail, getApplyDetail, listApplyItems, deleteApply and getOrderPayPage.
     */
    private final String invoice_path1 = HttpClientConfig.SERVER_URL + "v1/etc/invoice/";

    /**
     * (新)车辆列表
     *
     * @param account_id
     */
    @Override
    public void getMyVehicleList(String account_id,
                                 Response.Listener<String> response_listener,
                                 Response.ErrorListener error_listener) {
        // Every method starts with a new map, so no parameter state leaks between requests. Keys
        // are the server's field names and must be spelled exactly as written, including their
        // case.
        Map<String, String> param = new HashMap<String, String>();
        // account_id is the only field, wrapped by removeNull like nearly every caller-supplied
        // value in this class.
        param.put("account_id", StringUtil.removeNull(account_id));
        // Goes through callFunction, which accepts only a success listener. The target is
        // SERVER_URL + "v3/etc/getMyVehicleList".
        baseDao.callFunction(param, response_listener,
                path_v3 + "getMyVehicleList", 1);
    }

    /**
     * 车辆列表
     *
     * @param account_id
     * @param type       车辆类型
     */
    @Override
    public void getCarListByParam(String account_id, String type, Response.Listener<String> response_listener) {
        // Two keys: the account and the vehicle type filter described in the javadoc.
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("type", StringUtil.removeNull(type));
        // Posted through callFunction to the v2 prefix. No error listener is supplied from this
        // class.
        baseDao.callFunction(param, response_listener, path_v2 + "getCarListByParam", 1);
    }

    /**
     * ETC按月交易记录
     *
     * @param account_id
     * @param plateCode
     * @param month
     * @param billType
     * @param pageNo
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void getMyEtcMonthBill(String account_id,
                                  String plateCode,
                                  String month,
                                  int billType,
                                  int pageNo,
                                  int pageSize,
                                  Response.Listener<String> response_listener) {
        // Short overload: it fills in baseDao.errorListener as the failure handler and delegates,
        // so both forms share the same parameter building and URL. Changes to keys belong in the
        // eight-argument version only.
        getMyEtcMonthBill(account_id, plateCode, month, billType, pageNo, pageSize, response_listener, baseDao.errorListener);
    }

    /**
     * Full monthly bill query. billType, pageNo and pageSize are primitives, so removeNull here
     * serves to turn them into Strings for the map. The request is a callFunctionGet with
     * Request.Method.GET and the caller's own error listener.
     */
    @Override
    public void getMyEtcMonthBill(String account_id, String plateCode, String month, int billType, int pageNo,
                                  int pageSize, Response.Listener<String> response_listener,
                                  Response.ErrorListener error_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("plateCode", StringUtil.removeNull(plateCode));
        param.put("month", StringUtil.removeNull(month));
        // Primitive ints cannot be null; without the conversion they could not be stored in a Map
        // of Strings.
        param.put("billType", StringUtil.removeNull(billType));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // The URL is SERVER_URL + "v4/etc/getMyEtcMonthBill". This overload of callFunctionGet
        // takes an explicit error listener.
        baseDao.callFunctionGet(param, response_listener, error_listener, path_v4 + "getMyEtcMonthBill", Request.Method.GET);
    }

    /**
     * ETC按月统计
     *
     * @param account_id
     * @param plateCode
     * @param month
     * @param response_listener
     */
    @Override
    public void getMyEtcMonthStatistic(String account_id,
                                       String plateCode,
                                       String month,
                                       Response.Listener<String> response_listener) {
        // Uses the same account, plate and month keys as the bill query, minus billType and
        // paging, so a screen can reuse its first three values for both calls.
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("plateCode", StringUtil.removeNull(plateCode));
        param.put("month", StringUtil.removeNull(month));
        // This callFunctionGet overload takes no error listener, unlike the bill query just above.
        baseDao.callFunctionGet(param, response_listener, path_v4 + "getMyEtcMonthStatistic", Request.Method.GET);
    }

    /**
     * 更新ETC数据
     *
     * @param account_id
     * @param response_listener
     */
    @Override
    public void syncEtcInfo(String account_id, Response.Listener<String> response_listener) {
        // Only account_id is sent. Whatever the server refreshes, the caller sees the outcome only
        // through the response string.
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        // POST-style call through callFunction to SERVER_URL + "v2/etc/syncEtcInfo".
        baseDao.callFunction(param, response_listener, path_v2 + "syncEtcInfo", 1);

    }

    /**
     * 申请etc之上传图片
     *
     * @param account_id
     * @param files
     * @param response_listener
     * @param error_listener
     */
    @Override
    public void applyCardImg(String account_id,
                             Map<String, File> files,
                             Response.Listener<String> response_listener,
                             Response.ErrorListener error_listener) {
        // Text fields travel in param while the images travel in the separate files map, whose
        // keys are chosen by the caller.
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        // Multipart upload through callFunctionUploads2 with both listeners. files is handed on as
        // given, without checks here on emptiness or on whether the files exist.
        baseDao.callFunctionUploads2(files, param, response_listener, error_listener,
                path_v2 + "applyCardImg", 1);
    }

    /**
     * 申请记录查询
     *
     * @param pageNumber
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void getMyApplyInfo(String tokenServer,
                               int pageNumber,
                               int pageSize,
                               Response.Listener<String> response_listener,
                               Response.ErrorListener error_listener) {
        // Identified by tokenServer rather than account_id. The paging key here is pageNumber,
        // while other list calls use pageNo, so each key must follow its own endpoint.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("pageNumber", StringUtil.removeNull(pageNumber));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // GET to SERVER_URL + "v3/etc/getMyApplyInfo" with the caller's error listener.
        baseDao.callFunctionGet(param, response_listener, error_listener, path_v3 + "getMyApplyInfo", Request.Method.GET);
    }

    /**
     * NFC可行率（判断手机是否支持NFC）
     *
     * @param response_listener
     */
    @Override
    public void isNfcSupport(Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The device model comes straight from android.os.Build.MODEL and is the only parameter.
        // It is not passed through removeNull, so the value goes in exactly as the platform
        // reports it.
        param.put("model", android.os.Build.MODEL);
        // The endpoint name is getNfcSuccessRate, not the Java method name.
        baseDao.callFunctionGet(param, response_listener, path_v2 + "getNfcSuccessRate", Request.Method.GET);
    }

    /**
     * ETC费率计算
     *
     * @param inStationId
     * @param outStationId
     * @param carKind
     * @param vehicleType
     * @param weight
     * @param axleLimit
     * @param axleNumber
     * @param response_listener
     */
    @Override
    public void calcEtcRate(String inStationId,
                            String outStationId,
                            int carKind,
                            String vehicleType,
                            int weight,
                            int axleLimit,
                            int axleNumber,
                            Response.Listener<String> response_listener) {
        // Seven inputs: entry and exit station IDs plus vehicle attributes. carKind, weight,
        // axleLimit and axleNumber are ints converted by removeNull; vehicleType already arrives
        // as a String.
        Map<String, String> param = new HashMap<String, String>();
        param.put("inStationId", StringUtil.removeNull(inStationId));
        param.put("outStationId", StringUtil.removeNull(outStationId));
        param.put("carKind", StringUtil.removeNull(carKind));
        param.put("vehicleType", StringUtil.removeNull(vehicleType));
        param.put("weight", StringUtil.removeNull(weight));
        param.put("axleLimit", StringUtil.removeNull(axleLimit));
        param.put("axleNumber", StringUtil.removeNull(axleNumber));
        // GET to the v2 calcEtcRate endpoint. The computed fee comes back only as the response
        // string; nothing is calculated on the client.
        baseDao.callFunctionGet(param, response_listener, path_v2 + "calcEtcRate", Request.Method.GET);
    }

    /**
     * 异常查询
     * @param plateCode
     * @param response_listener
     */
    @Override
    public void blackInfo(String plateCode,
                          Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Only the plate code is sent, with no token or account, so the lookup is keyed purely by
        // plate.
        param.put("plateCode", StringUtil.removeNull(plateCode));
        // GET to SERVER_URL + "v2/etc/blackInfo" without an error listener.
        baseDao.callFunctionGet(param, response_listener, path_v2 + "blackInfo", Request.Method.GET);
    }

    /**
     * 生成黑名单申请
     * @param tokenServer
     * @param user_name
     * @param user_sex
     * @param user_mobile
     * @param plate_code
     * @param eacrd_no
     * @param location_name
     * @param trouble_time
     * @param crossing_up
     * @param crossing_down
     * @param way_mtc
     * @param way_etc
     * @param lng
     * @param lat
     * @param trouble_id
     * @param response_listener
     */
    @Override
    public void addEtcBlackInfoWrokSheet(String tokenServer,
                                         String user_name,
                                         int user_sex,
                                         String user_mobile,
                                         String plate_code,
                                         String eacrd_no,
                                         String location_name,
                                         String trouble_time,
                                         int crossing_up,
                                         int crossing_down,
                                         int way_mtc,
                                         int way_etc,
                                         double lng,
                                         double lat,
                                         String trouble_id,
                                         Response.Listener<String> response_listener) {
        // Fifteen fields: applicant, vehicle and card, trouble location and time, four int flags
        // (crossing_up, crossing_down, way_mtc, way_etc), coordinates and the trouble ID.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("user_name", StringUtil.removeNull(user_name));
        // user_sex and the later int flags become Strings through removeNull, since the map stores
        // only Strings.
        param.put("user_sex", StringUtil.removeNull(user_sex));
        param.put("user_mobile", StringUtil.removeNull(user_mobile));
        param.put("plate_code", StringUtil.removeNull(plate_code));
        param.put("eacrd_no", StringUtil.removeNull(eacrd_no));
        param.put("location_name", StringUtil.removeNull(location_name));
        param.put("trouble_time", StringUtil.removeNull(trouble_time));
        param.put("crossing_up", StringUtil.removeNull(crossing_up));
        param.put("crossing_down", StringUtil.removeNull(crossing_down));
        param.put("way_mtc", StringUtil.removeNull(way_mtc));
        param.put("way_etc", StringUtil.removeNull(way_etc));
        // lng and lat are doubles. removeNull converts them like the int fields, so their textual
        // form is whatever that helper produces.
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("trouble_id", StringUtil.removeNull(trouble_id));
        // Submitted through callFunction with text fields only. The deposit work sheet below, by
        // contrast, also carries files.
        baseDao.callFunction(param, response_listener, path_v3 + "addEtcBlackInfoWrokSheet", 1);
    }

    /**
     * 充值异常申请
     *
     * @param tokenServer
     * @param user_name
     * @param user_sex
     * @param user_mobile
     * @param plate_code
     * @param eacrd_no
     * @param location_name
     * @param trouble_time
     * @param direction_from
     * @param direction_end
     * @param deposite_failure_reason
     * @param deposite_bank
     * @param deposite_times
     * @param deposite_moneys
     * @param deposite_recharge_money
     * @param deposite_sucess_inmoney
     * @param lng
     * @param lat
     * @param trouble_id
     * @param photo_ids
     * @param files
     * @param response_listener
     */
    @Override
    public void addEtcDepositeWrokSheet(String tokenServer,
                                        String user_name,
                                        int user_sex,
                                        String user_mobile,
                                        String plate_code,
                                        String eacrd_no,
                                        String location_name,
                                        String trouble_time,
                                        String direction_from,
                                        String direction_end,
                                        String deposite_failure_reason,
                                        String deposite_bank,
                                        int deposite_times,
                                        String deposite_moneys,
                                        double deposite_recharge_money,
                                        double deposite_sucess_inmoney,
                                        double lng,
                                        double lat,
                                        String trouble_id,
                                        String photo_ids,
                                        Map<String, File> files,
                                        Response.Listener<String> response_listener) {
        // Twenty text fields; the first eight keys match the blacklist work sheet, followed by
        // deposit-specific ones.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("user_name", StringUtil.removeNull(user_name));
        param.put("user_sex", StringUtil.removeNull(user_sex));
        param.put("user_mobile", StringUtil.removeNull(user_mobile));
        param.put("plate_code", StringUtil.removeNull(plate_code));
        param.put("eacrd_no", StringUtil.removeNull(eacrd_no));
        param.put("location_name", StringUtil.removeNull(location_name));
        param.put("trouble_time", StringUtil.removeNull(trouble_time));
        param.put("direction_from", StringUtil.removeNull(direction_from));
        param.put("direction_end", StringUtil.removeNull(direction_end));
        param.put("deposite_failure_reason", StringUtil.removeNull(deposite_failure_reason));
        param.put("deposite_bank", StringUtil.removeNull(deposite_bank));
        // deposite_times is an int, deposite_moneys a String, and the two money amounts that
        // follow are doubles. All end up as Strings in the map.
        param.put("deposite_times", StringUtil.removeNull(deposite_times));
        param.put("deposite_moneys", StringUtil.removeNull(deposite_moneys));
        param.put("deposite_recharge_money", StringUtil.removeNull(deposite_recharge_money));
        param.put("deposite_sucess_inmoney", StringUtil.removeNull(deposite_sucess_inmoney));
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("trouble_id", StringUtil.removeNull(trouble_id));
        // photo_ids is one plain text field, separate from the files map sent with the upload.
        param.put("photo_ids", StringUtil.removeNull(photo_ids));
        // This method has no error-listener parameter, but callFunctionUploads2 needs one, so an
        // anonymous listener is built here.
        Response.ErrorListener error_listener = new Response.ErrorListener() {
            // The body is empty, so failures delivered to this listener cause no action in this
            // class or for the caller.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        // Multipart POST to SERVER_URL + "v3/etc/addEtcDepositeWrokSheet", with param as text
        // fields and files as uploads.
        baseDao.callFunctionUploads2(files, param, response_listener, error_listener,
                path_v3 + "addEtcDepositeWrokSheet", 1);
    }

    /**
     * 用户的工单列表
     *
     * @param tokenServer
     * @param status
     * @param type
     * @param pageNo
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void getUserEtcWrokSheetList(String tokenServer,
                                        int status,
                                        int type,
                                        int pageNo,
                                        int pageSize,
                                        Response.Listener<String> response_listener) {
        // status and type filter the list, and pageNo/pageSize page through it. All four ints are
        // converted by removeNull.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("status", StringUtil.removeNull(status));
        param.put("type", StringUtil.removeNull(type));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // This call passes the literal 0 as callFunctionGet's last argument, where the bill and
        // rate queries pass Request.Method.GET.
        baseDao.callFunctionGet(param, response_listener, path_v3 + "getUserEtcWrokSheetList", 0);
    }

    /**
     * 工单详情
     * @param tokenServer
     * @param trouble_id
     * @param response_listener
     */
    @Override
    public void getEtcWrokSheetDetail(String tokenServer,
                                      String trouble_id,
                                      Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // trouble_id uses the same key that the work-sheet creation methods send, so a value kept
        // from creation can select the sheet here.
        param.put("trouble_id", StringUtil.removeNull(trouble_id));
        // Read through callFunctionGet on the v3 prefix with no error listener.
        baseDao.callFunctionGet(param, response_listener, path_v3 + "getEtcWrokSheetDetail", 0);
    }

    /**
     * 获取服务区编码分页
     * @param highwayId
     * @param text
     * @param pageNumber
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void getServiceAreaPageByParam(String highwayId,
                                          String text,
                                          int pageNumber,
                                          int pageSize,
                                          Response.Listener<String> response_listener,
                                          Response.ErrorListener error_listener) {
        // highwayId narrows the search and text is the search term. pageNumber/pageSize page the
        // results.
        Map<String, String> param = new HashMap<String, String>();
        param.put("highwayId", StringUtil.removeNull(highwayId));
        param.put("text", StringUtil.removeNull(text));
        param.put("pageNumber", StringUtil.removeNull(pageNumber));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // Uses callFunction2, which unlike callFunction also takes the caller's error listener.
        // The URL uses the unversioned prefix.
        baseDao.callFunction2(param, response_listener, error_listener, path+"getServiceAreaPageByParam", 1);
    }

    /**
     * 获取服务站
     * @param qybm
     * @param lng
     * @param lat
     * @param pageNumber
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void getKfStationPage(String qybm,
                                 double lng,
                                 double lat,
                                 int pageNumber,
                                 int pageSize,
                                 Response.Listener<String> response_listener,
                                 Response.ErrorListener error_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // qybm is sent as given, and the double coordinates position the search. Paging uses
        // pageNumber/pageSize.
        param.put("qybm", StringUtil.removeNull(qybm));
        param.put("lng", StringUtil.removeNull(lng));
        param.put("lat", StringUtil.removeNull(lat));
        param.put("pageNumber", StringUtil.removeNull(pageNumber));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // callFunctionGet with the caller's error listener to SERVER_URL +
        // "v2/etc/getKfStationPage".
        baseDao.callFunctionGet(param, response_listener, error_listener, path_v2+"getKfStationPage", 0);
    }

    /**
     * 获取收费站编码分页
     * @param highwayId
     * @param text
     * @param pageNumber
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void getTollgatePageByParam(String highwayId,
                                       String text,
                                       int pageNumber,
                                       int pageSize,
                                       Response.Listener<String> response_listener) {
        // Same four keys as the service-area search, but sent through callFunction without any
        // error listener.
        Map<String, String> param = new HashMap<String, String>();
        param.put("highwayId", StringUtil.removeNull(highwayId));
        param.put("text", StringUtil.removeNull(text));
        param.put("pageNumber", StringUtil.removeNull(pageNumber));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // The URL is SERVER_URL + "etc/getTollgatePageByParam" on the unversioned prefix.
        baseDao.callFunction(param, response_listener, path+"getTollgatePageByParam", 1);
    }

    /**
     * 基站编码搜索
     * @param text
     * @param pageNumber
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void getBaseStationPageByParam(String text,
                                          int pageNumber,
                                          int pageSize,
                                          Response.Listener<String> response_listener) {
        // No highwayId here, only a search term and paging.
        Map<String, String> param = new HashMap<String, String>();
        param.put("text", StringUtil.removeNull(text));
        param.put("pageNumber", StringUtil.removeNull(pageNumber));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // Posted through callFunction to the unversioned prefix.
        baseDao.callFunction(param, response_listener, path+"getBaseStationPageByParam", 1);
    }

    /**
     * 获取申请etc车辆类型
     * @param response_listener
     */
    @Override
    public void getEtcApplyVechicleConfig(Response.Listener<String> response_listener){
        // The map stays empty because this request sends no parameters, yet callFunctionGet still
        // receives a map instance rather than null.
        Map<String, String> param = new HashMap<String, String>();
        // GET-style call to SERVER_URL + "v2/etc/getEtcApplyVechicleConfig".
        baseDao.callFunctionGet(param, response_listener, path_v2+"getEtcApplyVechicleConfig", 0);
    }

    /**
     * 获取手机号绑定所有车辆
     * @param tokenServer
     * @param response_listener
     */
    @Override
    public void listMyPhoneNumberBindCars(String tokenServer,
                                          Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Only tokenServer is sent; no phone number is passed from the client.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // Read through callFunctionGet on the v2 prefix with the literal 0.
        baseDao.callFunctionGet(param, response_listener, path_v2+"listMyPhoneNumberBindCars", 0);
    }

    /**
     * 获取申请人绑定的车辆中的ETC卡信息
     * @param tokenServer
     * @param cardvehplate
     * @param ecarno
     * @param response_listener
     */
    @Override
    public void getEtcAccountInfo(String tokenServer,
                                  String cardvehplate,
                                  String ecarno,
                                  Response.Listener<String> response_listener) {
        // The plate and card number, together with the token, pick the card to report on.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
        param.put("ecarno", StringUtil.removeNull(ecarno));
        // callFunctionGet to the v2 getEtcAccountInfo endpoint without an error listener.
        baseDao.callFunctionGet(param, response_listener, path_v2+"getEtcAccountInfo", 0);
    }

    /**
     * 保存ETC账户信息
     * @param tokenServer
     * @param etcAccountId
     * @param accountName
     * @param ownerType
     * @param emailAddr
     * @param faxNo
     * @param postCode
     * @param detailAddress
     * @param response_listener
     */
    @Override
    public void saveEtcAccountInfo(String tokenServer,
                                   String etcAccountId,
                                   String accountName,
                                   int ownerType,
                                   String emailAddr,
                                   String faxNo,
                                   String postCode,
                                   String detailAddress,
                                   Response.Listener<String> response_listener) {
        // Eight fields, of which ownerType is the only int. Contact fields are sent as given apart
        // from removeNull.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("etcAccountId", StringUtil.removeNull(etcAccountId));
        param.put("accountName", StringUtil.removeNull(accountName));
        param.put("ownerType", StringUtil.removeNull(ownerType));
        param.put("emailAddr", StringUtil.removeNull(emailAddr));
        param.put("faxNo", StringUtil.removeNull(faxNo));
        param.put("postCode", StringUtil.removeNull(postCode));
        param.put("detailAddress", StringUtil.removeNull(detailAddress));
        // Saved through callFunction to SERVER_URL + "v2/etc/saveEtcAccountInfo".
        baseDao.callFunction(param, response_listener, path_v2+"saveEtcAccountInfo", 1);
    }

    /**
     * 保存并开启小额免密
     * @param tokenServer
     * @param ecarno
     * @param password
     * @param isFirstOpen
     * @param smscode
     * @param response_listener
     */
    @Override
    public void saveMicroPayPassword(String tokenServer,
                                     String ecarno,
                                     String password,
                                     int isFirstOpen,
                                     String smscode,
                                     Response.Listener<String> response_listener) {
        // Card number, the chosen password, an int isFirstOpen flag and an SMS code go in one
        // request.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("ecarno", StringUtil.removeNull(ecarno));
        param.put("password", StringUtil.removeNull(password));
        param.put("isFirstOpen", StringUtil.removeNull(isFirstOpen));
        param.put("smscode", StringUtil.removeNull(smscode));
        // Posted through callFunction to the v2 saveMicroPayPassword endpoint.
        baseDao.callFunction(param, response_listener, path_v2+"saveMicroPayPassword", 1);
    }

    /**
     * 发送短信验证码
     * @param account_id
     * @param plateCode
     * @param phoneNumber
     * @param response_listener
     */
    @Override
    public void sendMessageCode(String account_id,
                                String plateCode,
                                String phoneNumber,
                                Response.Listener<String> response_listener) {
        // Account, plate and target phone number. validateEtcPlate later sends the same account_id
        // and plateCode keys together with an smscode.
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("plateCode", StringUtil.removeNull(plateCode));
        param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
        // Posted through callFunction to SERVER_URL + "v2/etc/sendMessageCode".
        baseDao.callFunction(param, response_listener, path_v2+"sendMessageCode", 1);
    }

    /**
     * 安徽ETC充值中第一个请求
     *
     * @param ECardNo
     * @param account_id
     */
    @Override
    public void deposit_ah_etc_unconsume(String ECardNo, String account_id, Response.Listener<String> response_listener) {
        // First recharge step. All three recharge steps below post to the same
        // HttpClientConfig.SERVER_URL_CZ, so the "type" value is what distinguishes them.
        Map<String, String> param = new HashMap<String, String>();
        // The literal operation name equals this method's name. deposit_ah_etc and
        // deposit_ah_etc_ack put their own literals under the same key.
        param.put("type", "deposit_ah_etc_unconsume");
        param.put("ECardNo", StringUtil.removeNull(ECardNo));
        param.put("account_id", StringUtil.removeNull(account_id));
        // No path is appended: the full request URL is SERVER_URL_CZ itself.
        baseDao.callFunction(param, response_listener, HttpClientConfig.SERVER_URL_CZ, 1);
    }

    /**
     * 获取ETC卡欠费卡额度
     * @param cardno
     * @param response_listener
     */
    @Override
    public void getEtcCardLimit(String cardno,
                                Response.Listener<String> response_listener){
        Map<String, String> param = new HashMap<>();
        // The diamond form of HashMap used above behaves the same as the explicit type arguments
        // elsewhere.
        param.put("cardno", StringUtil.removeNull(cardno));
        // GET-style call to SERVER_URL + "v2/etc/getEtcCardLimit" with the literal 0.
        baseDao.callFunctionGet(param, response_listener, path_v2+"getEtcCardLimit", 0);
    }

    /**
     * ETC充值
     * @param eCardNo
     * @param money
     * @param account_id
     * @param rechargeType
     * @param version
     * @param type
     * @param response_listener
     */
    @Override
    public void hzfPay4Etc(String eCardNo,
                           String money,
                           String account_id,
                           int rechargeType,
                           String version,
                           String type,
                           Response.Listener<String> response_listener) {
        // This payment request goes to HttpClientConfig.SERVER_URL_YL, a different base from the
        // SERVER_URL_CZ recharge steps.
        Map<String, String> param = new HashMap<String, String>();
        // Here type comes from the caller, unlike the fixed literals in the SERVER_URL_CZ methods,
        // and it is stored without removeNull.
        param.put("type", type);
        param.put("ECardNo", StringUtil.removeNull(eCardNo));
        // The money argument is sent under the key policyPrice.
        param.put("policyPrice", StringUtil.removeNull(money));
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("rechargeType", StringUtil.removeNull(rechargeType));
        // appType "0" and the device model are added without caller input; deposit_ah_etc adds the
        // same two fields.
        param.put("appType", "0");
        param.put("model", Build.MODEL);
        // version is stored as passed, without removeNull.
        param.put("version", version);
        // Posted through callFunction directly to SERVER_URL_YL.
        baseDao.callFunction(param, response_listener, HttpClientConfig.SERVER_URL_YL, 1);
    }

    /**
     * 安徽ETC充值确认
     * @param tradeNo
     * @param eCardNo
     * @param money
     * @param oprStatus
     * @param accountId
     * @param response_listener
     */
    @Override
    public void deposit_ah_etc_ack(String tradeNo,
                                   String eCardNo,
                                   String money,
                                   int oprStatus,
                                   String accountId,
                                   Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The confirmation step on SERVER_URL_CZ uses the type literal deposit_ah_etc_ack.
        param.put("type", "deposit_ah_etc_ack");
        // These keys start with capitals (TradeNo, ECardNo, OprStatus) and must keep that exact
        // case.
        param.put("TradeNo", StringUtil.removeNull(tradeNo));
        param.put("ECardNo", StringUtil.removeNull(eCardNo));
        // The money argument travels as lastCardBalance, and oprStatus is an int converted by
        // removeNull.
        param.put("lastCardBalance", StringUtil.removeNull(money));
        param.put("OprStatus", StringUtil.removeNull(oprStatus));
        param.put("account_id", StringUtil.removeNull(accountId));
        // Same base URL as the other SERVER_URL_CZ steps, through callFunction.
        baseDao.callFunction(param, response_listener, HttpClientConfig.SERVER_URL_CZ, 1);
    }

    /**
     * 上报卡余额
     * @param cardno
     * @param money
     * @param plateCode
     * @param response_listener
     */
    @Override
    public void postCardBalance(String cardno,
                                String money,
                                String plateCode,
                                Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The card number and balance are reported under the keys cardno and cardBalance.
        param.put("cardno", StringUtil.removeNull(cardno));
        param.put("cardBalance", StringUtil.removeNull(money));
        param.put("plateCode", StringUtil.removeNull(plateCode));
        // Unlike the recharge steps, this report goes to the v2 prefix on SERVER_URL.
        baseDao.callFunction(param, response_listener, path_v2+"postCardBalance", 1);
    }

    /**
     * Main recharge request on SERVER_URL_CZ with type "deposit_ah_etc". All money and ID values
     * arrive here already as Strings, and the fixed appType and device model are added as in
     * hzfPay4Etc.
     */
    @Override
    public void deposit_ah_etc(String mac1,
                               String ECardNo,
                               String CardBalance,
                               String IncMoney,
                               String account_id,
                               String ECardId,
                               String rechargeType,
                               String version,
                               Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("type", "deposit_ah_etc");
        // The key TacStr holds the value named mac1 here, so renaming the Java parameter must
        // leave the key string unchanged.
        param.put("TacStr", StringUtil.removeNull(mac1));
        param.put("ECardNo", StringUtil.removeNull(ECardNo));
        param.put("IncMoney", StringUtil.removeNull(IncMoney));
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("ECardId", StringUtil.removeNull(ECardId));
        param.put("rechargeType", StringUtil.removeNull(rechargeType));
        param.put("appType", "0");
        param.put("model", Build.MODEL);
        // Posted through callFunction to SERVER_URL_CZ with no path suffix.
        baseDao.callFunction(param, response_listener, HttpClientConfig.SERVER_URL_CZ, 1);
    }

    /**
     * 我的车辆
     * @param tokenServer
     * @param isValidate
     * @param eacrdType
     * @param pageNo
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void listMyBindCars(String tokenServer,
                               int isValidate,
                               int eacrdType,
                               int pageNo,
                               int pageSize,
                               Response.Listener<String> response_listener) {
        // Same delegation pattern as the short getMyEtcMonthBill: it supplies
        // baseDao.errorListener and forwards all other arguments unchanged.
        listMyBindCars(tokenServer, isValidate, eacrdType, pageNo, pageSize, response_listener, baseDao.errorListener);
    }

    /**
     * Full form: isValidate and eacrdType filter the bound cars, and pageNo/pageSize page them.
     * The request goes through callFunctionGet with the caller's error listener to SERVER_URL +
     * "v2/etc/listMyBindCars".
     */
    @Override
    public void listMyBindCars(String tokenServer, int isValidate, int eacrdType, int pageNo, int pageSize,
                               Response.Listener<String> response_listener,
                               Response.ErrorListener error_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("isValidate", StringUtil.removeNull(isValidate));
        param.put("eacrdType", StringUtil.removeNull(eacrdType));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        baseDao.callFunctionGet(param, response_listener, error_listener, path_v2+"listMyBindCars", 0);
    }

    /**
     * 查询可开票通行记录
     * @param tokenServer
     * @param cardvehplate
     * @param printMode
     * @param printStartDate
     * @param printEndDate
     * @param response_listener
     */
    @Override
    public void queryPrintableInvoice(String tokenServer,
                                      String cardvehplate,
                                      int printMode,
                                      String printStartDate,
                                      String printEndDate,
                                      Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // printMode and the start/end date strings bound the query. Dates are not reformatted
        // here, so their format is whatever the caller passes.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
        param.put("printMode", StringUtil.removeNull(printMode));
        param.put("printStartDate", StringUtil.removeNull(printStartDate));
        param.put("printEndDate", StringUtil.removeNull(printEndDate));
        // The URL becomes SERVER_URL + "v1/etc/invoice/queryPrintableInvoice".
        baseDao.callFunctionGet(param, response_listener, invoice_path1+"queryPrintableInvoice", 0);
    }

    /**
     * 申请详情保存
     * @param tokenServer
     * @param applyId
     * @param cardvehplate
     * @param printMode
     * @param printStartDate
     * @param printEndDate
     * @param totalInvoicePrice
     * @param totalInvoiceCnt
     * @param idcardpic1
     * @param idcardpic2
     * @param introductionletterpic
     * @param recipients
     * @param mobile
     * @param area
     * @param mailingaddress
     * @param response_listener
     */
    @Override
    public void saveApplyDetail(String tokenServer,
                                String applyId,
                                String cardvehplate,
                                int printMode,
                                String printStartDate,
                                String printEndDate,
                                int totalInvoicePrice,
                                int totalInvoiceCnt,
                                String idcardpic1,
                                String idcardpic2,
                                String introductionletterpic,
                                String recipients,
                                String mobile,
                                String area,
                                String mailingaddress,
                                Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Repeats the plate, printMode and date range from queryPrintableInvoice, together with
        // totals, picture references and mailing details.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
        param.put("printMode", StringUtil.removeNull(printMode));
        param.put("printStartDate", StringUtil.removeNull(printStartDate));
        param.put("printEndDate", StringUtil.removeNull(printEndDate));
        // totalInvoicePrice and totalInvoiceCnt are ints. The picture fields that follow are
        // Strings, not File objects, so no upload happens in this call.
        param.put("totalInvoicePrice", StringUtil.removeNull(totalInvoicePrice));
        param.put("totalInvoiceCnt", StringUtil.removeNull(totalInvoiceCnt));
        param.put("idcardpic1", StringUtil.removeNull(idcardpic1));
        param.put("idcardpic2", StringUtil.removeNull(idcardpic2));
        param.put("introductionletterpic", StringUtil.removeNull(introductionletterpic));
        param.put("recipients", StringUtil.removeNull(recipients));
        param.put("mobile", StringUtil.removeNull(mobile));
        param.put("area", StringUtil.removeNull(area));
        param.put("mailingaddress", StringUtil.removeNull(mailingaddress));
        // customFrom is fixed to "APP" for every save made through this method.
        param.put("customFrom", "APP");
        // Posted through callFunction to the invoice prefix.
        baseDao.callFunction(param, response_listener, invoice_path1+"saveApplyDetail", 1);
    }

    /**
     * 获取申请详情
     * @param tokenServer
     * @param applyId
     * @param totalInvoiceCnt
     * @param response_listener
     */
    @Override
    public void getApplyDetail(String tokenServer,
                               String applyId,
                               int totalInvoiceCnt,
                               Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        // totalInvoiceCnt accompanies applyId in the detail query.
        param.put("totalInvoiceCnt", StringUtil.removeNull(totalInvoiceCnt));
        // GET-style call to SERVER_URL + "v1/etc/invoice/getApplyDetail".
        baseDao.callFunctionGet(param, response_listener, invoice_path1+"getApplyDetail", 0);
    }

    /**
     * 收票记录
     * @param tokenServer
     * @param pageNo
     * @param pageSize
     * @param response_listener
     */
    @Override
    public void listApplyItems(String tokenServer,
                               int pageNo,
                               int pageSize,
                               Response.Listener<String> response_listener,
                               Response.ErrorListener error_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // The receipt-record list passes the caller's error listener, unlike the other invoice
        // calls.
        baseDao.callFunctionGet(param, response_listener, error_listener, invoice_path1+"listApplyItems", 0);
    }

    /**
     * 删除申请记录
     * @param tokenServer
     * @param applyId
     * @param response_listener
     */
    @Override
    public void deleteApply(String tokenServer,
                            String applyId,
                            Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        // Deletion goes through callFunction, while the detail read uses callFunctionGet.
        baseDao.callFunction(param, response_listener, invoice_path1+"deleteApply", 1);
    }

    /**
     * 验证车牌
     * @param account_id
     * @param plateCode
     * @param smscode
     * @param response_listener
     */
    @Override
    public void validateEtcPlate(String account_id,
                                 String plateCode,
                                 String smscode,
                                 Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("account_id", StringUtil.removeNull(account_id));
        param.put("plateCode", StringUtil.removeNull(plateCode));
        // The smscode key is lowercase here, matching saveMicroPayPassword and closeMicroPay.
        param.put("smscode", StringUtil.removeNull(smscode));
        // Posted through callFunction to SERVER_URL + "v2/etc/validateEtcPlate".
        baseDao.callFunction(param, response_listener, path_v2+"validateEtcPlate", 1);
    }

    /**
     * 获取支付页面跳转url
     * @param tokenServer
     * @param applyId
     * @param response_listener
     */
    @Override
    public void getOrderPayPage(String tokenServer,
                                String applyId,
                                Response.Listener<String> response_listener){
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        // Three values not supplied by the caller are added: a fixed appType "0", the app version
        // and a fixed fromWhere.
        param.put("appType", "0");
        // MyApplication.version is read at call time, so the request carries whatever that field
        // holds when the payment page is requested.
        param.put("version", MyApplication.version);
        // fromWhere "APP" is the same value saveApplyDetail sends under a different key,
        // customFrom.
        param.put("fromWhere", "APP");
        // GET-style call to SERVER_URL + "v1/etc/invoice/getOrderPayPage".
        baseDao.callFunctionGet(param, response_listener, invoice_path1+"getOrderPayPage", 0);
    }

    /**
     * 获取ETC卡补办要求详情
     * @param tokenServer
     * @param ecardNo
     * @param response_listener
     */
    @Override
    public void getEtcCardReissueInfo(String tokenServer,
                                      String ecardNo,
                                      Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("ecardNo", StringUtil.removeNull(ecardNo));
        // Read through callFunctionGet on the v3 prefix.
        baseDao.callFunctionGet(param, response_listener, path_v3+"getEtcCardReissueInfo", 0);
    }

    /**
     * 挂失申请
     * @param tokenServer
     * @param ecardNo
     * @param smsCode
     * @param reissueReason
     * @param certifiNo
     * @param certifiPath
     * @param response_listener
     */
    @Override
    public void reporCardApply(String tokenServer,
                               String ecardNo,
                               String smsCode,
                               String reissueReason,
                               String certifiNo,
                               String certifiPath,
                               Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // Six fields. certifiPath is a String, so no file is uploaded in this call.
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("ecardNo", StringUtil.removeNull(ecardNo));
        // The key here is smsCode with a capital C, unlike smscode in the micro-pay and
        // plate-validation calls.
        param.put("smsCode", StringUtil.removeNull(smsCode));
        param.put("reissueReason", StringUtil.removeNull(reissueReason));
        param.put("certifiNo", StringUtil.removeNull(certifiNo));
        param.put("certifiPath", StringUtil.removeNull(certifiPath));
        // Posted through callFunction to SERVER_URL + "v3/etc/reporCardApply".
        baseDao.callFunction(param, response_listener, path_v3+"reporCardApply", 1);
    }

    /**
     * 补卡申请
     * @param tokenServer
     * @param ecardNo
     * @param smsCode
     * @param recipients
     * @param mobile
     * @param area
     * @param mailingaddress
     * @param response_listener
     */
    @Override
    public void reissueCardApply(String tokenServer,
                                 String ecardNo,
                                 String smsCode,
                                 String recipients,
                                 String mobile,
                                 String area,
                                 String mailingaddress,
                                 Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("ecardNo", StringUtil.removeNull(ecardNo));
        param.put("smsCode", StringUtil.removeNull(smsCode));
        // The mailing fields reuse the key names of saveApplyDetail: recipients, mobile, area and
        // mailingaddress.
        param.put("recipients", StringUtil.removeNull(recipients));
        param.put("mobile", StringUtil.removeNull(mobile));
        param.put("area", StringUtil.removeNull(area));
        param.put("mailingaddress", StringUtil.removeNull(mailingaddress));
        // Posted through callFunction to the v3 reissueCardApply endpoint.
        baseDao.callFunction(param, response_listener, path_v3+"reissueCardApply", 1);
    }

    /**
     * 发送短信验证码
     * @param tokenServer
     * @param ecardNo
     * @param response_listener
     */
    @Override
    public void sendSmsCodeByCardNo(String tokenServer,
                                    String ecardNo,
                                    Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // Only the token and card number are sent. The reissue and loss-report calls above carry
        // an smsCode field alongside the same ecardNo key.
        param.put("ecardNo", StringUtil.removeNull(ecardNo));
        // Posted through callFunction to SERVER_URL + "v3/etc/sendSmsCodeByCardNo".
        baseDao.callFunction(param, response_listener, path_v3+"sendSmsCodeByCardNo", 1);
    }

    /**
     * 关闭小额免密
     * @param tokenServer
     * @param ecardNo
     * @param smscode
     * @param response_listener
     */
    @Override
    public void closeMicroPay(String tokenServer,
                              String ecardNo,
                              String smscode,
                              Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("ecardNo", StringUtil.removeNull(ecardNo));
        // This endpoint uses the lowercase smscode key together with the ecardNo key.
        param.put("smscode", StringUtil.removeNull(smscode));
        // Posted through callFunction to the v2 prefix, not v3 like the card reissue calls.
        baseDao.callFunction(param, response_listener, path_v2+"closeMicroPay", 1);
    }

    /**
     * ETC 激活回馈
     * @param tokenServer
     * @param applyId
     * @param isSuccess
     * @param response_listener
     */
    @Override
    public void activityObuAck(String tokenServer,
                               String applyId,
                               int isSuccess,
                               Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        // isSuccess is an int converted by removeNull.
        param.put("isSuccess", StringUtil.removeNull(isSuccess));
        // Although it reports back an outcome, it goes through callFunctionGet with the literal 0.
        baseDao.callFunctionGet(param, response_listener, path_v3+"activityObuAck", 0);
    }

    /**
     * ETC 激活申请
     * @param tokenServer
     * @param applyId
     * @param obuId
     * @param obuType
     * @param userName
     * @param mobile
     * @param certifiNo
     * @param certifiPic1
     * @param certifiPic2
     * @param cardvehplate
     * @param vehiclevin
     * @param vehiclemodel
     * @param ecardNo
     * @param drivinglicensepic1
     * @param drivinglicensepic2
     * @param drivinglicensepic3
     * @param drivinglicensepic4
     * @param response_listener
     */
    @Override
    public void activityObuApply(String tokenServer,
                                 String applyId,
                                 String obuId,
                                 int obuType,
                                 String userName,
                                 String mobile,
                                 String certifiNo,
                                 String certifiPic1,
                                 String certifiPic2,
                                 String cardvehplate,
                                 String vehiclevin,
                                 String vehiclemodel,
                                 String ecardNo,
                                 String drivinglicensepic1,
                                 String drivinglicensepic2,
                                 String drivinglicensepic3,
                                 String drivinglicensepic4,
                                 Response.Listener<String> response_listener) {
        // Seventeen fields, all Strings except the int obuType. The certificate and
        // driving-licence pictures are string references, and no files are attached.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("obuId", StringUtil.removeNull(obuId));
        param.put("obuType", StringUtil.removeNull(obuType));
        param.put("userName", StringUtil.removeNull(userName));
        param.put("mobile", StringUtil.removeNull(mobile));
        param.put("certifiNo", StringUtil.removeNull(certifiNo));
        param.put("certifiPic1", StringUtil.removeNull(certifiPic1));
        param.put("certifiPic2", StringUtil.removeNull(certifiPic2));
        param.put("cardvehplate", StringUtil.removeNull(cardvehplate));
        param.put("vehiclevin", StringUtil.removeNull(vehiclevin));
        param.put("vehiclemodel", StringUtil.removeNull(vehiclemodel));
        param.put("ecardNo", StringUtil.removeNull(ecardNo));
        param.put("drivinglicensepic1", StringUtil.removeNull(drivinglicensepic1));
        param.put("drivinglicensepic2", StringUtil.removeNull(drivinglicensepic2));
        param.put("drivinglicensepic3", StringUtil.removeNull(drivinglicensepic3));
        param.put("drivinglicensepic4", StringUtil.removeNull(drivinglicensepic4));
        // Posted through callFunction to SERVER_URL + "v3/etc/activityObuApply".
        baseDao.callFunction(param, response_listener, path_v3+"activityObuApply", 1);
    }

    /**
     * 获取ETC激活详情
     * @param tokenServer
     * @param applyId
     * @param response_listener
     */
    @Override
    public void getObuActivateApplyDetail(String tokenServer,
                                          String applyId,
                                          Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        // Read through callFunctionGet on the v3 prefix, keyed by the applyId that
        // activityObuApply sends.
        baseDao.callFunctionGet(param, response_listener, path_v3+"getObuActivateApplyDetail", 0);
    }

    /**
     * Sends cmd, factor and random with the token and applyId, and returns the server's answer
     * only through the response listener. The three values pass through removeNull like the rest
     * and are not altered here, so the caller must supply them in the form the server expects.
     */
    @Override
    public void getObuActivityMac(String tokenServer,
                                  String applyId,
                                  String cmd,
                                  String factor,
                                  String random,
                                  Response.Listener<String> response_listener){
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("cmd", StringUtil.removeNull(cmd));
        param.put("factor", StringUtil.removeNull(factor));
        param.put("random", StringUtil.removeNull(random));
        // GET-style call to SERVER_URL + "v3/etc/getObuActivityMac" without an error listener.
        baseDao.callFunctionGet(param, response_listener, path_v3+"getObuActivityMac", 0);
    }

    /**
     * 获取申请详情
     * @param tokenServer
     * @param id
     * @param response_listener
     */
    @Override
    public void getMyApplyDetail(String tokenServer,
                                 String id,
                                 Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        // The key here is id rather than applyId.
        param.put("id", StringUtil.removeNull(id));
        baseDao.callFunctionGet(param, response_listener, path_v3+"getMyApplyDetail", 0);
    }

    /**
     * 取消申请
     * @param tokenServer
     * @param id
     * @param response_listener
     */
    @Override
    public void cancelMyEtcApply(String tokenServer,
                                 String id,
                                 Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", StringUtil.removeNull(tokenServer));
        param.put("id", StringUtil.removeNull(id));
        // Cancellation goes through callFunctionGet, the same as the detail read above, with the
        // literal 0.
        baseDao.callFunctionGet(param, response_listener, path_v3+"cancelMyEtcApply", 0);
    }

    /**
     * 高速公路列表
     * @param xzqh 行政区划代码
     * @param keyword 道路名称关键字
     */
    @Override
    public void getHighwayPageByParam(String xzqh,
                                      String keyword,
                                      int pageNumber,
                                      int pageSize,
                                      Response.Listener<String> response_listener) {
        Map<String, String> param = new HashMap<String, String>();
        // The region code and road-name keyword filter the list, and pageNumber/pageSize page it.
        param.put("xzqh", StringUtil.removeNull(xzqh));
        param.put("keyword", StringUtil.removeNull(keyword));
        param.put("pageNumber", StringUtil.removeNull(pageNumber));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        // Uses the unversioned prefix: SERVER_URL + "etc/getHighwayPageByParam".
        baseDao.callFunctionGet(param, response_listener, path + "getHighwayPageByParam", 0);
    }
}
