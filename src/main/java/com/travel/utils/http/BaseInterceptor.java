/*
 * An OkHttp interceptor that copies a fixed map of headers onto every outgoing request before
 * passing it down the chain.
 */
package com.travel.utils.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共的 Header
 */
public class BaseInterceptor implements Interceptor {

    private Map<String, String> headers;

    public BaseInterceptor(Map<String, String> headers) {
        // The map is held by reference, so later changes to it show up on later requests. header()
        // replaces any existing value with the same name.
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // A null value (e.g. no token yet) is sent as an empty header.
                builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
