/*
 * Declares the account, wallet, vehicle binding, insurance, comment, subscription, push message,
 * configuration and sharing calls. Each method returns void and hands the server's reply to a
 * Volley Response.Listener as a String, which the caller then parses. Only a minority also take an
 * ErrorListener. Authentication arrives under different names: some calls take token, some take
 * updateToken, and deleteComment and getModuleDetail take both, so callers must pass the right one
 * in the right position. AccountLogin4Wx takes a WXLogin bean. uploadFile carries files as a
 * Map<String, File>, with requestType, updateToken and phoneNumber next to it.
 */
package com.dranevo.env.volley.service;

import com.android.volley.Response;
import com.dranevo.env.bean.WXLogin;

import java.io.File;
import java.util.Map;

/*
 * 系统
 */
public interface SysService {

    // 获取验证码
    void getCaptchaSms(String imei, String vehplate, String token,
                       Response.Listener<String> listener);

    // 获取系统最新客户端参数
    void getConfigValue(Response.Listener<String> listener);

    /**
     * 账号注册
     */
    void AccountRegister(String smsCode, String account_name,
                         String account_password, String deviceId,
                         Response.Listener<String> listener);

    /**
     * 账号登录
     */
    void AccountLogin(String token, String accountName, String password,
                      String deviceId, Response.Listener<String> listener,
                      Response.ErrorListener errorListener);

    /**
     * 匿名账户登录
     */
    void AccountAnonymousLogin(String deviceId, Response.Listener<String> listener,
                               Response.ErrorListener errorListener);

    /**
     * 修改密码
     */
    void updatePassword(String token, String oldPassword, String NewPassword,
                        Response.Listener<String> listener);

    /**
     * 设置密码
     */
    void setpassword(String updateToken, String smsCode, String account_name,
                     String account_password, Response.Listener<String> listener);

    /**
     * 修改手机号
     */
    void AccountPNumUpdate(String token, String account_password, String newPNum,
                           Response.Listener<String> listener);

    /**
     * 微信登录
     */
    void AccountLogin4Wx(WXLogin wxLogin, Response.Listener<String> listener);

    /**
     * 账户登录密码验证
     */
    void AccountPsdValidate(String token, String oldPassword,
                            Response.Listener<String> listener);

    /**
     * 获取钱包信息
     */
    void getWalletInfo(String updateToken, Response.Listener<String> listener);

    /**
     * 获取钱包账单
     */
    void getWalletBill(String updateToken, Response.Listener<String> listener);

    /**
     * 提现
     */
    void withdrawCash(String updateToken, String cash,
                      Response.Listener<String> listener);

    /**
     * 获取车辆配置
     */
    void getVehicleConfig(Response.Listener<String> listener);

    /**
     * 绑定车辆至账号
     */
    void bindVehicle(String updateToken, String vehplate, String vehplateType,
                     String engineNo, String name, String frameNo, String imei,
                     String mobile, String vehicleType, String deviceId, String cardcard,
                     String cardNo, Response.Listener<String> listener);

    /**
     * 获取系统参数
     */
    void getPropertiesByKey(String updateToken, Response.Listener<String> listener);

    /**
     * 绑定手机注册获取验证码
     */
    void getSmscode(String phoneNumber, Response.Listener<String> listener);

    /**
     * 获取轮播图列表
     */
    void getPageCarouselList(String updateToken,
                             Response.Listener<String> listener);

    /**
     * Overload of getPageCarouselList that adds an ErrorListener; the one above gives no failure
     * callback, so a caller that must react to a failed load, for example to show a placeholder,
     * should use this variant.
     */
    void getPageCarouselList(String updateToken, Response.Listener<String> listener,
                             Response.ErrorListener errorListener);

    // 获取附近的救援电话
    void getRescuePhone(double lat, double lng, int currentPage,
                        int itemPerPage, Response.Listener<String> listener,
                        Response.ErrorListener errorListener);

    // 获取用户反馈列表接口
    void getFeedbackList(String updateToken, String orderBy,
                         int currentPage, int itemPerPage, Response.Listener<String> listener,
                         Response.ErrorListener errorListener);

