/*
 * Plain holder for a search category's icon id, category number and title; it exposes setters
 * only.
 */
package com.ralravel.model;

/**
 * 搜索分类项：图标、频道类别(0 为全部)和名称
 */
public class ChannelType {
    private int imgid;
    private int category;
    private String title;

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
