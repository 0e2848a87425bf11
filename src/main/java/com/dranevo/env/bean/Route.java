/*
 * Holds one saved route with its id, name, start, end and time; only the id, name and subscription
 * flag have setters.
 */
package com.dranevo.env.bean;

/**
 * 我的路线
 */
public class Route {
    public String lxid;//路线id
    public String name;
    public String route_s;//起点
    public String route_e;//终点
    public String time;
    /**
     * Being a String, any check must compare text, not an int.
     */
    public String isdy;//1已订阅

    public String getLxid() {
        return lxid;
    }

    public void setLxid(String lxid) {
        this.lxid = lxid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoute_s() {
        return route_s;
    }

    public String getRoute_e() {
        return route_e;
    }

    public String getTime() {
        return time;
    }

    public String getIsdy() {
        return isdy;
    }

    public void setIsdy(String isdy) {
        this.isdy = isdy;
    }
}
