package com.dranevo.env.bean;

/**
 * Description :IC卡配送
 */

public class MyAddress {
    public String detailAddr;//物流详细地址
    public String postCode; //邮政编码
    public String name; //客户姓名
    public String telNo; //电话号码
    public String area; //所在地区名称及地区编码
    public String provinceCode; //省
    public String cityCode; // 市
    /**
     * A display string built from the chosen region, e.g. province, city and district run
     * together.
     */
    public String freightAddress;//最终完成选取的地址信息,北京北京市东城区
}
