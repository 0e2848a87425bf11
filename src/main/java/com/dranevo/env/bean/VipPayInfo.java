package com.dranevo.env.bean;

public class VipPayInfo {

    public String account_id;  //账号id
    public String serviceType;    //充值类型
    public String serviceId;    //充值服务编号
    /**
     * The price is an int while the start and end times stay Strings.
     */
    public int servicePrice;  //充值服务价格
    public String serviceTarget; //充值对象 服务所属account_id
    public String startTime; //充值服务开始时间
    public String endTime; //充值服务结束时间
    public String customTypeName; //充值类型名称

}
