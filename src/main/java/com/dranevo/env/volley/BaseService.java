/*
 * Exposes one static BaseDao, created at class load and shared by all callers.
 */
package com.dranevo.env.volley;

public class BaseService {
    public static BaseDao baseDao = new BaseDao();
}
