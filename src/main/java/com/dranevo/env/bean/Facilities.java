package com.dranevo.env.bean;

/**
 * 配套设施信息
 */
public class Facilities {
    /**
     * An int here, while Station keeps its stationid as a String.
     */
    public int stationid;//配套设施ID
    public String lxbm;//缴费类型
    public String name;//配套设施名
    public String address;//配套设施地址
    public String next_place;//下一站
    public String last_place;//上一站
    public String out_place;//最终驶向
    public String start_direction;//起点方向
    public String end_direction;//终点方向
    public String url;//配套设施风采图
    /**
     * Primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    public double lng;//经度
    public double lat;//纬度
    public String sk;//配套设施码 erkcount rkcount eckcount ckcount
    public int sort;//序号
    public int ckstatus;//配套设施存款业务是否可用
    public int rkstatus;//配套设施取款业务是否可用
}
