/*
 * Keeps the HttpClient given at construction and hands it out through getClient.
 */
package com.dranevo.env.base;

import org.apache.http.client.HttpClient;

/**
 * 请求数据类的基类：保存调用方传入的HttpClient
 */
public class BaseDaoImpl {

	private HttpClient client;

	public BaseDaoImpl(HttpClient client) {
		this.client = client;
	}

	public HttpClient getClient() {
		return client;
	}
}
