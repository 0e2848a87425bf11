package com.dranevo.env.bean;

/**
 * 黄页分享内容
 * shareType:1:普通分享;2:分享的时候获取红包
 * 当类型为1时,点击后走原来的逻辑,
 * 当类型为2点击后先领取红包，领取成功后走分享逻辑,分享出去的图标才是 分享按钮
 * 普通按钮和分享按钮点击后，
 * 弹出分享框，领取成功后，弹出相应toast和图标
 */
public class Share{
    public String content;
    public String iconUrl;
    public String linkUrl;
    public String title;
    /**
     * Takes 1 or 2 per the class note. The default 0 matches neither.
     */
    public int shareType;
}
