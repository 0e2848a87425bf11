/*
 * Returns the result field of a server JSON reply when its status is "200", and an empty string
 * for blank input or any other status.
 */
package com.dranevo.env.volley;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.utils.StringUtil;

public class FastJsonUtil {
	
	/**
	 * 获取ResultBean的result
	 */
	public static String getResult(String json){
		String result = "";
		if (! StringUtil.removeNull(json).equals("")) {// 返回的字符串不为空
			ResultBean rb = JSON.parseObject(json, ResultBean.class);
			if (rb.status.equals("200")) {
				result = StringUtil.removeNull(rb.result);
			}
		}
		return result;
	}
	
}
