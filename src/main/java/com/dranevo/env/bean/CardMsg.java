/*
 * Card message with a title, content, time and detail url; only the url has a getter.
 */
package com.dranevo.env.bean;

/**
 * 卡片消息
 */
public class CardMsg {
    public String title;
    public String content;
    public String time;
    public String url;//详情地址

    public String getUrl() {
        return url;
    }
}
