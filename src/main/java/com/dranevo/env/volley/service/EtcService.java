/*
 * Declares the ETC-related server calls: card applications and document uploads, payments and
 * deposits, bound cars and monthly bills, work orders, card reissue and OBU activation. Each
 * method returns void and hands the server's reply to a Volley Response.Listener as a String,
 * which the caller then parses. Most calls take a token first. Eight also take a
 * Response.ErrorListener. applyCardImg and addEtcDepositeWrokSheet carry files as a Map<String,
 * File>. Two names are overloaded, getMyEtcMonthBill and listMyBindCars, and each pair differs
 * only by that ErrorListener.
 */
package com.dranevo.env.volley.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

/*
 * etc服务
 */
public interface EtcService {
    /**
     * ETC支付
     */
    void hzfPay4Etc(String token, String userId, String orderId, int payType, String money,
                    String password, Response.Listener<String> listener);

    /**
     * 上传相关资料
     */
    void applyCardImg(String token, Map<String, File> params,
                      Response.Listener<String> listener,
                      Response.ErrorListener errorListener);

    /**
     * 设置微支付密码
     */
    void saveMicroPayPassword(String token, String userId, String mobile, int type,
                              String pwd, Response.Listener<String> listener);

    /***
     * 获取我的申请信息列表
     */
    void getMyApplyInfo(String token, int pageNo, int pageSize,
                        Response.Listener<String> listener, Response.ErrorListener errorListener);

    /***
     * 获取我的申请信息详情
     */
    void getMyApplyDetail(String token, String id,
                          Response.Listener<String> listener);

    /***
     * 删除申请单
     */
    void deleteApply(String token, String id, Response.Listener<String> listener);

    /***
     * 取消申请单
     */
    void cancelMyEtcApply(String token, String id,
                          Response.Listener<String> listener);

    /***
     * 获取我的车辆列表
     */
    void getMyVehicleList(String token, Response.Listener<String> listener,
                          Response.ErrorListener errorListener);

    /*
     * 校验车牌
     */
    void validateEtcPlate(String token, String plateNo, String type,
                          Response.Listener<String> listener);

    /***
     * 是否支持NFC
     */
    void isNfcSupport(Response.Listener<String> listener);

    /**
     * 获取圈存资讯
     *
     * @param token
     */
    void getEtcCardLimit(String token, Response.Listener<String> listener);

    /**
     * etc申请
     */
    void saveApplyDetail(String token, String id, String userId, int vehicleType,
                         String userName, String idCard, int plateColor, int cardType, String plateNo,
                         String mobile, String provice, String city, String area,
                         String carType, String customerSign,
                         Response.Listener<String> listener);

    // etc板块
    void getServiceAreaPageByParam(String token, String pageNo, int currentPage,
                                   int itemPerPage, Response.Listener<String> listener,
                                   Response.ErrorListener errorListener);

    /**
     * Takes neither a token nor any query argument, and its signature offers no error callback, so
     * the listener is the only way a caller hears back.
     */
    void getEtcApplyVechicleConfig(Response.Listener<String> listener);

    /**
     * Paged by currentPage and itemPerPage; it is one of the few calls in this interface that lets
     * the caller react to a failed page load through an ErrorListener.
     */
    void listApplyItems(String token, int currentPage, int itemPerPage,
                        Response.Listener<String> listener, Response.ErrorListener errorListener);

    /**
     * Needs only the token; whatever the request returns reaches the listener as a raw String.
     */
    void syncEtcInfo(String token, Response.Listener<String> listener);

    /**
     * phone and category are passed as Strings next to the token; the signature has no failure
     * callback.
     */
    void getEtcAccountInfo(String token, String phone, String category,
                           Response.Listener<String> listener);

    /**
     * Identifies the card by both plateNo and cardNo at once, rather than by either one alone.
     */
    void getMyEtcMonthStatistic(String token, String plateNo, String cardNo,
                                Response.Listener<String> listener);

