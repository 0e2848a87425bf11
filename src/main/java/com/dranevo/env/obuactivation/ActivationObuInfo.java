/*
 * Holds one OBU's serial number, three further strings and whether it is already activated.
 */
package com.dranevo.env.obuactivation;

public class ActivationObuInfo {
	public String obuId; // OBU序列号
	public String yz;
	public String challenge;
	public String cpmw;
	public boolean isActivation; // 是否已经激活
}
