package com.dranevo.env.bean;

/**
 * Result of an image upload. The size is kept as a string, not a number.
 */
public class JSUploadImage {

    public String size; //图片大小
    public String name; //保存的图片名称
    public String original; //原始图片名称
    public String path; //图片路径

}
