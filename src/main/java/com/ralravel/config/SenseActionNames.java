/*
 * String names for the actions available on a sense item, plus a check for whether a content
 * string starts or ends with the like name.
 */
package com.ralravel.config;

/**
 * 意图动作名
 * 
 */
public final class SenseActionNames {
	private SenseActionNames() {
	}
	
	/**
	 * 赞
	 */
	public static final String Like="like";
	/**
	 * 送金币
	 */
	public static final String Gold="gold";
	/**
	 * 分享
	 */
	public static final String Share="share";
	/**
	 * 评价
	 */
	public static final String Reply="reply";
	/**
	 * 评价 对话
	 */
	public static final String Talk="talk";

	/**
	 * Only the prefix and suffix are checked. "like,share" and "share,like" both return true,
	 * while "share,like,gold" returns false. A null content throws NullPointerException.
	 */
	public static boolean includeLike(String content){
		if(content.endsWith(Like) || content.startsWith(Like)){
			return true;
		}else{
			return false;
		}
	}

}
