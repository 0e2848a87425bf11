/*
 * Plain data holder for an alert message: five string properties (id, title, type, message text
 * and time), each with a getter and setter, on top of whatever BaseBean adds.
 */
package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

public class AlertMsg extends BaseBean {
	private String alertMsgId;
	private String alertMsgTitle;
	private String alertMsgType;
	private String alertMsg;
	/**
	 * The time is kept as a raw string; nothing here parses it or checks its format.
	 */
	private String alertMsgTime;

	public String getAlertMsgId() {
		return alertMsgId;
	}

	public void setAlertMsgId(String alertMsgId) {
		this.alertMsgId = alertMsgId;
	}

	public String getAlertMsgTitle() {
		return alertMsgTitle;
	}

	public void setAlertMsgTitle(String alertMsgTitle) {
		this.alertMsgTitle = alertMsgTitle;
	}

	public String getAlertMsgType() {
		return alertMsgType;
	}

	public void setAlertMsgType(String alertMsgType) {
		this.alertMsgType = alertMsgType;
	}

	public String getAlertMsg() {
		return alertMsg;
	}

	public void setAlertMsg(String alertMsg) {
		this.alertMsg = alertMsg;
	}

	public String getAlertMsgTime() {
		return alertMsgTime;
	}

	public void setAlertMsgTime(String alertMsgTime) {
		this.alertMsgTime = alertMsgTime;
	}

}
