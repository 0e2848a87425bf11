/*
 * Plain holder of an image's data string, its local id and an isWeb flag.
 */
package com.dranevo.env.interactivejs.bean;

/**
 * 图片bean
 */
public class LocalImage {
	public String imgData;
	public String localId;
	public boolean isWeb;
}
