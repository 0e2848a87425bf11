package com.dranevo.env.bean;

/**
 * 首页类型
 * maintTitle          维护提示
 * maintCon          标题
 * disclaimerTitle    声明
 * disclaimerCon      内容
 */
public class HomeModule {
    public String moduleCd;
    public String refId;
    public String refType;
    /**
     * The default 0 means no login is required.
     */
    public int showLogin;//是否需要登录;0:不需要;1:需要
    public String h5Url;
    public String maintTitle;
    public String maintCon;
    public String disclaimerTitle;
    public String disclaimerCon;
}
