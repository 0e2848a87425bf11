/*
 * Public-field data holder for one violation service record. It combines the violation itself, its
 * processing status, the payment order details and a membership period, and has no behavior. Money
 * appears both as strings (serviceFee, fine) and as an int (payMoney), so callers must handle each
 * field's type separately.
 */
package com.dranevo.env.violation.bean;

import com.dranevo.env.bean.ServiceOrder;

/**
 * 违章服务详情
 */
public class ViolationPay {
	public String   customId;
	public String   customDesc;
	public String	customType;
	public String   customTypeName;
	public String 	serviceFee;
	public String   plateNumber;						//违章车牌
	public String   city;								//违章城市
	public String   time;								//违章时间
	public String   reason;								//违章原因
	public String   code;								//出证码
	public int      processStatus; //进度
	public String   payId;								//支付服务Id
	public String  	payOrderId;
	public ServiceOrder payOrderInfo;
	public String 	errMessage;
	public String   payTime;
	public int 		payMoney;							//交易金额
	public int 	payResult;							//交易结果
	public int   	canSelect;
	public int 	point;
	public String   customNo;	//违章单号
	public String   fine;		//罚款
	public String   address;	//递送地址
	public String   province;	//省
	public String   startTime;	//会员开始时间
	public String   endTime;	//会员结束时间
	public String   account_id;
}
