/*
 * An OkHttp interceptor that rewrites the request to FORCE_CACHE when the device reports no
 * network, so only a cached response can be used.
 */
package com.travel.utils.http;

import com.dranevo.env.activity.MyApplication;

import java.io.IOException;

import etc.obu.util.XNetwork;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存控制：没有网络时只从缓存读取
 */
public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!new XNetwork(MyApplication.getInstance()).isNetworkConnected()) {
            // With FORCE_CACHE and nothing cached, OkHttp answers with a 504 instead of going to
            // the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
