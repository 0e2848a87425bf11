/*
 * Builds Volley requests for server calls and adds them to MyApplication.mQueue. callFunction
 * sends a POST whose body is the caller's map plus default sourceType, version, appType and
 * tokenServer entries. callFunctionGet turns the map into a query string after M_F_Name and adds
 * the same defaults. Both allow a single attempt with a long timeout. Failures go to the shared
 * errorListener unless a caller passes its own, and that listener logs the status code and hides
 * the app dialog.
 */
package com.dranevo.env.volley.service;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.DataInfaceConfig;
import com.dranevo.env.volley.util.VlifeRequest;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 公共请求类
 */
public class VlifeService {

    public static DataInfaceConfig config = new DataInfaceConfig();
    /**
     * One listener is shared by the helpers below, except where a caller passes its own. Every
     * other failed request goes through it, so a change here affects all those calls.
     */
    public static Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Only errors that carry a networkResponse with headers get their status code logged;
            // an error without a response, such as a timeout, skips the log.
            if (error != null && error.networkResponse != null && error.networkResponse.headers != null) {
                int erroorCode = error.networkResponse.statusCode;
                Log.e("获取网络数据错误监听", "" + erroorCode, error);
            }
            // Runs on every failure, whether or not anything was logged, so the dialog is hidden
            // in both cases.
            MyApplication.hideDialog();
        }
    };

    /**
     * post提交数据
     *
     * @param data       post参数集合
     * @param M_F_Name   方法名
     * @param listener   响应时处理事件
     */
    public static void callFunction(Map<String, String> data, String M_F_Name, Response.Listener<String> listener) {
        // Parameters travel in the POST body through getParams rather than in the URL, and this
        // path always uses the shared errorListener.
        VlifeRequest stringRequest = new VlifeRequest(Request.Method.POST, M_F_Name, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // Each default is added only when the key is absent, and it is written into the
                // caller's own map, so that map must accept put and will hold the extra keys
                // afterwards.
                if (!data.containsKey("sourceType")) {
                    data.put("sourceType", "1");
                }
                if (!data.containsKey("version")) {
                    data.put("version", MyApplication.version);
                }
                if (!data.containsKey("appType")) {
                    data.put("appType", "0");
                }
                // Here tokenServer is added even when getTokenServer() returns an empty string,
                // whereas the GET path skips it in that case.
                if (!data.containsKey("tokenServer")) {
                    data.put("tokenServer", MyApplication.getTokenServer());
                }
                return data;
            }
        };
        // Allows one attempt only: a 60-second timeout, zero retries and a zero backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60 * 1000,
                0,
                0));
        // Adding the request to the queue only schedules it; the listener or errorListener is
        // called later, not before this method returns.
        MyApplication.mQueue.add(stringRequest);
    }

    /**
     * get提交
     *
     * @param data       get参数集合
     * @param M_F_Name   方法名
     * @param listener   响应时处理事件
     */
    public static void callFunctionGet(Map<String, String> data, String M_F_Name, Response.Listener<String> listener) {
        // Delegates with the shared errorListener, so failures are logged and the dialog is hidden
        // as above.
        callFunctionGet(data, M_F_Name, listener, errorListener);
    }

    /**
     * As above, with the caller's error listener in place of the shared one.
     */
    public static void callFunctionGet(Map<String, String> data, String M_F_Name, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // These flags record which defaults the caller already supplied, so they are not appended
        // twice.
        boolean isTokenServer = false;
        boolean isAppType = false;
        boolean isVersion = false;
        StringBuffer sb = new StringBuffer();
        // With an empty map nothing follows the '?' until the defaults, which begin with '&',
        // giving a URL such as M?&appType=0&...&sourceType=1.
        sb.append(M_F_Name + "?");
        // Pairs follow the map's iteration order, so a HashMap gives no fixed parameter order.
        Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
        Map.Entry<String, String> e;
        while (it.hasNext()) {
            e = it.next();
            String key = StringUtil.removeNull(e.getKey());
            String value = StringUtil.removeNull(e.getValue());
            // Only values are encoded, and keys go in as given; the one-argument URLEncoder.encode
            // uses the platform default charset and turns a space into '+', so 'a b' becomes
            // 'a+b'.
            value = URLEncoder.encode(value);
            // '&' follows every pair except the last, which is why each default appended below
            // starts with its own '&'.
            if (it.hasNext()) {
                sb.append(key + "=" + value + "&");
            } else {
                sb.append(key + "=" + value);
            }
            if (StringUtil.removeNull(key).equals("tokenServer")) {
                isTokenServer = true;
            }
            if (StringUtil.removeNull(key).equals("appType")) {
                isAppType = true;
            }
            if (StringUtil.removeNull(key).equals("version")) {
                isVersion = true;
            }
        }
        if (!isAppType) {
            sb.append("&appType=0");
        }
        // tokenServer is appended only if the caller left it out and the app's token is non-empty;
        // the token and the version are appended without URL encoding.
        if (!isTokenServer && !MyApplication.getTokenServer().equals("")) {
            sb.append("&tokenServer=" + MyApplication.getTokenServer());
        }
        if (!isVersion) {
            sb.append("&version=" + MyApplication.version);
        }
        // sourceType=1 is appended on every call, whether or not the map already held a sourceType
        // key.
        sb.append("&sourceType=1");
        // For data {q: "a b"} with token T and version V this gives
        // M?q=a+b&appType=0&tokenServer=T&version=V&sourceType=1.
        String getPath = sb.toString();
        VlifeRequest stringRequest = new VlifeRequest(Request.Method.GET, getPath, listener, errorListener);
        // Uses a 120-second timeout, twice that of the POST path, again with no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                120 * 1000,
                0,
                0));
        MyApplication.mQueue.add(stringRequest);
    }
}
