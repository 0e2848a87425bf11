/*
 * One toll trip from entry to exit station with both times, mileage and fee, all held as strings
 * and exposed by getters only.
 */
package com.dranevo.env.bean;

/**
 * 通行记录
 */
public class TravelRJson {
    public String instationname;//入口站
    public String stationname;//出口站
    public String intime;//入口时间
    public String time;//出口时间
    /**
     * Mileage and fee are text, so any arithmetic on them needs parsing first.
     */
    public String miles;//里程
    public String paymoney;//通行费

    public String getInstationname() {
        return instationname;
    }

    public String getStationname() {
        return stationname;
    }

    public String getIntime() {
        return intime;
    }

    public String getTime() {
        return time;
    }

    public String getMiles() {
        return miles;
    }

    public String getPaymoney() {
        return paymoney;
    }
}
