package com.dranevo.env.inspection.bean;

import java.util.List;

/**
 * 预约配置
 */
public class BookConfig {

    /**
     * date : date
     * wookHours : []
     */

    // 日期 这里的日期格式只有：yyyy-mm-dd
    public String date;
    // 时间配置
    public List<WookHours> wookHours;

}
