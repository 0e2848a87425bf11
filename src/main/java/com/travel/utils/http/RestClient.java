package com.travel.utils.http;

import com.travel.config.TravelHttpClinetConfig;
import com.dranevo.env.activity.MyApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Description: 网络访问基础类,所有的公用header都要在这里修改
 */
public class RestClient {
    /**
     * Shared static state. Each getApiService or getApiService2 call replaces retrofit,
     * okHttpClient and apiService.
     */
    private static Retrofit retrofit;
    /**
     * The disk cache is capped at 10 MB: 10*1024*1024 = 10,485,760 bytes.
     */
    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10*1024*1024;
    private static APIService apiService;
    private static OkHttpClient okHttpClient;
    private static Cache responseCache;
    /**
     * zingtrip  Header  Content type
     */
    public static final String Content_Type_zing="application/x-zing1.1";
    /**
     * Json  Header  Content type
     */
    public static final String Content_Type_json="application/json";
    /**
     * Form  Header  Content type
     */
    public static final String Content_Type_form="application/x-www-form-urlencoded";
    /**
     * 以 SERVER_URL 为 base_url 创建 APIService
     * @param   isZing_Header Header 类型
     */
    public static APIService getApiService(int isZing_Header) {
        if (apiService == null) {
            apiService = getRetrofit(isZing_Header).create(APIService.class);
        }
        apiService = getRetrofit(isZing_Header).create(APIService.class);
        return apiService;
    }

    private static Retrofit getRetrofit(int isZing_Header) {
        retrofit = new Retrofit.Builder().baseUrl(TravelHttpClinetConfig.SERVER_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient(isZing_Header))
                .build();
        return retrofit;
    }

    /**
     * 以 ZING_SERVER_URL 为 base_url 创建 APIService
     * @param   isZing_Header Header 类型
     */
    public static APIService getApiService2(int isZing_Header) {
        if (apiService == null) {
            apiService = getRetrofit2(isZing_Header).create(APIService.class);
        }
        apiService = getRetrofit2(isZing_Header).create(APIService.class);
        return apiService;
    }

    private static Retrofit getRetrofit2(int isZing_Header) {
        retrofit = new Retrofit.Builder().baseUrl(TravelHttpClinetConfig.ZING_SERVER_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient(isZing_Header))
                .build();
        return retrofit;
    }

    /**
     * 以指定的 base_url 创建 APIService
     *
     * @param isZing_Header   Header 类型
     * @param base_url base_url
     */
    public static APIService getApiService(int isZing_Header, String base_url) {
        apiService = getRetrofit(isZing_Header, base_url).create(APIService.class);
        return apiService;
    }

    private static Retrofit getRetrofit(int isZing_Header, String base_url) {
        return new Retrofit.Builder().baseUrl(base_url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient(isZing_Header))
                .build();
    }

    /**
     * 构建OKhttp
     */
    public static OkHttpClient getClient(int isZing_Header) {
        Map<String, String> hardHeader = new HashMap<>();
        /**0：Zing内部类型header，1、4:form类型header，其他:Json类型的Header*/
        if(isZing_Header ==0){
            hardHeader.put("Content-Type", Content_Type_zing);
        }else if(isZing_Header ==1||isZing_Header ==4){
            hardHeader.put("Content-Type", Content_Type_form);
        }else{
            hardHeader.put("Content-Type",Content_Type_json);
        }
        // The token is read once here. A later login reaches requests only after a new client is
        // built.
        String tokenServer= MyApplication.getTokenServer();
        /**X-Zing-Ts*/
        hardHeader.put("X-Zing-Ts",tokenServer);
        /**X-Zing-PageSize*/
        hardHeader.put("X-Zing-PageSize","20");
        // Connect, read and write each time out after 10 seconds, and failed connections are
        // retried.
        okHttpClient = new OkHttpClient.Builder()
                .cache(cache())
                .addInterceptor(new BaseInterceptor(hardHeader))//其他网络线程的公共添加的网络Header
                .addNetworkInterceptor(new CacheControlInterceptor())
                .addInterceptor(new CacheControlInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        return okHttpClient;
    }



    private static synchronized Cache cache() {//缓存网络请求内容
        // Responses are cached in ResponseCache under the app cache directory, which the system
        // may clear. Every client shares one Cache on it: two caches on one directory delete each
        // other's entries while they are written, and the request reading that answer fails.
        File httpCacheDirectory = new File(MyApplication.getInstance().getApplicationContext().getCacheDir().getAbsoluteFile(), "ResponseCache"); //这里是创建一个目录
        if (responseCache == null || !responseCache.directory().equals(httpCacheDirectory)) {
            responseCache = new Cache(httpCacheDirectory, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
        }
        return responseCache;
    }
}
