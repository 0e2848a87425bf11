package com.dranevo.env.bean;

/**
 * Share target plus the vote and view counts for one content item.
 */
public class ShareUrl {
    /*
     * 分享内容的url
     */
    public String shareurl; //url
    public String content; //内容
    public String title; //标题
    public String imageurl; //图片地址
    public String id; //id
    public int type; //type
    public int support_count; //点赞数
    public int oppose_count; //反对数
    public int views_count; //浏览数
    public int dz_state; //点赞状态 1:已经点赞 2:已经反对 0:无
    public int top;
}
