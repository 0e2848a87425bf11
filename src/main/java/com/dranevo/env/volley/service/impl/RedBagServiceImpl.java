/*
 * Sends two v1 red-packet requests through the inherited baseDao, each carrying only tokenServer.
 * Drawing is a POST and the count lookup is a GET, and neither passes an ErrorListener.
 */
package com.dranevo.env.volley.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.BaseService;
import com.dranevo.env.volley.service.RedBagService;

import java.util.HashMap;
import java.util.Map;

public class RedBagServiceImpl extends BaseService implements RedBagService {

  private final String path_v1 = HttpClientConfig.SERVER_URL + "v1/redpacket/";


  @Override
  public void drawRedPacket(String tokenServer, Response.Listener<String> listener) {
    Map<String, String> param = new HashMap<>();
    param.put("tokenServer", StringUtil.removeNull(tokenServer));
    // This POST goes through callFunction.
    baseDao.callFunction(param, listener, path_v1 + "drawRedPacket", Request.Method.POST);
  }

  @Override
  public void getRedPacketNum(String tokenServer, Response.Listener<String> listener) {
    Map<String, String> param = new HashMap<>();
    param.put("tokenServer", StringUtil.removeNull(tokenServer));
    // The count is read with a GET.
    baseDao.callFunctionGet(param, listener, path_v1 + "getRedPacketNum", Request.Method.GET);
  }
}
