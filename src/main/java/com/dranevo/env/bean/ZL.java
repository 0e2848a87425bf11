package com.dranevo.env.bean;

/**
 * The counts are ints but the money totals are Strings, and nothing here ties totalCnt to the
 * other counts.
 */
public class ZL {
	public int totalCnt;
	public int rechargeCnt; // 充值笔数
	public String rechargeMoney; // 充值金额
	public int microPayCnt; // 小额免密笔数
	public String microPayMoney; // 小额免密金额
	public int consumeCnt; // 消费笔数
	public String consumeMoney; // 消费金额
	public int highTrafficCnt; // 高速通行笔数
	public String highTrafficMoney; // 高速通行金额
}
