package com.dranevo.env.bean;

/**
 * 救援电话
 */
public class HelpPhone {
    public String type;//分组
    public String name;//名称
    public String phoneNumber;
    public String distance;//距离
}
