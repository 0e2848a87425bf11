package com.dranevo.env.utils;

import java.util.Map;

/**
 * @ClassName: DataSourceUtil
 * @Description: 数据源
 * 
 */
public class DataSourceUtil {

	/**
	 * Shared static map; it stays null until some caller assigns it.
	 */
	public static Map<String, String> lkMap ;

}
