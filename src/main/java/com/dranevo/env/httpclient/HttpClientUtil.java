/*
 * Sends requests to the server and returns the response body as a string. Three methods build the
 * URL from SERVER_URL plus actionUrl, "/" and jsonKey; postJsonCZ posts to SERVER_URL_CZ alone.
 * Each one sends every map entry and always adds version. It adds tokenServer and appType defaults
 * only when the map lacks those keys, then runs the request on the given HttpClient. The body is
 * read only on status 200, so callers get an empty string both for any other status and for any
 * exception.
 */
package com.dranevo.env.httpclient;

import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class HttpClientUtil {

    /**
     * post请求json字符串
     */
    public static String postJson(Map<String, ?> contentData, HttpClient httpClient, String actionUrl, String jsonKey) {
        // Remains the result unless the server answers with status 200.
        String jsonStr = "";
        HttpPost httpPost = new HttpPost(
                HttpClientConfig.SERVER_URL + actionUrl + "/" + jsonKey);
        try {
            // 设置httpPost请求参数
            boolean bToken = false;
            boolean bAppType=false;
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
            // The map is walked through a raw iterator with each entry read as String to String;
            // its values pass through StringUtil.removeNull before they are sent.
            Iterator it = contentData.entrySet().iterator();
            Map.Entry<String, String> obj;
            while(it.hasNext()){
                obj = (Map.Entry<String, String>)it.next();
                String value = StringUtil.removeNull(obj.getValue());
                nameValuePairList.add(new BasicNameValuePair(obj.getKey(), value));
                // Map keys are unique, so each flag is set at most once; a caller-supplied
                // tokenServer or appType replaces the default below.
                if (StringUtil.removeNull(obj.getKey()).equals("tokenServer")) {
                    bToken =true;
                }
                if (StringUtil.removeNull(obj.getKey()).equals("appType")) {
                    bAppType =true;
                }
            }
            // Added without checking the map, so a "version" entry supplied by the caller is sent
            // as well, giving two version fields.
            nameValuePairList.add(new BasicNameValuePair("version", MyApplication.version));
            if(!bToken){
                nameValuePairList.add(new BasicNameValuePair("tokenServer", MyApplication.getTokenServer()));
            }
            if(!bAppType){
                nameValuePairList.add(new BasicNameValuePair("appType", "0"));
            }
            // Sends the pairs as a UTF-8 form-encoded body.
            HttpEntity httpEntity = new UrlEncodedFormEntity(nameValuePairList,
                    HTTP.UTF_8);
            httpPost.setEntity(httpEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            // Only exactly 200 counts as success; a 201 or 204 still returns "".
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                InputStream responseIn = httpResponse.getEntity().getContent();
                jsonStr = StringUtil.inStream2String(responseIn);
            }

        } catch (Exception e) {
            // The exception is printed and swallowed, and the method falls through to return "".
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 多文件上传
     *
     * @param contentData 上传的参数
     */
    public static String doUpload(Map<String, ?> contentData, HttpClient httpClient, String actionUrl, String jsonKey) {
        String jsonStr = "";

        HttpPost httpPost = new HttpPost(
                HttpClientConfig.SERVER_URL + actionUrl + "/" + jsonKey);
        try {
            // 设置httpPost请求参数
            boolean bToken = false;
            boolean bAppType=false;
            // Builds a multipart/form-data body, so files and text fields travel in one request.
            MultipartEntity multipartEntity = new MultipartEntity();
            Iterator it = contentData.entrySet().iterator();
            Map.Entry<String, String> obj;
            while(it.hasNext()){
                obj = (Map.Entry<String, String>)it.next();
                String value = StringUtil.removeNull(obj.getValue());
                // The "files" entry holds comma-separated paths, and it is turned into file parts
                // rather than a text field; it never sets the tokenServer or appType flags.
                if (obj.getKey().equals("files")) {
                    // Values of five characters or fewer add no files. With "/a.jpg,/b.png" the
                    // parts file0 and file1 are added, numbered by their position in the list.
                    if (!value.equals("")&&value.length()>5) {
                        String[] fileStrings = value.split(",");
                        for (int i = 0; i < fileStrings.length; i++) {
                            File oldFile = new File(fileStrings[i]);
                            multipartEntity.addPart("file"+i, new FileBody(oldFile));
                        }
                    }
                } else {
                    // Every other entry is sent as a UTF-8 text part under its own key.
                    multipartEntity.addPart(obj.getKey(), new StringBody(value, Charset.forName("UTF-8")));
                    if (StringUtil.removeNull(obj.getKey()).equals("tokenServer")) {
                        bToken =true;
                    }
                    if (StringUtil.removeNull(obj.getKey()).equals("appType")) {
                        bAppType =true;
                    }
                }
            }
            multipartEntity.addPart("version", new StringBody(MyApplication.version, Charset.forName("UTF-8")));
            if(!bToken){
                multipartEntity.addPart("tokenServer", new StringBody(MyApplication.getTokenServer(), Charset.forName("UTF-8")));
            }
            if(!bAppType){
                multipartEntity.addPart("appType", new StringBody("0", Charset.forName("UTF-8")));
            }
            httpPost.setEntity(multipartEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                InputStream responseIn = httpResponse.getEntity().getContent();
                jsonStr = StringUtil.inStream2String(responseIn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }


    /**
     * post请求CZ json字符串
     * @param contentData 请求参数
     */
    public static String postJsonCZ(Map<String, ?> contentData, HttpClient httpClient, String actionUrl, String jsonKey) {
        String jsonStr = "";
        String url;
        // The address comes from SERVER_URL_CZ alone, so actionUrl and jsonKey play no part in
        // this request; otherwise it builds and sends the same form body as postJson.
        url=HttpClientConfig.SERVER_URL_CZ;
        HttpPost httpPost = new HttpPost(url);
        try {
            // 设置httpPost请求参数

            boolean bToken = false;
            boolean bAppType=false;
            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
            Iterator it = contentData.entrySet().iterator();
            Map.Entry<String, String> obj;
            while(it.hasNext()){
                obj = (Map.Entry<String, String>)it.next();
                String value = StringUtil.removeNull(obj.getValue());
                nameValuePairList.add(new BasicNameValuePair(obj.getKey(), value));
                if (StringUtil.removeNull(obj.getKey()).equals("tokenServer")) {
                    bToken =true;
                }
                if (StringUtil.removeNull(obj.getKey()).equals("appType")) {
                    bAppType =true;
                }
            }
            nameValuePairList.add(new BasicNameValuePair("version", MyApplication.version));
            if(!bToken){
                nameValuePairList.add(new BasicNameValuePair("tokenServer", MyApplication.getTokenServer()));
            }
            if(!bAppType){
                nameValuePairList.add(new BasicNameValuePair("appType", "0"));
            }
            HttpEntity httpEntity = new UrlEncodedFormEntity(nameValuePairList,
                    HTTP.UTF_8);
            httpPost.setEntity(httpEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                InputStream responseIn = httpResponse.getEntity().getContent();
                jsonStr = StringUtil.inStream2String(responseIn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }



    /**
     * Get请求json字符串
     */
    public static String getJson(Map<String, ?> contentData, HttpClient httpClient, String actionUrl, String jsonKey) {
        String jsonStr = "";
        StringBuffer urlBuf = new StringBuffer();//定义字符串缓存
        boolean bToken = false;
        boolean bAppType=false;
        urlBuf.append(HttpClientConfig.SERVER_URL + actionUrl + "/" + jsonKey);
        // A fixed first parameter lets every later parameter begin with "&", so nothing has to
        // track which parameter comes first.
        urlBuf.append("?1=1");//追加参数
        try {
            Iterator it = contentData.entrySet().iterator();
            Map.Entry<String, String> obj;
            while(it.hasNext()){
                obj = (Map.Entry<String, String>)it.next();
                String value = StringUtil.removeNull(obj.getValue());
                // Keys are appended as given and values are URL-encoded as UTF-8. With {city: "x"} and no token or appType,
                // the query ends ?1=1&city=x&version=V&tokenServer=T&appType=0, where V and T are
                // the app's values.
                urlBuf.append("&" + obj.getKey() + "=" + URLEncoder.encode(value, "UTF-8"));
                if (StringUtil.removeNull(obj.getKey()).equals("tokenServer")) {
                    bToken =true;
                }
                if (StringUtil.removeNull(obj.getKey()).equals("appType")) {
                    bAppType =true;
                }
            }
            // Unlike the map values, version and the token are appended without URL encoding.
            urlBuf.append("&version="+MyApplication.version);
            if(!bToken){
                urlBuf.append("&tokenServer=" + MyApplication.getTokenServer());
            }
            if(!bAppType){
                urlBuf.append("&appType=0");
            }
            // HttpGet parses the string as a URI, so a key or value with characters illegal in a
            // URI throws here, and the catch turns that into "".
            HttpGet get=new HttpGet(urlBuf.toString());
            HttpResponse httpResponse = httpClient.execute(get);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                InputStream responseIn = httpResponse.getEntity().getContent();
                jsonStr = StringUtil.inStream2String(responseIn);
            }
        } catch (Exception e) {
            // As in the other methods, the failure is printed and an empty string is returned.
            e.printStackTrace();
        }
        return jsonStr;
    }
}
