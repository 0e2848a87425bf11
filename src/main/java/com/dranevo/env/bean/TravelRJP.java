/*
 * Groups one month's toll trips: the month label, the trip count, the total toll as text and the
 * trips themselves, read through getters.
 */
package com.dranevo.env.bean;

import java.util.List;

/**
 * 按月汇总的通行记录
 */
public class TravelRJP {
    public String day;//月份
    public int count;//出行次数
    public String money;//通行费
    public List<TravelRJson> list;

    public String getDay() {
        return day;
    }

    public int getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }

    public List<TravelRJson> getList() {
        return list;
    }
}
