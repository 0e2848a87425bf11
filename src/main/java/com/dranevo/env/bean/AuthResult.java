/*
 * Parses an Alipay auth response map. The constructor copies the resultStatus, result and memo
 * entries, then splits result on & to pull out auth_code and result_code. Fields not found stay
 * null.
 */
package com.dranevo.env.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus、result、memo，result 中含 auth_code 和 result_code
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉值两边的花括号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            // A null map leaves every field null.
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result entry, both codes stay null.
        if (result == null) {
            return;
        }
        for (String value : result.split("&")) {
            // Pairs are matched by prefix, and the header including its '=' is then cut off by
            // length in getValue.
            if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        // The header is dropped first. One pair of double quotes is then stripped only when both
        // ends have one: with removeBrackets, "abc" in quotes becomes abc, while a lone quote
        // character stays as it is because of the length check.
        String value = data.substring(header.length());
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
