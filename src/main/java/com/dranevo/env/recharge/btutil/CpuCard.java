package com.dranevo.env.recharge.btutil;

/**
 * 服务端为一条带 MAC 的写卡命令算出的结果：所用的随机数与 MAC
 */
public class CpuCard {
	public String random;
	public String mac;
}
