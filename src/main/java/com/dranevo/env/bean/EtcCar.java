package com.dranevo.env.bean;

import java.io.Serializable;

/**
 * Description :车辆绑定后的信息
 */

public class EtcCar implements Serializable{



    /**
     * 是否拉黑
     * ecarno 卡号
     * optBy 操作人
     * optOn 解除拉黑时间
     * reason 拉黑原因
     * phoneNumber 电话号码
     * black : true
     */
    public boolean black;
    /**
     * These first six fields carry blacklist data like BlackInfo. The fields after them describe
     * the bound card.
     */
    public String ecarno;//卡号
    public String optBy;//操作人
    public String optOn;//解除拉黑时间
    public String reason;//拉黑原因
    public String phoneNumber;//电话号码

    /**
     * A separate field from ecarno above. Both can be set independently.
     */
    public String ecardNo;// 电子卡ID
    public String etcAccountId;// etc账户id
    public String etcAccountName;// etc账号名称
    public int ecardType;// 卡类型
    public String ecardTypeDesc;// 卡类型中文名称
    /**
     * cardType and ecardType are two separate card type fields. ecardTypeDesc goes with ecardType.
     */
    public int cardType;// 卡类型
    /**
     * Defaults to 0, which the comment reads as an ID-card owner.
     */
    public int ownerType;// 业主类型/身份证：0，其他(单位证明)：1
    /**
     * A double here, while Car and BlackInfo keep the balance as a String.
     */
    public double accountbalance;// etc卡余额
    public String ecardVehplate;// 卡片车牌
    public String cardvehplate;// 车牌

    /**
     * 1 记账/专用卡 2 储值/金融卡
     */
    public int invoiceType;
    public String invoiceTypeDesc;
    public String emailAddr;
    public String faxNo;
    public String detailAddress;//详细地址
    public String postCode;//邮政编码
    public String accountName;//账户名称
    public int cardIsMicroPay;
    public String microPayDisableMsg;
    public String ecardUseProtocolUrl;
    public String ecardMicroPayProtocolUrl;

    public String birthday;


}
