/*
 * Holds a parsed search response with status, message and a result list; only result has a getter.
 */
package com.dranevo.env.maplk.bean;

import java.util.List;

/**
 * 地图搜索结果列表
 */
public class BaseJsonLkList {
    private String status;
    private String message;
    private List<BaseLkBean> result;

    public List<BaseLkBean> getResult() {
        return result;
    }
}
