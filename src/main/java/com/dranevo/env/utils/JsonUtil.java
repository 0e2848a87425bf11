/*
 * Parses server JSON into the generic wrappers BaseJsonBean, BaseJsonList and Page with a chosen
 * element class, and records the reply's message and status in static fields. Each filter method
 * goes through fromJson, which gives Gson a ParameterizedType built by type, so the wrapper's type
 * argument is known at parse time. The static fields are shared by all callers and overwritten by
 * each filter call, so read them right after the call they belong to.
 */
package com.dranevo.env.utils;

import com.google.gson.Gson;
import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.BaseJsonList;
import com.dranevo.env.base.Page;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * json格式转换
 * （BaseJsonBean）
 */
public class JsonUtil {
    public static String message = "";
    public static String status = "";

    public static List<?> BaseJsonListFilter(String json, Class<?> clazz) {

        BaseJsonList<?> jsonBean = (BaseJsonList<?>) JsonUtil.fromJson(json, BaseJsonList.class, clazz);
        List<?> list = jsonBean.getResult();
        message = jsonBean.getMessage();
        status = jsonBean.getStatus();
        // Any status other than the string "200" discards the parsed result and returns an empty
        // list; message and status are still updated.
        if (!status.equals("200")) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static BaseJsonBean<?> BaseJsonBeanFilter(String json, Class<?> clazz) {

        // Unlike the list filter, this returns the bean whatever its status, so callers check
        // status themselves.
        BaseJsonBean<?> jsonBean = (BaseJsonBean<?>) JsonUtil.fromJson(json, BaseJsonBean.class, clazz);
        message = jsonBean.getMessage();
        status = jsonBean.getStatus();

        return jsonBean;
    }

    public static Page<?> BaseJsonPageFilter(String json, Class<?> clazz) {

        Page<?> page = (Page<?>) JsonUtil.fromJson(json, Page.class, clazz);
        message = page.getMessage();
        status = page.getStatus();

        return page;
    }

    public static Object fromJson(String json, Class<?> clazzP, Class<?> clazzS) {
        Gson gson = new Gson();
        Type objectType = type(clazzP, clazzS);
        // Whitespace is trimmed first. With clazzP = BaseJsonList.class and clazzS = X.class, the
        // JSON is read as BaseJsonList<X>, so list elements become X rather than generic maps.
        return gson.fromJson(json.trim(), objectType);
    }

    /**
     * This is an instance method, so it needs a JsonUtil object, unlike the static parsers.
     */
    public String toJson(Object src, Class<?> clazzP, Class<?> clazzS) {
        Gson gson = new Gson();
        Type objectType = type(clazzP, clazzS);
        return gson.toJson(src, objectType);
    }

    /**
     * Builds a minimal ParameterizedType with no owner, which is enough for Gson to read the raw
     * type and its arguments.
     */
    public static ParameterizedType type(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
