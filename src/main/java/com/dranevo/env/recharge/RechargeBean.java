/*
 * Holds one card's number, category, balance, licence, date, owner and two string-array logs, each
 * behind a getter and setter pair. No method does more than read or replace its own field.
 */
package com.dranevo.env.recharge;

public class RechargeBean {
	private String ECardNo; // 卡号
	private String ECardId;// 卡的类别
	private String BALANCE;// 账户余额
	private String LICENCE;// 车牌号
	private String DATE;// 时间
	private String OWNER;// 卡用户名
	/**
	 * The setters store the passed array itself, so later changes made through the caller's
	 * reference also show through the getter.
	 */
	private String[] RECHARGELOG;// 充值日志
	private String[] CONSUMELOG;// 消费日志

	public String getECardNo() {
		return ECardNo;
	}

	public void setECardNo(String eCardNo) {
		ECardNo = eCardNo;
	}

	public String getECardId() {
		return ECardId;
	}

	public void setECardId(String eCardId) {
		ECardId = eCardId;
	}

	public String getBALANCE() {
		return BALANCE;
	}

	public void setBALANCE(String bALANCE) {
		BALANCE = bALANCE;
	}

	public String getLICENCE() {
		return LICENCE;
	}

	public void setLICENCE(String lICENCE) {
		LICENCE = lICENCE;
	}

	public String getDATE() {
		return DATE;
	}

	public void setDATE(String dATE) {
		DATE = dATE;
	}

	public String getOWNER() {
		return OWNER;
	}

	public void setOWNER(String oWNER) {
		OWNER = oWNER;
	}

	public String[] getRECHARGELOG() {
		return RECHARGELOG;
	}

	public void setRECHARGELOG(String[] rECHARGELOG) {
		RECHARGELOG = rECHARGELOG;
	}

	public String[] getCONSUMELOG() {
		return CONSUMELOG;
	}

	public void setCONSUMELOG(String[] cONSUMELOG) {
		CONSUMELOG = cONSUMELOG;
	}
}
