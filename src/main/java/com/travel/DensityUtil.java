package com.travel;

/**
 * 尺寸工具类
 */
public class DensityUtil {
}
