package com.ralravel.config;

/**
 * 消息体内容的 媒体类型
 *
 */
public class ContentMediaType {
	/**
	 * plain text message.(文本)
	 */
	public final static int TEXT=0;
	/**
	 * 图片
	 */
	public final static int PHOTO=1;
	
	/**
	 *  sound：
	 * (声音)
	 */
	public final static int SOUND=2;
	
	/**
	 * 图片和声音
	 */
	public final static int PHOTO_SOUND=3;

	/**
	 * 视频
	 */
	public final static int VIDEO=4;

	/**
	 * 全部类型
	 */
	public final static int ALL=Integer.MIN_VALUE;

	/**
	 * Topic 8 and Consult 16 lie outside the media codes 0–4, Emty -2 and ALL, so none of these
	 * values collide.
	 */
	public final static int Topic=8;
	public final static int Consult=16;
	/**
	 * 未指定
	 */
	public static final int Emty = -2;

	public final static int EmtySense=111;


}
