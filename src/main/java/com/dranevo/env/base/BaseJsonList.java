/*
 * Same envelope as BaseJsonBean without the notify field, and with the result being a list of T.
 */
package com.dranevo.env.base;

import java.util.List;

/**
 * 接口返回的统一格式，结果为列表
 */
public class BaseJsonList<T> {
	private String status;// 状态
	private String message;// 错误消息
	private List<T> result;// 结果

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<T> getResult() {
		return result;
	}
}
