/*
 * Sends files as a multipart POST to the v1 module upload endpoint through the inherited baseDao.
 * moduleCd is the only text field, and it is normalized by StringUtil.removeNull.
 */
package com.dranevo.env.volley.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.ModuleService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ModuleServiceImpl extends BaseService implements ModuleService {

    private final String path = HttpClientConfig.SERVER_URL + "v1/module/";

    @Override
    public void uploadFile(Map<String, File> files, String moduleCd, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Map<String, String> param = new HashMap<String, String>();
        // This is the only text field sent alongside the files.
        param.put("moduleCd", StringUtil.removeNull(moduleCd));
        baseDao.callFunctionUploads2(files, param, listener, errorListener, path + "uploadFile", Request.Method.POST);
    }
}