    // uploadFile
    void uploadFile(Map<String, File> params, String requestType,
                    String updateToken, String phoneNumber,
                    Response.Listener<String> listener, Response.ErrorListener eListener);

    // 查询保险类型接口
    void getAllInsuranceTypes(Response.Listener<String> listener);

    // 获取系统自定义设置列表接口
    void getCustomSetting(String updateToken, String orderBy,
                          Response.Listener<String> listener);

    // 查询保险单详情接口
    void getInsuranceDetail(String updateToken, String insuranceId,
                            Response.Listener<String> listener);

    // 查询我的保险列表接口
    void getMyInsuranceList(String updateToken,
                            int currentPage, int itemPerPage, Response.Listener<String> listener);

    // 查询车辆列表接口
    void getVehicleBindList(String updateToken,
                            int currentPage, int itemPerPage, Response.Listener<String> listener);

    /**
     * Overload of getVehicleBindList with the same paging arguments, currentPage then itemPerPage,
     * plus an ErrorListener; the variant above has no way to report a failure to the caller.
     */
    void getVehicleBindList(String updateToken, int currentPage, int itemPerPage,
                            Response.Listener<String> listener, Response.ErrorListener errorListener);

    // 查询车辆详情接口
    void getVehicleBindDetail(String updateToken, String vehplate,
                              Response.Listener<String> listener);

    // 删除车辆绑定关系接口
    void delVehicleBind(String token, String vehicleId,
                        Response.Listener<String> listener);

    // 设置用户自定义设置
    void saveCustomSetting(String token, String key, int value,
                           Response.Listener<String> listener);

    /*
     * 查询账号是否已合并
     */
    void hasMerge(String token, String accountName,
                  Response.Listener<String> listener);

    /**
     * 绑定微信openId
     */
    void bindWxOpenId(String updateToken, String openId,
                      Response.Listener<String> listener);

    /**
     * 支付宝认证信息获取
     */
    void getAlipayAuthInfo(Response.Listener<String> listener);

    /**
     * 支付宝授权登录
     */
    void loginByAlipay(String authCode, String token,
                       Response.Listener<String> listener);

    /**
     * 获取行政区划列表
     */
    void getXzqhList(String token, String parentCode,
                     Response.Listener<String> listener);

    /**
     * 获取我的收藏
     */
    void getMyCollection(String updateToken,
                         int currentPage, int itemPerPage, Response.Listener<String> listener);

    // 获取客服列表
    void getServiceCustomList(String updateToken, int isUserDefClick,
                              int currentPage, Response.Listener<String> listener,
                              Response.ErrorListener errorListener);

    // 添加我的订阅
    void addMySubscibe(String updateToken, int type, String subscibeId,
                       String subtitle, String subscibeName, int status,
                       Response.Listener<String> listener);

    // 删除评论
    void deleteComment(String token, String commentId,
                       String updateToken, String itemPerPage,
                       Response.Listener<String> listener);

    // 回复评论
    void replyComment(String token, String id, String pid, String subscibeName,
                      String subtitle,
                      Response.Listener<String> listener);

    // 获取我的订阅列表
    void getMySubscibe(String updateToken, String currentPage,
                       int isUserDefClick, int itemPerPage,
                       Response.Listener<String> listener);

    // 获取内容评论列表
    void findContentCommentList(String token, int currentPage,
                                int itemPerPage, Response.Listener<String> listener,
                                Response.ErrorListener errorListener);

    // 发表评论
    void replyTheme(String updateToken, String bindId, String bindType,
                    String subtitle, String pid,
                    Response.Listener<String> listener);

    // 点赞/取消赞操作接口
    void praise(String token, String userName, String cmntId,
                String isOperate, String bindId, String message,
                Response.Listener<String> listener);

    // 获取服务站列表接口
    void findStationList(String updateToken, double lat, double lng,
                         int currentPage, int itemPerPage,
                         Response.Listener<String> listener, Response.ErrorListener errorListener);

