/*
 * Plain data for one feedback entry, its reply, a time and attached media, read through public
 * fields.
 */
package com.dranevo.env.bean;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedBack {
    public String id;
    public String content;//问题
    public String feedback;//回复
    public String time;
    public List<FactContent> medias;//图片
}
