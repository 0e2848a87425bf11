package com.dranevo.env.bean;

/**
 * Summary of one message group: title, unread count and the first message.
 */
public class InfoBase {
    /**
     * title : 公积金账户通知
     * unreadCnt : 1
     * messageType : H5
     * firstMessage : 这是一个中奖通知#代金券
     * firstSendtime : 2016-05-21 00:00:00
     */
    public String title;
    /**
     * Defaults to 0 unread.
     */
    public int unReadCnt;
    //如果是H5,直接点击消息调用跨平台APP后者H5SDK
    public String messageType;
    public String firstMessage;
    public String firstSendDateDesc;
}
