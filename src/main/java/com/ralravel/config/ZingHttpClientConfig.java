/*
 * Parts of the server address, held as mutable static strings. SERVER_IP copies
 * HttpClientConfig.SERVER_IP when this class loads.
 */
package com.ralravel.config;

import com.dranevo.env.configs.HttpClientConfig;

/**
 * Filename:     ZingHttpClientConfig.java
 * Description:  HttpClientConfig
 */
public class ZingHttpClientConfig {

    public static String SERVER_IP = HttpClientConfig.SERVER_IP;

    public static String SERVER_PORT = "vlife-zing";

    public static String SERVER_NAME = "services";

    public static String SERVER_URL =  "";

}
