package com.ralravel.utils.http;

import com.ralravel.config.ZingHttpClientConfig;
import com.travel.config.TravelHttpClinetConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Description: 社区(Zing)服务的网络访问基础类。请求头与缓存和出行服务相同，
 * 由 com.travel.utils.http.RestClient.getClient 构建：0 为 Zing 内部类型，1、4 为表单，其他为 Json。
 */
public class RestClient {

    /**
     * 以 ZingHttpClientConfig.SERVER_URL 为 base_url 创建 ApiService
     *
     * @param isZing_Header Header 类型
     */
    public static ApiService getApiService(int isZing_Header) {
        return getRetrofit(ZingHttpClientConfig.SERVER_URL, isZing_Header).create(ApiService.class);
    }

    /**
     * 以 TravelHttpClinetConfig.ZING_SERVER_URL 为 base_url 创建 ApiService
     *
     * @param isZing_Header Header 类型
     */
    public static ApiService getApiService2(int isZing_Header) {
        return getRetrofit(TravelHttpClinetConfig.ZING_SERVER_URL, isZing_Header).create(ApiService.class);
    }

    private static Retrofit getRetrofit(String baseUrl, int isZing_Header) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(com.travel.utils.http.RestClient.getClient(isZing_Header))
                .build();
    }
}
