/*
 * Lazily creates one Gson instance and hands it to every caller.
 */
package com.dranevo.env.utils;

import com.google.gson.Gson;

/**
 * 共用一个Gson实例
 */
public class GsonUtil {

	private static Gson gson;

	public static Gson getInstant() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}
}
