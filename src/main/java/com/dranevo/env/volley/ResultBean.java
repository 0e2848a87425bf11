/*
 * Generic server reply envelope that JSON responses are parsed into; the payload stays a raw
 * string.
 */
package com.dranevo.env.volley;

public class ResultBean {
	
	public String   status;               		// 状态
	public String   message;               		// 错误消息
	public String   result;               		// 结果
	public String   notify;               		// 提醒
	public int      recordCount; 				// 数目 
}
