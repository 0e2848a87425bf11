/*
 * Holds a built write command and its challenge, plus a mac slot and the OBU id and factor for OBU
 * writes.
 */
package com.dranevo.env.obuactivation;

public class ActivationWriteInfo {


	public String cmd;
	public String random;
	public String mac;
	public String obuId;
	public String obufactor;
	
	public ActivationWriteInfo() {
		super();
	}
	public ActivationWriteInfo(String cmd, String random) {
		super();
		this.cmd = cmd;
		this.random = random;
	}
}
