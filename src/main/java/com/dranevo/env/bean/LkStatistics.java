package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

/**
 * 路况统计
 */
public class LkStatistics extends BaseBean{
    //高速名字
    public String name;
    //进站个数
    public int rkCount;
    //出站个数
    public int ckCount;
    //事故小心
    public int sgxx;
    //交通事故
    public int jtsg;
    //交通阻断
    public int jtzd;
    //交通拥挤
    public int jtgz;

}
