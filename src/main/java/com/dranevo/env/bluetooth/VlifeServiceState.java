/*
 * Plain result holder with a service code defaulting to -1, info and message strings, and card
 * data set by getCardInformation.
 */
package com.dranevo.env.bluetooth;

import com.dranevo.env.obuactivation.ActivationCardInfo;

/**
 * 接口返回的状态信息的自定义类
 */
public class VlifeServiceState {
	public int serviceCode = -1;
	public String serviceInfo;
	public String message;
	public VlifeServiceState() {}
	public VlifeServiceState(int serviceCode, String serviceInfo, String message) {
		this.serviceCode = serviceCode;
		this.serviceInfo = serviceInfo;
		this.message = message;
	}
	
	public ActivationCardInfo acInfo;
}
