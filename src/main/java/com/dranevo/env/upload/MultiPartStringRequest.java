/*
 * Sends a Volley request whose body is a multipart form of text fields and files, and passes the
 * reply text to a listener. Callers add fields with addStringUpload and addFileUpload before the
 * request is queued. The first call to getBodyContentType or getBody builds the entity once and
 * caches it, so fields added after that are not sent. Both methods read the same cached entity,
 * keeping the boundary in the Content-Type header equal to the one in the body.
 */
package com.dranevo.env.upload;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件和文字一起以 multipart/form-data 上传，返回字符串
 */
public class MultiPartStringRequest extends Request<String> implements MultiPartRequest {

    private final Response.Listener<String> mListener;
    /**
     * Keyed by form name, so adding the same name again replaces the earlier file or text.
     */
    private Map<String, File> fileUploads = new HashMap<String, File>();
    private Map<String, String> stringUploads = new HashMap<String, String>();
    private HttpEntity entity;

    public MultiPartStringRequest(int method, String url, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    public void addFileUpload(String param, File file) {
        fileUploads.put(param, file);
    }

    @Override
    public void addStringUpload(String param, String content) {
        stringUploads.put(param, content);
    }

    @Override
    public Map<String, File> getFileUploads() {
        return fileUploads;
    }

    @Override
    public Map<String, String> getStringUploads() {
        return stringUploads;
    }

    private HttpEntity getEntity() {
        if (entity == null) {
            entity = buildEntity(getFileUploads(), getStringUploads());
        }
        return entity;
    }

    static HttpEntity buildEntity(Map<String, File> files, Map<String, String> params) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // Browser-compatible mode writes minimal part headers, like a web form.
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.setCharset(Charset.forName("UTF-8"));
        ContentType text = ContentType.create("text/plain", Charset.forName("UTF-8"));
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field instead of being left out.
                builder.addTextBody(e.getKey(), e.getValue() == null ? "" : e.getValue(), text);
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                // Null or missing files are skipped without any error.
                if (e.getValue() != null && e.getValue().exists()) {
                    builder.addBinaryBody(e.getKey(), e.getValue());
                }
            }
        }
        return builder.build();
    }

    static byte[] toBytes(HttpEntity entity) throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Writes the whole body, file contents included, into memory before it is sent.
            entity.writeTo(bos);
        } catch (IOException e) {
            // IO failures are reported as AuthFailureError, the only checked exception getBody may
            // throw.
            throw new AuthFailureError(e.getMessage());
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        return getEntity().getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return toBytes(getEntity());
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the charset from the Content-Type header, falling back to UTF-8 when none is
            // given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default.
            parsed = new String(response.data);
        }
        // Parsing the cache headers lets Volley's cache store the reply.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // With no listener, the response is dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
