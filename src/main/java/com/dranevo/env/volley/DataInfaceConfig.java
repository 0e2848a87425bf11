/*
 * Holds server endpoint URLs as public string fields. Each field appends a versioned path, such as
 * v2/system or v4/etc, to HttpClientConfig.SERVER_URL. They are instance fields, so each
 * DataInfaceConfig computes them from SERVER_URL's value at construction. The paths have no
 * leading slash, so SERVER_URL must end with one for the joined strings to form valid URLs. The
 * class only supplies strings; it sends no requests.
 */
package com.dranevo.env.volley;

import com.dranevo.env.configs.HttpClientConfig;

public class DataInfaceConfig {
    /**
     * The fields are public and not final, so anyone holding an instance can overwrite an address.
     */
    public String MergeAccount                          = HttpClientConfig.SERVER_URL + "v2/system/MergeAccount"; // 合并

    /*我的收藏 */
    public String removeMyCollection                    = HttpClientConfig.SERVER_URL + "v2/system/removeMyCollection"; //取消对一个服务的关注

    public String addMyCollection                       = HttpClientConfig.SERVER_URL + "v2/system/addMyCollection";    //添加对一个服务的关注

    /*车辆绑定信息 查询接口*/
    public String getVehicleBindList                    = HttpClientConfig.SERVER_URL + "v3/system/getVehicleBindList";  //获取绑定车列表

    public String getVehicleBindDetail                  = HttpClientConfig.SERVER_URL + "v3/system/getVehicleBindDetail";  //获取车辆绑定详情

    /*ETC接口*/
    public String getMyApplyDetail                      = HttpClientConfig.SERVER_URL + "v3/etc/getMyApplyDetail";  //获取card办理的流程信息

    public String getObuActivateApplyDetail             = HttpClientConfig.SERVER_URL + "v3/etc/getObuActivateApplyDetail";  //获取obu办理的流程信息

    public String applyEtc                              = HttpClientConfig.SERVER_URL + "v3/etc/applyEtc";  //申请ETC

    public String getObuActivateApplyList               = HttpClientConfig.SERVER_URL + "v3/etc/getObuActivateApplyList";  //查询申请obu的进度列表

    public String activityCheck                         = HttpClientConfig.SERVER_URL + "v3/etc/activityCheck";  //验证身份证正反面

    public String updateActivityInfo                    = HttpClientConfig.SERVER_URL + "v3/etc/updateActivityInfo";  //ETC 激活-obu邮寄地址更新

    public String updateEtcApplyInfo                    = HttpClientConfig.SERVER_URL + "v3/etc/updateEtcApplyInfo";  //更新申请ETc的流程信息

    public String updateActivityObuProve                = HttpClientConfig.SERVER_URL + "v3/etc/updateActivityObuProve";  //上传obu的照片

    /**
     * The version segment is part of each literal, so moving an endpoint to another API version
     * means editing its own string.
     */
    public String activityValidate                      = HttpClientConfig.SERVER_URL + "v4/etc/activityValidate";  //验证信息（ic卡 或是 用户信息）

    public String activityCpuCardAck                    = HttpClientConfig.SERVER_URL + "v4/etc/activityCpuCardAck";  //激活CPU卡

    public String activityCpuUserdAck                   = HttpClientConfig.SERVER_URL + "v4/etc/activityCpuUserdAck";  //激活CPU用户卡

    public String activityObuAck                        = HttpClientConfig.SERVER_URL + "v4/etc/activityObuAck";  //激活OBU

    public String activityObuVehicleAck                 = HttpClientConfig.SERVER_URL + "v4/etc/activityObuVehicleAck";  //激活OBU车辆

    public String getCpuCardMac                         = HttpClientConfig.SERVER_URL + "v4/etc/getCpuCardMac";  //获取cpu卡片信息

    public String getCpuUserMac                         = HttpClientConfig.SERVER_URL + "v4/etc/getCpuUserMac";  //获取cpu用户信息

    public String getObuActivityMac                     = HttpClientConfig.SERVER_URL + "v4/etc/getObuActivityMac";  //获取obu信息

    public String getObuVehicleMac                      = HttpClientConfig.SERVER_URL + "v4/etc/getObuVehicleMac";  //获取车辆信息

    public String getMyEtcMonthBill                     = HttpClientConfig.SERVER_URL + "v4/etc/getMyEtcMonthBill";  //查询月消费列表

    public String getMyEtcMonthStatistic                = HttpClientConfig.SERVER_URL + "v4/etc/getMyEtcMonthStatistic";  //查询月消费统计

    /*年审接口*/

    public String inspectValidate                       = HttpClientConfig.SERVER_URL + "v1/vehinspect/inspectValidate";  //校验是否能年审

    public String applyExemptionInspect                 = HttpClientConfig.SERVER_URL + "v1/vehinspect/applyExemptionInspect";  //申请免检

    public String applyNormalInspect                    = HttpClientConfig.SERVER_URL + "v1/vehinspect/applyNormalInspect";  //申请常规年检

    public String getLastVehInspectApplyDetail          = HttpClientConfig.SERVER_URL + "v1/vehinspect/getLastVehInspectApplyDetail";  //按车牌号获取最新的一条年检记录

    public String getVehInspectApplyDetail              = HttpClientConfig.SERVER_URL + "v1/vehinspect/getVehInspectApplyDetail";  //根据服务ID获取记录

    public String getNormalInspectConfig                = HttpClientConfig.SERVER_URL + "v1/vehinspect/getNormalInspectConfig";  //获取配置信息

    /*违章接口*/
    public String getLastCustomDetail                   = HttpClientConfig.SERVER_URL + "v1/vehviolation/getLastCustomDetail";  //按车牌号获取最新的一条违章记录

    public String getCustomDetailByServiceId            = HttpClientConfig.SERVER_URL + "v1/vehviolation/getCustomDetailByServiceId";  //根据服务ID获取记录

    /* 营销互动*/
    public String getCouponPrizeStatistics              = HttpClientConfig.SERVER_URL + "v2/mall/getCouponPrizeStatistics";  //获取优惠券发放时关于活动的数据

    public String listCouponShareLogs                   = HttpClientConfig.SERVER_URL + "v2/mall/listCouponShareLogs";   //优惠劵分享列表

    public String calcDuePrice                          = HttpClientConfig.SERVER_URL + "v2/mall/calcDuePrice";  //优惠劵价格优惠列表

    public String getCouponsByCommodity                 = HttpClientConfig.SERVER_URL + "v2/mall/getCouponsByCommodity";  //商品的可用优惠卡券列表点

    public String buyBizCommodity                       = HttpClientConfig.SERVER_URL + "v2/mall/buyBizCommodity";  //购买服务

    public String payBizConfirm                         = HttpClientConfig.SERVER_URL + "v2/mall/payBizConfirm";  //确认购买

    public String getBizCommodity                       = HttpClientConfig.SERVER_URL + "v2/mall/getBizCommodity";  //查询商品列表

    public String getBizCommodityDetail                 = HttpClientConfig.SERVER_URL + "v2/mall/getBizCommodityDetail";  //查询商品详情

    public String getPaySuccessPopupCoupon              = HttpClientConfig.SERVER_URL + "v2/mall/getPaySuccessPopupCoupon";  //根据购物车编号查询支付成功推荐

    public String requisitionCoupon                     = HttpClientConfig.SERVER_URL + "v2/mall/requisitionCoupon";  //领取优惠劵
}
