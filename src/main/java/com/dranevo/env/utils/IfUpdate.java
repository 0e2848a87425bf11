/*
 * Compares a client version with a server version after removing every dot, so "1.2.3" becomes
 * "123" and parses to 123.0; judge compares the parsed numbers, while judgeStr compares the
 * dotless strings.
 */
package com.dranevo.env.utils;

/**
 * 判断客户端版本与网络版本状态
 */

public class IfUpdate {
	private float currentVer;
	private float networkVer;
	// 移除.方便判断
	private String cStr = "";
	private String nStr = "";
	
	public IfUpdate(float currentVer, float networkVer) {
		this.cStr = String.valueOf(currentVer).replace(".", "");
		this.nStr = String.valueOf(networkVer).replace(".", "");
		// Anything left that is not a number, such as "10-beta" from "1.0-beta", makes parseFloat
		// throw NumberFormatException in the constructor.
		this.currentVer = Float.parseFloat(cStr);
		this.networkVer = Float.parseFloat(nStr);
	}
	
	public IfUpdate(String currentVer, String networkVer) {
		this.cStr = String.valueOf(currentVer).replace(".", "");
		this.nStr = String.valueOf(networkVer).replace(".", "");
		this.currentVer = Float.parseFloat(cStr);
		this.networkVer = Float.parseFloat(nStr);
	}

	/**
	 * @return 当获得的网络版本高于客户端版本时返回true
	 * 否则返回false
	 */
	public boolean judge() {
		return currentVer < networkVer;
	}
	/**
	 * @return 当获取的网络版本 不为0 并且与客户端版本不相等的情况下返回true，
	 * 否则返回false
	 */
	public boolean judgeStr(){
		// Because this tests inequality rather than order, a server version lower than the
		// client's also returns true.
		return !nStr.equals("")&&!nStr.equals("0")&&!cStr.equals(nStr);
	}

}
