/*
 * Base type whose id and name accessors return empty strings unless overridden.
 */
package com.dranevo.env.base;

public class BaseBean {
	public String  getBaseBeanId() {
		return "";
	}
	public String  getBaseBeanName() {
		return "";
	}
}
