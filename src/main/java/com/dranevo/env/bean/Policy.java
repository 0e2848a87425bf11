package com.dranevo.env.bean;

public class Policy {

    /**
     * insuranceCode :
     * effectiveExpire :
     * effectiveStartDate :
     * downloadUrl :
     * logoUrl :
     * effectiveEndDate :
     * productName :
     * insuredPersonName :
     * identityId :
     * notice :
     * insuranceId :
     * totalFee :
     * insuredFee :
     * policyHolderName :
     * vehiclePlateNo :
     * policyNo :
     * status : 1
     */

    public String insuranceCode;//保险公司代码
    /**
     * effectiveExpire and effectiveEndDate are separate strings. Neither is derived from the
     * other.
     */
    public String effectiveExpire;//到期截止日期
    public String effectiveStartDate;//有效期起始日期
    public String downloadUrl;//查看保单按钮
    public String logoUrl;//保险公司图标
    public String effectiveEndDate;//有效期截至日期
    public String productName;//产品名称
    public String insuredPersonName;//被保险人姓名 （文案显示：本人）
    public String identityId;//身份证号
    public String notice;//注
    public String insuranceId;//保险公司id
    /**
     * Fees are strings, so parse them before any arithmetic.
     */
    public String totalFee;//支付保费
    public String insuredFee;//保额
    public String policyHolderName;//投保人姓名
    public String vehiclePlateNo;//车牌号
    public String policyNo;//保单号
    //0-待生效；1-生效中；2-已失效；3-待更新 0-待支付；1-支付成功；
    public int status;
    public int listTemplateType;
    public int templateType;
    public String prizeName;
    public int prizeStatus;
}
