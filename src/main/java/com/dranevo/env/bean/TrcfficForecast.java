/*
 * A road forecast article with title, summary, image, author, publish time and page address; only
 * the id and page address have getters.
 */
package com.dranevo.env.bean;

/**
 * 路况预报
 */
public class TrcfficForecast {
    public String id;
    public String title;
    public String summary;//摘要
    public String imageurl;
    public String creator;
    public String publishtime;
    public String pageurl;

    public String getId() {
        return id;
    }

    public String getPageurl() {
        return pageurl;
    }
}
