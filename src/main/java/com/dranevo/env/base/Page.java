/*
 * Paged response envelope holding the status, message and result list of one page. It carries no
 * page number or total count.
 */
package com.dranevo.env.base;

import java.util.List;

/**
 * 分页接口返回的格式：一页的结果列表
 */
public class Page<T> {
	private String status;// 状态
	private String message;// 错误消息
	private List<T> result;// 当前页结果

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
