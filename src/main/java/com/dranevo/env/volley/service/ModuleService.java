/*
 * Declares a single file-upload call that takes a Map of Files and a target url, with separate
 * Volley success and error listeners.
 */
package com.dranevo.env.volley.service;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

public interface ModuleService {
    /**
     * 上传文件
     */
    public void uploadFile(Map<String, File> params, String url,
                              Response.Listener<String> listener,
                              Response.ErrorListener eListener);
}
