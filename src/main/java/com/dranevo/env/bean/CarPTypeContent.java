package com.dranevo.env.bean;

/**
 * 车型
 */
public class CarPTypeContent {
    public String typename;//车型名称
    public String typeIconUrl;//车型图标
}
