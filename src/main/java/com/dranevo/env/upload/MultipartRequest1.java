/*
 * Sends files and text fields as one multipart POST and hands the reply body to a listener as a
 * string. The entity is built once in the constructor from the two maps by MultiPartStringRequest,
 * and both the content type and the body bytes are read from that same entity, so the boundary in
 * the header matches the one in the body. The reply is decoded with the charset from its headers,
 * falling back to UTF-8.
 */
package com.dranevo.env.upload;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 多文件上传（POST multipart/form-data），返回字符串
 */
public class MultipartRequest1 extends Request<String> {

    private final Response.Listener<String> mListener;
    private final HttpEntity entity;

    public MultipartRequest1(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                             Map<String, File> files, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        // Built in the constructor so getBodyContentType and getBody, which Volley calls
        // separately, both read the same entity.
        entity = MultiPartStringRequest.buildEntity(files, params);
    }

    @Override
    public String getBodyContentType() {
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return MultiPartStringRequest.toBytes(entity);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset named in the Content-Type header wins; UTF-8 is used only when the
            // header names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // A null listener is allowed; the decoded reply is then dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
