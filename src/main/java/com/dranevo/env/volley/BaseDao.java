/*
 * Builds Volley requests for the server and adds them to shared application queues. Form-parameter
 * and query-string GET requests go to MyApplication.mQueue; multipart uploads go to
 * MyApplication.uQueue. Form requests add sourceType, version, appType and tokenServer only when
 * the caller left them out. The GET builder does the same for three of these fields and appends
 * sourceType every time. Overloads without an error listener fall back to the shared errorListener
 * field, which only logs and hides the loading dialog, so those callers get no failure callback of
 * their own.
 */
package com.dranevo.env.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.upload.MultiPartStringRequest;
import com.dranevo.env.upload.MultipartRequest1;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.util.VlifeRequest;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class BaseDao {
    /**
     * Unlike callFunction2, this sets no retry policy, so the request keeps whatever policy
     * VlifeRequest starts with.
     */
    public  void callFunction(final Map<String, String> data, Response.Listener<String> listener, Response.ErrorListener errorListener, String M_F_Name, int mothed){
        VlifeRequest stringRequest = new VlifeRequest(mothed, M_F_Name,listener,errorListener) {
            // Volley calls this while building the body. The defaults are written into the
            // caller's own map, and the containsKey checks stop repeated calls from overwriting
            // values the caller supplied.
            @Override
            protected Map<String, String> getParams() {
                //在这里设置需要post的参数	
                if(!data.containsKey("sourceType"))
                    data.put("sourceType", "1");
                if(!data.containsKey("version"))
                    data.put("version", MyApplication.version);
                if(!data.containsKey("appType"))
                    data.put("appType", "0");
                if(!data.containsKey("tokenServer"))
                    data.put("tokenServer", MyApplication.getTokenServer());
                return data;
            }
        };
        MyApplication.mQueue.add(stringRequest);
    }


    /**
     * Post请求
     */
    public  void callFunction(final Map<String, String> data, Response.Listener<String> listener, String M_F_Name, int mothed){
        // Goes through callFunction2 with the shared errorListener, so this call gets the
        // 60-second no-retry policy, unlike the overload above that takes an error listener.
        callFunction2(data, listener, errorListener, M_F_Name, mothed);
    }

    /**
     * As above, with the caller's error listener in place of the shared one.
     */
    public  void callFunction2(final Map<String, String> data, Response.Listener<String> listener, Response.ErrorListener errorListener, String M_F_Name, int mothed){
        VlifeRequest stringRequest = new VlifeRequest(mothed, M_F_Name, listener,errorListener) {
            @Override
            protected Map<String, String> getParams() {
            	//在这里设置需要post的参数
                if(!data.containsKey("sourceType"))
                    data.put("sourceType", "1");
                if(!data.containsKey("version"))
                    data.put("version", MyApplication.version);
                if(!data.containsKey("appType"))
                    data.put("appType", "0");
                if(!data.containsKey("tokenServer"))
                    data.put("tokenServer", MyApplication.getTokenServer());
                return data;
            }
        };
        // A 60-second timeout, zero retries and a backoff multiplier of 0 mean one attempt only.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                0,
                0f));//不设重复请求
        MyApplication.mQueue.add(stringRequest);
    }

    /**
     * Shared fallback for the overloads without their own error listener; it does not notify the
     * caller.
     */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            MyApplication.hideDialog();
        }
    };

    public  void callFunctionGet(Map<String, String> data, Response.Listener<String> listener, String M_F_Name, int mothed){
        callFunctionGet(data, listener, errorListener, M_F_Name, mothed);
    }

    /**
     * As above, with the caller's error listener in place of the shared one.
     */
    public  void callFunctionGet(Map<String, String> data, Response.Listener<String> listener, Response.ErrorListener errorListener, String M_F_Name, int mothed){

        // Records which common keys the caller already supplied, so defaults are appended only for
        // the missing ones.
        boolean isTokenServer = false;
        boolean isAppType = false;
        boolean isVersion = false;
        StringBuffer sb=new StringBuffer();
        sb.append(M_F_Name+"?");
        Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<String, String> e = it.next();
           String key = StringUtil.removeNull(e.getKey());
           String value = StringUtil.removeNull(e.getValue());
           // Only values are URL-encoded; keys, the token and the version are appended raw.
           value = URLEncoder.encode(value);
            // The separator goes only between entries. With data {a:"x y"} the string becomes
            // "path?a=x+y" and each default follows with a leading &. With empty data it starts
            // "path?&appType=0".
            if(it.hasNext())
                sb.append(key+"="+value+"&");
            else
                sb.append(key+"="+value);

            if(StringUtil.removeNull(key).equals("tokenServer"))
                isTokenServer = true;
            if(StringUtil.removeNull(key).equals("appType"))
                isAppType = true;
            if(StringUtil.removeNull(key).equals("version"))
                isVersion = true;
        }

        if(!isAppType)
            sb.append("&appType=0");

        // An empty token is left out rather than sending "tokenServer=".
        if(!isTokenServer)
        	if(!MyApplication.getTokenServer().equals(""))
                sb.append("&tokenServer="+MyApplication.getTokenServer());
        
        if(!isVersion)
            sb.append("&version="+StringUtil.removeNull(MyApplication.version));

        // Appended every time, without checking whether data already held sourceType.
        sb.append("&sourceType=1");

        String getPath=sb.toString();
        //添加请求url
        try {
            VlifeRequest stringRequest = new VlifeRequest(mothed, getPath,listener,errorListener);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    0,
                    0f));//不设重复请求
            MyApplication.mQueue.add(stringRequest);
        }catch (Exception e){
          VlifeUtil.print("异常异常 " , "");
            e.printStackTrace();
        }
    }


    /**
     * Multipart upload that uses the shared errorListener, with a 60-second timeout and no
     * retries.
     */
    public void callFunctionUpload(final Map<String, File> files,
                                   final Map<String, String> params, Response.Listener<String> listener, String M_F_Name, int mothed) {
        MultiPartStringRequest multiPartRequest = new MultiPartStringRequest(mothed,
                M_F_Name, listener, errorListener) {
            @Override
            public Map<String, File> getFileUploads() {
                // 加载本地文件参数
                return files;
            }

            @Override
            public Map<String, String> getStringUploads() {
                // 添加服务器参数
                return params;
            }
        };
        multiPartRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                0,
                1f));//不设重复请求
        // Uploads go to uQueue, which is separate from the mQueue used for ordinary requests.
        MyApplication.uQueue.add(multiPartRequest);
    }

    //封装的文件上传
    public  void callFunctionUploads(Map<String, File> files, Map<String, String> params, Response.Listener<String> listener, String M_F_Name, int mothed) {
        // mothed is not passed on here; the HTTP method is left to MultipartRequest1.
        MultipartRequest1 request = new MultipartRequest1(M_F_Name, listener, errorListener, files, params);
        // 1,000,000 ms is about 16.7 minutes. With no retries, a slow large upload is not cut off
        // and is not sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(
                1000000,
                0,
                1f));//放大请求时间，传大文件不会超时
        MyApplication.uQueue.add(request);

    }

    /**
     * Same as callFunctionUploads, but failures go to the caller's errorListener1.
     */
    public  void callFunctionUploads2(Map<String, File> files, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener1, String M_F_Name, int mothed) {
        MultipartRequest1 request = new MultipartRequest1(M_F_Name, listener, errorListener1, files, params);
        request.setRetryPolicy(new DefaultRetryPolicy(
                1000000,
                0,
                1f));//放大请求时间，传大文件不会超时
        MyApplication.uQueue.add(request);

    }
}
