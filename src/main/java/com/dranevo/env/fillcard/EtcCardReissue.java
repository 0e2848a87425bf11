package com.dranevo.env.fillcard;

/**
 * 补卡申请
 */
public class EtcCardReissue {
    /**
     * Fields are public and named like the JSON keys, because fastjson fills and writes them by
     * name. Renaming a field changes the payload that FillCardCheckActivity reads and returns.
     */
    public String area;//地区
	public int ecardType;// ETC卡类型
	public String ecardTypeName;// ETC卡类型名称	
	public String ecardNo;// ETC卡号
	public int ownerType;// 用户类型
	public String ownerTypeName;// 用户类型
	public String eaccountName;// 账户名称
	public int ecertifiType;// 证件类型
	public String ecertifiTypeName;// 证件类型
	public String ecertifiNo;// 证件号码
	public String mobile;// 绑定手机号码
	public String cardvehplate;// 车牌号码
	public int reissueType;// 补卡类型
	public String reissueTypeName;// 补卡类型
	public String reissueReason;// 补卡原因
	public int reviewState;// 审核状态
	public String reviewRemark;// 审核备注
	public int payStatus;// 支付状态
	public int payPrice;// 支付金额
	public String protocolUrl;// 协议连接
	public String accountId;//账号Id
	public String applyTime;//申请时间
	public String ephonenumber;//手机号码
	public String eaccountId;
	public String orderId;// 订单编号
	public String payConfirmTime;// 支付时间
	public String freightNo;// 快递单号
	public String freightComName;// 快递公司
	public String updateTime;// 更新时间
	public String updater;// 更新人
	public String recipients;//收件人
	public String mailingaddress;//收件地址
}
