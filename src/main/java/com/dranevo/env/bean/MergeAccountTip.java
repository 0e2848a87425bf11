package com.dranevo.env.bean;

/**
 * 账号合并提示
 */
public class MergeAccountTip {
    public boolean hasMerge;//是否需要合并
    public String notify;//提示内容
}
