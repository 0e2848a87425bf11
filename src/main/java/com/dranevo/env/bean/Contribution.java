/*
 * Holds one of the user's contribution records: type, type name, detail type, status, content,
 * feedback, time and detail page address. Each field has a getter but no setter. The fields are
 * public, so they can also be read or written directly.
 */
package com.dranevo.env.bean;

/**
 * 我的贡献
 */
public class Contribution {
    public String type;//类型标识
    public String typeName;//类型名称
    public int detailType;//细分类型
    public int status;//状态
    public String content;//内容
    public String feedback;//反馈
    public String time;
    public String pageurl;//详情地址

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getDetailType() {
        return detailType;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getTime() {
        return time;
    }

    public String getPageurl() {
        return pageurl;
    }
}
