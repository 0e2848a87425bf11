/*
 * Declares two calls that take only a token, with replies arriving as a String and no error
 * callback.
 */
package com.dranevo.env.volley.service;

import com.android.volley.Response;

public interface RedBagService {
    /**
     * 获取红包信息
     */
    public void getRedPacketNum(String token, Response.Listener<String> listener);

    /**
     * 获取红包奖励
     */
    public void drawRedPacket(String token, Response.Listener<String> listener);
}