    /**
     * Takes two separate identifiers, id and id1, with status as an int and plateColor as a
     * String, whereas saveApplyDetail passes plateColor as an int, so values must be converted to
     * match each call.
     */
    void saveEtcAccountInfo(String token, String id, String userName,
                            int status, String id1, String type, String plateNo, String plateColor,
                            Response.Listener<String> listener);

    /**
     * Variant without an ErrorListener; a caller that must handle a failed bill load uses the
     * overload below.
     */
    void getMyEtcMonthBill(String token, String plateNo, String cardNo, int type,
                           int currentPage, int itemPerPage, Response.Listener<String> listener);

    /**
     * Same arguments as the overload above, in the same order, with an ErrorListener added at the
     * end.
     */
    void getMyEtcMonthBill(String token, String plateNo, String cardNo, int type, int currentPage,
                           int itemPerPage, Response.Listener<String> listener, Response.ErrorListener errorListener);

    /**
     * Position goes in as lat and lng doubles, in that order, together with the paging arguments;
     * note that getHighwayPageByParam and others order or type coordinates differently.
     */
    void getKfStationPage(String token, double lat, double lng, int currentPage,
                          int itemPerPage, Response.Listener<String> listener,
                          Response.ErrorListener errorListener);

    // etc工单
    void getTollgatePageByParam(String token, String pageNo, int currentPage, int itemPerPage,
                                Response.Listener<String> listener);

    /**
     * Paged by currentPage and itemPerPage only, without the extra pageNo String that
     * getTollgatePageByParam and getServiceAreaPageByParam also take.
     */
    void getBaseStationPageByParam(String token, int currentPage, int itemPerPage,
                                   Response.Listener<String> listener);

    /**
     * Looks cars up by the plateNo String alone, alongside the token.
     */
    void getCarListByParam(String token, String plateNo,
                           Response.Listener<String> listener);

    /**
     * Variant without an ErrorListener; type and status are ints passed ahead of the paging
     * arguments.
     */
    void listMyBindCars(String token, int type, int status,
                        int currentPage, int itemPerPage, Response.Listener<String> listener);

    /**
     * Same arguments as the overload above with an ErrorListener appended, so existing callers of
     * either form stay source-compatible.
     */
    void listMyBindCars(String token, int type, int status, int currentPage, int itemPerPage,
                        Response.Listener<String> listener, Response.ErrorListener errorListener);

    /**
     * Takes no paging or filter arguments, only the token.
     */
    void listMyPhoneNumberBindCars(String token, Response.Listener<String> listener);

    /**
     * Sends the plate, card, contact and position details in one call, with plateColor, cardType,
     * vehicleType and sourceType as ints and lat, lng as doubles; the signature has no error
     * callback for a failed submission.
     */
    void addEtcBlackInfoWrokSheet(String token, String userId, int type,
                                  String plateNo, String cardNo, String mobile, String contacts, String address,
                                  int plateColor, int cardType, int vehicleType, int sourceType,
                                  double lat, double lng, String content,
                                  Response.Listener<String> listener);

    /**
     * Besides its text fields it sends depositMoney and balance as doubles and a Map of Files in
     * params, so it and applyCardImg are the two calls here that carry files.
     */
    void addEtcDepositeWrokSheet(String token, String userId,
                                 int type, String plateNo, String cardNo, String mobile, String contacts,
                                 String address, String bankName, String bankCardNo, String accountName, String remark,
                                 int cardType, String depositTime, double depositMoney, double balance, double lat,
                                 double lng, String content, String referenceIds,
                                 Map<String, File> params, Response.Listener<String> listener);

    /**
     * Paged by pageNo and pageSize rather than the currentPage and itemPerPage pair that most list
     * calls here use.
     */
    void getUserEtcWrokSheetList(String token, int type, int status,
                                 int pageNo, int pageSize, Response.Listener<String> listener);

    /**
     * Fetches a single record by its id String.
     */
    void getEtcWrokSheetDetail(String token, String id,
                               Response.Listener<String> listener);

    /**
     * Fetches a single record by its id String, like getEtcWrokSheetDetail.
     */
    void getObuActivateApplyDetail(String token, String id,
                                   Response.Listener<String> listener);

