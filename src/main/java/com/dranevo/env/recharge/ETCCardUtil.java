/*
 * Holds fixed strings for card recharge: a terminal number, an operation type, a key index and a
 * PIN code.
 */
package com.dranevo.env.recharge;

public class ETCCardUtil {

	/***
	 * 终端机编号
	 */
	public final static String terminalNo = "1234567890FF";
	/**
	 * 充值操作类型
	 */
	public final static String procType = "02";
	/***
	 * 密钥索引
	 */
	public final static String keyIndex = "01";
	/***
	 * PIN码
	 */
	public final static String pinCode = "888888";
}
