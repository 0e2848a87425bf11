/*
 * Holds server address settings and rule page urls built from them.
 */
package com.travel.config;

public class TravelHttpClinetConfig {
	public static String SERVER_IP = "testapi.example";
	public static String SERVER_NAME = "vlife-trip/services";
	public static String SERVER_URL = "";
	public static String ZING_SERVER_NAME = "vlife-zing/services";
	public static String ZING_SERVER_URL = "";
	

    /**
	 * 规则介绍
	 */
	public static String rule_certificate = SERVER_URL + "rule/certificate";
	/**
	 * Each rule url is concatenated once, when the class loads and SERVER_URL is still empty, so
	 * it stays a relative path such as rule/guide even if SERVER_URL is assigned later.
	 */
	public static String rule_guide = SERVER_URL + "rule/guide";
    public static String rule_oilcardExchange = SERVER_URL + "rule/oilcardExchange";
    public static String rule_oilcardReward = SERVER_URL + "rule/oilcardReward";
    public static String rule_pkwin = SERVER_URL + "rule/pkwin";
    public static String rule_wallet = SERVER_URL + "rule/wallet";
	
	/**
	 * Unlike the rule fields, this reads SERVER_URL at call time, e.g. with SERVER_URL x/ and
	 * page2 it returns x/page2.
	 */
	public static String getNextPageUrl(String nextPageUrl){
		return SERVER_URL + nextPageUrl;
	}
	 

}
