package com.dranevo.env.inspection.bean;

import com.dranevo.env.bean.ServiceOrder;

import java.util.Map;

/**
 * 车检申请
 */
public class Apply {

    /**
     * account_id : string
     * applyId : string
     * applyNo : string
     * applyStatus : 0 1 2 3 4 5 6
     * applyTime : date
     * bookDate : string
     * bookId : string
     * bookTimeDesc : "14:00-16:00"
     * cardvehplate : string
     * deliveryArea : string
     * deliveryDetailAddr : string
     * fetchArea : string
     * fetchDetailAddr : string
     * hasExpress : true
     * instructionNotify : string
     * isComplete : 1:完整 = 0:非完整
     * mobile : string
     * name : string
     * payAliUrl : string
     * payMoney : 0
     * payOrderId : string
     * payResult : 0
     * payTime : date
     * payWay : 0:微信支付 = 1:支付宝支付 =2:无需支付
     * payWxMap : {"key":"value"}
     * refundTag : 0
     * stationAddress : string
     * stationId : string
     * stationName : string
     * tenantId : string
     * vehInspectType : 0:机动车车年检 = 1:六年免检
     */

    public String account_id;
    public String applyId;
    public String applyNo;
    // 1.待付款 2.未送检 3.送检中 4.送检成功 5.送检失败 6.取消
    public int applyStatus;
    /**
     * applyTime and payTime are kept as raw strings. ApplyDetailNewView shows applyTime without
     * formatting it.
     */
    public String applyTime;
    public String bookDate;
    public String bookId;
    public String bookTimeDesc;
    public String cardvehplate;
    public String deliveryArea;
    public String deliveryDetailAddr;
    public String fetchArea;
    public String fetchDetailAddr;
    public boolean hasExpress;
    public String instructionNotify;
    public int isComplete;
    public String mobile;
    public String name;
    public String payAliUrl;
    // 支付金额
    public int payMoney;
    public String payOrderId;
    public int payResult;
    public String payTime;
    public int payWay;
    public Map<String, String> payWxMap;
    public int refundTag;// 0-没退款，1-退款中 ， 2-退款失败， 3-退款成功
    public String stationAddress;
    public String stationId;
    public String stationName;
    public String tenantId;
    // 车检类型 0：预约车年检; 1：六年免检;
    public int vehInspectType;
    /**
     * Private with accessors, unlike the other fields. Setting it to null is allowed; the getter
     * replaces it on the next read.
     */
    private ServiceOrder payOrderInfo;

    /**
     * Never returns null. On first access it creates an empty ServiceOrder, so callers read
     * default price values instead of having to check for null.
     */
    public ServiceOrder getPayOrderInfo() {
        if (payOrderInfo == null) {
            payOrderInfo = new ServiceOrder();
        }
        return payOrderInfo;
    }

    public void setPayOrderInfo(ServiceOrder payOrderInfo) {
        this.payOrderInfo = payOrderInfo;
    }
}
