/*
 * Plain data holder for an unread count with first message, title and types.
 */
package com.dranevo.env.alipush;

public class PushRedPoint {
    public String firstMessage;
    public int unReadCnt;
    public String title;
    public String types;
}
