/*
 * Plain data for one highway: identity and text fields, counts per event category, closed exit and
 * entrance counts, and the fields used to jump to another module.
 */
package com.dranevo.env.bean;

/**
 * 高速公路及其路况统计
 */
public class HighWay {
    public String lxbm;//路线编码
    public String name;//道路名称
    public String type;
    public String desc;
    public String content;
    public int jtgz;//交通管制
    public int jtsg;//交通事故
    public int jtzd;//交通阻塞
    public int sgxx;//施工
    public int ckCount;//出口关闭数
    public int rkCount;//入口关闭数
    //模块跳转
    public String moduleCd;
    public String refType;
    public String refId;
    public String title;
    public String h5Url;
    public boolean clickable;
    public int isTopAd;
    public String createTimeDesc;
}
