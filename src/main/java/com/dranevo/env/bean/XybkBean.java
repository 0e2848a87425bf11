/*
 * An encyclopedia article with title, image, publish time, page address and view count. The view
 * count is the only field with a setter; every other field is read through its getter.
 */
package com.dranevo.env.bean;

/**
 * 行业百科
 */
public class XybkBean {
    public String id;
    public String title;
    public String imageurl;
    public String publishtime;
    public String pageurl;
    public int views_count;//浏览数

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getPageurl() {
        return pageurl;
    }

    public int getViews_count() {
        return views_count;
    }

    public void setViews_count(int views_count) {
        this.views_count = views_count;
    }
}
