/*
 * Holds server addresses as mutable statics that other code reads. SERVER_IP comes from a system
 * property with a local default. setRelease rebuilds the address-service, API, recharge and update
 * addresses from it; until then, most of them stay empty.
 */
package com.dranevo.env.configs;

/**
 * 服务器地址。SERVER_IP 取自系统属性 vlife.server（默认本机 127.0.0.1:18080）；
 * setRelease() 设定地址服务 SERVER_ADDRESS，HomeActivity 向它取得各服务的根地址后改写 SERVER_URL 等。
 */
public class HttpClientConfig {
	public static String SERVER_IP = System.getProperty("vlife.server", "127.0.0.1:18080");

	//由 setRelease() 设定，未设定（进程重启后直接恢复页面）时为空
	public static String SERVER_ADDRESS = "";//地址服务
	public static String SERVER_URL = "";
	public static String SERVER_URL_CZ = "";//充值
	public static String SERVER_URL_YL = "";//银联
	/**
	 * Built from SERVER_IP at class load; setRelease builds it again.
	 */
	public static String UPDATE_BASE_URL = "http://" + SERVER_IP + "/vlife-update/";//升级包目录，以/结尾

	public static String MALL_URL = "";//积分商城，来自应用配置
	public static String SERVICE_URL = "";//服务说明，来自应用配置
	public static String LK_SHARE_URL = "";//路况分享，来自应用配置

	/**
	 * 正式环境
	 */
	public static void setRelease() {
		// Re-reads the property, so the addresses follow any change made after class load.
		SERVER_IP = System.getProperty("vlife.server", "127.0.0.1:18080");
		SERVER_ADDRESS = "http://" + SERVER_IP + "/vlife-address";
		SERVER_URL = "http://" + SERVER_IP + "/vlife-api/services/";
		SERVER_URL_CZ = "http://" + SERVER_IP + "/vlife-api/deposit/cxfw";
		SERVER_URL_YL = "http://" + SERVER_IP + "/vlife-api/recharge/cxfw";
		UPDATE_BASE_URL = "http://" + SERVER_IP + "/vlife-update/";
	}
}
