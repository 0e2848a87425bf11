package com.dranevo.env.faultreport;

/**
 * Attachment record parsed from JSON by field name. The detail screen reads only thumbnail.
 */
public class Media {
	public String id;//附件id
	public String path;//附件路径
	public String thumbnail;//缩略图路径
	public String url;//附件地址
	public String name;//附件名称
	public String time;//附件时间
	public String location;
	public double lng;//经度
	public double lat;//纬度
	public String refid;
	public int source;
	public int type;
}
