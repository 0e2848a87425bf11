package com.dranevo.env.bean;

import java.io.File;

/**
 * Application record for a card and OBU. Server fields sit alongside the ...Path fields, which the
 * comments mark as local file paths.
 */
public class AppEtcCard {
    public String id;
    public String cardvehplate;//车牌号
    public String use_character;//使用性质
    public String reviewremark;
    public String username;//业主姓名
    public String applytime;//申请时间
    public String applyno;//订单号
    public int reviewstate;//审核状态
    public String vehiclevin;//车辆识别代码
    public String vehicletype;//车辆类型
    public String vehicleenginenum;//发动机号码
    public String vehicleregisterdate;//初次登记日期
    public String vehiclemodel;//车辆型号
    public String recipients;//收件人
    public String mobile;//手机号
    public String address;//收货地址
    public String area;//区域
    public String vehicleowner;//车辆所有人
    public String issue_date;//发证日期
    public int applytype;//业主类型
    public String idcardnum;//身份证号码

    public String idcardpic1;//身份证正面
    public String idcardpic2;//身份证反面
    public String drivinglicensepic;//行驶证
    public String drivinglicensepic2;//行驶证正反面照
    public String drivinglicensepic3;//委托代理证明
    public String drivinglicensepic4;//车头照
    public String unitcertificatepic;//单位证明
    public String introductionletterpic;//介绍信
    public String introductionletterTips;//介绍信提示语

    public String payId;//支付信息
    public int isNeedPay;//是否需要支付
    public String orderId;//订单id
    public int isPayed;//支付状态
    public int payPrice;//支付费用
    public int payResult;//支付结果

    public String phoneNumber;
    public String buyNotify;
    public String buyCardUrl;
    public String mailingaddress;
    public String loadNum;
    public String tipImageUrl;
    public String idCardAddress;


    public File localFile;//本地文件
    public String idcardpic1Path;//本地文件路径
    public String idcardpic2Path;//本地文件路径
    public String drivinglicensepicPath;//本地文件路径
    public String drivinglicensepic2Path;//本地文件路径
    public String drivinglicensepic3Path;//本地文件路径
    public String drivinglicensepic4Path;//本地文件路径
    public String unitcertificatepicPath;//本地文件路径
    public String introductionletterpicPath;//本地文件路径

    /**
     * Both flags start at 1, so a new instance asks for the card and the OBU unless a caller
     * changes them.
     */
    public int isCardApply = 1;//是否申办记账卡
    public int isObuApply = 1;//是否申办OBU
    public String payConfirmTime;//支付时间
    public String applyService;//申办服务

    private ServiceOrder payOrderInfo;

    /**
     * Creates an empty ServiceOrder on first use, so this never returns null. Writes to the
     * returned object are kept. After setPayOrderInfo(null), the next call makes a fresh empty
     * order.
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
