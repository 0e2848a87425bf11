/*
 * Plain holder of share fields: title, link, image URL, description, module and reference keys,
 * and shareType.
 */
package com.dranevo.env.interactivejs.bean;

/**
 * 页面分享数据bean
 */
public class ShareBean {
	public String title;
	public String link;
	public String imgUrl;
	public String desc;
	public String moduleCd;
	public String refType;
	public String refId;
	public int shareType;
}
