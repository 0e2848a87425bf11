package com.ralravel.config;

/**
 * Filename:     ChannelLayoutStyle.java
 * Description:  频道页面布局类型
 */
public final class ChannelLayoutStyle {
	
	/**
	 * 区分布置类型
	 * 
	 */
	public static final String miscinfo="miscinfo";
	/**
	 * 频道列表
	 * 
	 */
	public static final String Channel_List="channel-list";
	/**
	 * 频道列表(泽聊，同城频道)
	 * 
	 */
	public static final String Channel_List_Verify="channel-list-verify";
	/**
	 * 大对话泡,新消息主题列表
	 * 
	 */
	public static final String senses="senses";
	/**
	 * 包含数方式显示/同时存在(相关回复，新消息动态)
	 * 
	 */
	public static final String sense="sense";
	/**
	 * 包含标题方式显示/周围热门主题
	 * 
	 */
	public static final String web="web";
	/**
	 * 导伸层方式显示/广告，
	 * 
	 */
	public static final String bar="bar";

}
