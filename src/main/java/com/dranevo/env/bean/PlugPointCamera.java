/*
 * A named camera image at a numeric latitude and longitude.
 */
package com.dranevo.env.bean;

/**
 * 堵点摄像头
 */
public class PlugPointCamera {
    public String name;
    public String imageUrl;
    public double lat;
    public double lng;
}
