package com.dranevo.env.obuactivation;

public class ActivationCardInfo {
	public String cardId; // 卡号
	public String ownerName;// 持卡人姓名
	/**
	 * The balance is an int, so it holds whole numbers only.
	 */
	public int balance; // 卡内余额
	public String cardType;// 卡类型
	public String cardVersion; // 卡版本
	public String userType; // 用户类型
	public String signedDate; // 签发日期
	public String expiredDate; // 有效期
	public String vehicleNumber; // 车牌号
	public String plateColor; // 车牌颜色
	public String provide; // 省份代码
	public String vehicleMode; // 车型
}
