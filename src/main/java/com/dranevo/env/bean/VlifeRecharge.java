/*
 * Holds one recharge record as private String fields, each reached through a plain getter and
 * setter pair. Amounts, balances, times and flags are all stored as given, with no parsing or
 * checks.
 */
package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

public class VlifeRecharge extends BaseBean {
	private String ecardNo;
	private String clientname;
	/**
	 * inmoney, lastCardBalance and cardBalance are kept as text, so callers must parse them and
	 * any format passes through unchanged.
	 */
	private String inmoney;
	private String time;
	private String lastCardBalance;
	private String cardBalance;
	/**
	 * isDeposite and isSuccess are flags held as String rather than boolean, so any text,
	 * including null, is stored as given.
	 */
	private String isDeposite;
	private String isSuccess;
	private String cardvehplate;

	public String getLastCardBalance() {
		return lastCardBalance;
	}

	public void setLastCardBalance(String lastCardBalance) {
		this.lastCardBalance = lastCardBalance;
	}

	public String getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getInmoney() {
		return inmoney;
	}

	public void setInmoney(String inmoney) {
		this.inmoney = inmoney;
	}

	public String getCardvehplate() {
		return cardvehplate;
	}

	public void setCardvehplate(String cardvehplate) {
		this.cardvehplate = cardvehplate;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getIsDeposite() {
		return isDeposite;
	}

	public void setIsDeposite(String isDeposite) {
		this.isDeposite = isDeposite;
	}

	public String getEcardNo() {
		return ecardNo;
	}

	public void setEcardNo(String ecardNo) {
		this.ecardNo = ecardNo;
	}

	public String getClientname() {
		return clientname;
	}

	public void setClientname(String clientname) {
		this.clientname = clientname;
	}

}
