/*
 * One bookable time slot within a day, holding an id and its label.
 */
package com.dranevo.env.inspection.bean;

/**
 * 时间配置
 */
public class WookHours {

    public String id;
    // 时间 "14:00-16:00"
    public String timeDesc;

}
