/*
 * Holds six string values for a load transaction, among them a load marker, platform identifier,
 * random number, CBB, M1 and an order number. Each is reached through a plain getter and setter
 * with no validation or conversion.
 */
package com.dranevo.env.recharge;

public class JYBean {

	private String a_cid;// 圈存标记
	private String a_pt; // 平台标识
	private String a_rnd;// 随机数 A-RND
	private String a_cbb;// CBB
	private String a_m1;// M1
	private String a_on;// 订单号
	public String getA_cid() {
		return a_cid;
	}
	public void setA_cid(String a_cid) {
		this.a_cid = a_cid;
	}
	public String getA_pt() {
		return a_pt;
	}
	public void setA_pt(String a_pt) {
		this.a_pt = a_pt;
	}
	public String getA_rnd() {
		return a_rnd;
	}
	public void setA_rnd(String a_rnd) {
		this.a_rnd = a_rnd;
	}
	public String getA_cbb() {
		return a_cbb;
	}
	public void setA_cbb(String a_cbb) {
		this.a_cbb = a_cbb;
	}
	public String getA_m1() {
		return a_m1;
	}
	public void setA_m1(String a_m1) {
		this.a_m1 = a_m1;
	}
	public String getA_on() {
		return a_on;
	}
	public void setA_on(String a_on) {
		this.a_on = a_on;
	}
	
	
	
	

}
