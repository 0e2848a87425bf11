/*
 * Describes one news item. top is 1 for pinned items, and isNew marks new ones.
 */
package com.dranevo.env.bean;

/**
 * 资讯
 */
public class DranevoInfor {
    public String id;
    public String title;
    public String imageurl;
    public String publishtime;//发布时间
    public String viewNumDesc;//浏览数
    public int top;//1置顶
    public boolean isNew;//是否新
}
