package com.dranevo.env.bean;

public class Commodity {


    /**
     * commodityKind : etcCardApply
     * commoditySpecNo : etccard00
     * commodityName : 三禾畅道
     * cnt : 73
     * price : 5760
     * snapVersion : 06
     */

    public String commodityKind;//商品类型
    public String commoditySpecNo;
    public String commodityName;//商品名字
    public int cnt;
    /**
     * price and referencePrice are whole ints with no decimals, as in the sample 5760.
     */
    public int price;
    public int referencePrice;
    public String snapVersion;
    public String specName;
    public String useHelpPath;//商品使用帮助信息
    public String coverPic;
    public int commodityType;

    //服务单号
    public String commodityNo;
}
