/*
 * Holds one invite code as a public field, null until set.
 */
package com.dranevo.env.bean;

public class YQM {
	public String inviteCode; // 邀请码
}