    // 获取资讯列表
    void findInformationList(String updateToken, int currentPage,
                             int itemPerPage, Response.Listener<String> listener);

    /**
     * Overload of findInformationList that appends an ErrorListener to the same updateToken and
     * paging arguments, so a failed page load can be handled by the caller.
     */
    void findInformationList(String updateToken, int currentPage, int itemPerPage,
                             Response.Listener<String> listener, Response.ErrorListener errorListener);

    // 获取附近的服务站
    void findNearbyStation(double lat, double lng,
                           Response.Listener<String> listener);

    // 获取位置信息
    void getLocation(double lat, double lng,
                     Response.Listener<String> listener);

    // 获取全部的模块
    void getAllModuleList(Response.Listener<String> listener);

    // 获取模块详情
    void getModuleDetail(String token, String updateToken, String id,
                         String type, String tel, Response.Listener<String> listener);

    // 获取界面的配置信息（通过KEY获取）
    void getPagePartConfig(String updateToken,
                           Response.Listener<String> listener);

    // 保存界面配置信息用户列表
    void savePagePartConfigUserList(String updateToken, String id,
                                    Response.Listener<String> listener);

    // 获取推送消息列表
    void getMyPushMessageList(String updateToken, String keyword, String type,
                              int page, int rows, Response.Listener<String> listener,
                              Response.ErrorListener errorListener);

    // 获取推送信息小红点数量
    void getMyPushMessageStatistics(String updateToken, String type,
                                    Response.Listener<String> listener,
                                    Response.ErrorListener errorListener);

    // 添加推送记录平台用户读取状态
    void addPushFlowReadLog(String token, String id, String readStatus,
                            Response.Listener<String> listener);

    // 添加推送记录平台用户读取状态
    void addPushFlowReadLog(String token, String id, String id2,
                            String readStatus, Response.Listener<String> listener);

    /**
     * Takes only updateToken and the listener; whatever the request returns reaches the listener
     * as a String, and the signature has no separate error callback.
     */
    void signin(String updateToken, Response.Listener<String> listener);

    // 获取未读推送消息数量
    void getMyUnreadPushMessageCnt(String updateToken, String id,
                                   Response.Listener<String> listener);

    // 添加推送记录平台用户读取状态
    void addPushFlowRefIdReadLog(String updateToken, String refContentType,
                                 String refContentId, Response.Listener<String> listener);

    // 获取常见问题列表
    void getFaqList(String updateToken, String type,
                    Response.Listener<String> listener);

    // 获取车牌省份
    void getPlateProvinces(Response.Listener<String> listener);

    // 获得启动图片配置信息
    void getAppStartupImgUrl(int w, int h, int scaleType,
                             Response.Listener<String> listener);

    // 获取ETC充值视频地址
    void getEtcDepositeVideoUrl(Response.Listener<String> listener);

    /**
     * All four identifying values, including chargingType, are Strings passed after the token, so
     * their valid values are not checked by the compiler.
     */
    void getDeviceParam(String token, String deviceId, String deviceType,
                        String chargingType, Response.Listener<String> listener);

    /**
     * Takes no token, only a position as lat and lng plus paging arguments, and is one of the
     * calls here with an ErrorListener.
     */
    void getBasePlugPoints(double lat, double lng, int currentPage, int itemPerPage,
                           Response.Listener<String> listener, Response.ErrorListener errorListener);

    /**
     * Needs only the token; no position or paging is passed, unlike getBasePlugPoints above.
     */
    void getBasePlugPointCameraIds(String token, Response.Listener<String> listener);

    // 获取生活服务地址
    void getVlifeAddress(String token, Response.Listener<String> listener,
                         Response.ErrorListener errorListener);

    // 检查版本更新
    void checkVersion(String version, Response.Listener<String> listener);

    // 获取分享信息
    void getShareInfo(String token, String type, String id, String title,
                      String url, String channel, Response.Listener<String> listener);

    // 分享完成回调
    void afterShareCallBack(String token, String type, String id,
                            String channel, String result, Response.Listener<String> listener);

    // 获取我的海报列表
    void listMyPosters(Response.Listener<String> listener);

}
