/*
 * Public fields only: an int count and two string lists, sizeType and sourceType.
 */
package com.dranevo.env.interactivejs.bean;

import java.util.List;

/**
 * 拍照选择图片
 */
public class JSChoseImage {
    public int count;
    public List<String> sizeType;
    public List<String> sourceType;
}
