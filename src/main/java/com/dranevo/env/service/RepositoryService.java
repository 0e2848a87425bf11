/*
 * Each call builds a new service around the given client; nothing is kept between calls.
 */
package com.dranevo.env.service;

import com.dranevo.env.service.impl.XytxServiceImpl;

import org.apache.http.client.HttpClient;

/**
 * 服务仓库：用应用共享的HttpClient得到数据服务
 */
public class RepositoryService {

	public static XytxServiceImpl getService(HttpClient httpClient) {
		return new XytxServiceImpl(httpClient);
	}
}
