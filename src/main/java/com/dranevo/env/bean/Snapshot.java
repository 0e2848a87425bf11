/*
 * A road condition image address with its string latitude and longitude.
 */
package com.dranevo.env.bean;

/**
 * 路况快照
 */
public class Snapshot {
    public String imageurl;
    public String lat;
    public String lng;
}
