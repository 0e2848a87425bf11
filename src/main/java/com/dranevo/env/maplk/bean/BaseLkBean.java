package com.dranevo.env.maplk.bean;

import com.alibaba.fastjson.JSON;

/**
 * 地图上的一项：type 为实体类型（1高速 2站点 3服务区 4交通事件 5客服 6百度地点 7快照 8路线），
 * value 为该实体的JSON
 */
public class BaseLkBean {
    public int type;
    public String value;

    public BaseLkBean() {
    }

    public BaseLkBean(int type, Object value) {
        this.type = type;
        setValue(value);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(Object value) {
        // 已是JSON文本的原样保存，实体对象转成JSON
        this.value = value == null || value instanceof String ? (String) value : JSON.toJSONString(value);
    }
}
