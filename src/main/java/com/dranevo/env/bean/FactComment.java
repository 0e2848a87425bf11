package com.dranevo.env.bean;

import java.util.List;

/**
 * Description :黄页评论
 */

public class FactComment {
    public String accountId;//账户ID
    public String commentId;//评论ID
    public String content;//评论内容
    public String createTime;//创建时间
    public String createTimeDesc;//创建时间描述

    public String portrait;//头像
    public String userName;//用户名
    public String replyUserName;//回复用户名

    /**
     * Replies are plain strings, not nested FactComment objects.
     */
    public List<String> replyComments;
    /**
     * Each comment carries a full FactSp3 entry.
     */
    public FactSp3 factSp3;
}