    /**
     * Keyed by cardNo rather than by a mobile number, unlike sendMessageCode further down.
     */
    void sendSmsCodeByCardNo(String token, String cardNo,
                             Response.Listener<String> listener);

    /**
     * archrecord is an int, and the date range is passed as two Strings, beginDate and endDate,
     * with no format enforced by the signature.
     */
    void queryPrintableInvoice(String token, String genCardNo,
                               int archrecord, String beginDate, String endDate,
                               Response.Listener<String> listener);

    /**
     * Passes genCardNo and a reqID String together with the token.
     */
    void postCardBalance(String token, String genCardNo,
                         String reqID, Response.Listener<String> listener);

    // 闸道预入账
    void deposit_ah_etc(String token, String userId,
                        String mobile, String obuNo, String cardType, String tradeMoney,
                        String thirdTradeNo, String ph, Response.Listener<String> listener);

    /**
     * Shares the thirdTradeNo and ph parameter names with deposit_ah_etc above, and adds an int
     * type and a second String ph2.
     */
    void deposit_ah_etc_ack(String token, String ph, String thirdTradeNo,
                            int type, String ph2, Response.Listener<String> listener);

    /**
     * Takes only the token and userId; no trade number is passed.
     */
    void deposit_ah_etc_unconsume(String token, String userId,
                                  Response.Listener<String> listener);

    /**
     * Needs only the token.
     */
    void blackInfo(String token, Response.Listener<String> listener);

    /**
     * Keyed by the obuuuid String.
     */
    void getEtcCardReissueInfo(String token, String obuuuid,
                               Response.Listener<String> listener);

    /**
     * Keyed by orderId.
     */
    void getOrderPayPage(String token, String orderId,
                         Response.Listener<String> listener);

    /**
     * userId, vehplate and both type ids are ints here, whereas other methods in this interface
     * pass userId and plates as Strings.
     */
    void calcEtcRate(String token, String bankCardNo, int userId,
                     String mobile, int typeId, int vehplate, int typeId2,
                     Response.Listener<String> listener);

    /**
     * Sends the mobile with a code String, alongside the card and plate fields.
     */
    void reissueCardApply(String token, String mobile, String code,
                          String cardNo, String cardName, String cardCard, String vehplate,
                          Response.Listener<String> listener);

    /**
     * Both type and mobile are Strings, so the value of type is not checked by the compiler.
     */
    void sendMessageCode(String token, String type, String mobile,
                         Response.Listener<String> listener);

    /**
     * Passes a message String together with the mobile, plate and card fields.
     */
    void reporCardApply(String token, String message, String mobile,
                        String vehplate, String cardNo, String cardName,
                        Response.Listener<String> listener);

    /**
     * Identified by plateNo and mallNo together.
     */
    void closeMicroPay(String token, String plateNo, String mallNo,
                       Response.Listener<String> listener);

    /**
     * The id String is qualified by an int type.
     */
    void getApplyDetail(String token, String id, int type,
                        Response.Listener<String> listener);

    // 车辆ETC绑定申请
    void activityObuApply(String tokenServer, String applyId, String obuId, int obuType,
                          String userName, String mobile, String certifiNo, String certifiPic1,
                          String certifiPic2, String cardvehplate, String vehiclevin, String vehiclemodel,
                          String ecardNo, String drivinglicensepic1, String drivinglicensepic2,
                          String drivinglicensepic3, String drivinglicensepic4,
                          Response.Listener<String> listener);

    // 车辆ETC绑定失败确认
    void activityObuAck(String token, String plateNo, int plateColor,
                        Response.Listener<String> listener);

    // 车辆ETC基础信息查询
    void getObuActivityMac(String token, String plateNo, String cardNo,
                           String key, String deposit, Response.Listener<String> listener);

    // 高速公路列表
    void getHighwayPageByParam(String xzqh, String keyword, int pageNumber, int pageSize,
                               Response.Listener<String> listener);
}
