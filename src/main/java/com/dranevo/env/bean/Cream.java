/*
 * Holds a single camera image address.
 */
package com.dranevo.env.bean;

/**
 * 摄像头图片
 */
public class Cream {
    public String imageurl;
}
