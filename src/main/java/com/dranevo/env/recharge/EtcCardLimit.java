/*
 * Carries a single transaction limit as a public double with no checks.
 */
package com.dranevo.env.recharge;

public class EtcCardLimit {

	/**
	 * 交易限额
	 */
	public double limit;

}
