/*
 * String request that decodes replies with the charset from the Content-Type header, using UTF-8
 * when none is given rather than StringRequest's ISO-8859-1 default.
 */
package com.dranevo.env.volley.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * 字符串请求：服务器未声明编码时按UTF-8解析返回内容
 */
public class VlifeRequest extends StringRequest {

    public VlifeRequest(int method, String url, Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Reached only if the named charset is unsupported; decodes with the platform default
            // instead.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
