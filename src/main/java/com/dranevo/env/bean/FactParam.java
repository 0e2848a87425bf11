/*
 * Sort options and tag groups, each held as key-value pairs.
 */
package com.dranevo.env.bean;

import java.util.List;

public class FactParam {
    public List<KVBean> sortTypes;//排序
    public List<KVBean> tagGroupNames;//标签分组
}
