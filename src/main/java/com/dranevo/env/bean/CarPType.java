/*
 * Groups a list of plate-type entries under one letter index.
 */
package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

import java.util.List;

/**
 * Description :车牌类型
 */

public class CarPType extends BaseBean {
    public String codeIndex;//字母索引
    public List<CarPTypeContent> list;//车牌类型
}
