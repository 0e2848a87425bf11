package com.dranevo.env.dao.impl;

import com.dranevo.env.base.BaseDaoImpl;
import com.dranevo.env.httpclient.HttpClientUtil;
import com.dranevo.env.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;

/**
 * 用户系统模块，请求数据类
 *
 */
public class SysDaoImpl extends BaseDaoImpl {

    /**
     * Every request in this class goes to the "system" module through doUpload.
     */
    private final String moduleNameSys = "system";


    public SysDaoImpl(HttpClient httpClient) {
        super(httpClient);
    }

    /**
     * 更改用户信息
     *
     * @param account_id 用户id
     * @param name       姓名
     * @param sex        性别
     * @param nickName   呢称
     * @param qq         qq
     * @param email      邮件
     * @param xzqh       行政区划
     * @param address    地址  @return
     */
    public String updateUserMsg(String account_id, String name, String sex, String nickName, String qq, String email, String xzqh, String address, String headPhoto) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("account_id", account_id);
        if (!StringUtil.removeNull(headPhoto).equals("")) {
            data.put("files", headPhoto);
        } else {
            data.put("name", name);
            data.put("sex", sex);
            data.put("nickName", nickName);
            data.put("qq", qq);
            data.put("email", email);
            data.put("xzqh", xzqh);
            data.put("address", address);
        }
        return HttpClientUtil.doUpload(data, getClient(), moduleNameSys, "updateUserMsg");
    }

    
    /**
     * 投诉建议
     *
     * @param account_id 用户id
     * @param title      标题
     * @param content    内容
     * @param x          定位 x
     * @param y          定位 y
     * @param location   定位位置
     * @param token      token  @return
     * @param parentId   @return
     * @param files      @return
     */
    public String submitSuggest(String account_id, String title, String content, String x, String y, String location, String token, String parentId, String files) {
        // Every value is put as given, so null arguments go into the map unchanged. files and
        // parentId go in the same upload as the text fields.
        Map<String, String> data = new HashMap<String, String>();
        data.put("account_id", account_id);
        data.put("title", title);
        data.put("content", content);
        data.put("x", x);
        data.put("y", y);
        data.put("location", location);
        data.put("token", token);
        data.put("files", files);
        data.put("parentId", parentId);
        return HttpClientUtil.doUpload(data, getClient(), moduleNameSys, "submitSuggest");
    }

    /**
     * 上传文件
     *
     * @param user_id 用户id
     * @param file    文件
     * @param type    上传到服务器的folder_type
     * @return
     */
    public String uploadFile(String user_id, String file, String type) {
        // The user_id argument is sent under the key "account_id", as in the other calls here.
        Map<String, String> data = new HashMap<String, String>();
        data.put("account_id", user_id);
        data.put("files", file);
        data.put("type", type);
        return HttpClientUtil.doUpload(data, getClient(), moduleNameSys, "uploadFile");
    }
}
