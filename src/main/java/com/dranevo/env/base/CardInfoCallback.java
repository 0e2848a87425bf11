/*
 * Callback receiving either a text message or an account map.
 */
package com.dranevo.env.base;

import java.util.Map;

public interface CardInfoCallback {
    void onReceived(String message);
    void onAccountReceived(Map<String,Object> account);
}
