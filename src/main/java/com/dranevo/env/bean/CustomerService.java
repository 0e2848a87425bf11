/*
 * Describes a customer service outlet. Coordinates and distance are kept as strings, and issc
 * records whether it is a favourite.
 */
package com.dranevo.env.bean;

/**
 * 客服网点
 */
public class CustomerService {
    public String clientid;//网点id
    public String name;
    public String address;
    public String callno;//电话
    public String imageurl;
    public String lat;
    public String lng;
    public String distance;
    public boolean issc;//是否收藏
}
