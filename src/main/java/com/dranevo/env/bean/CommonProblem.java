package com.dranevo.env.bean;

/**
 * 常见问题
 */
public class CommonProblem {
    public String title;//问题
    public String pageurl;//问题页面地址
}
