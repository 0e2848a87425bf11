/*
 * Common response envelope holding status, message and notify strings plus one result of type T.
 * It has getters only; nothing here sets the fields.
 */
package com.dranevo.env.base;

/**
 * 接口返回的统一格式：状态、消息、提醒和一个结果对象
 */
public class BaseJsonBean<T> {
	private String status;// 状态
	private String message;// 错误消息
	private String notify;// 提醒
	private T result;// 结果

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getNotify() {
		return notify;
	}

	public T getResult() {
		return result;
	}
}
