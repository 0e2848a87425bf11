/*
 * Carries the choices and price texts for a card application: allowed plate provinces, blocked
 * vehicle type keys, colors and a check message.
 */
package com.dranevo.env.bean;

import java.util.List;

public class ApplyCard {
    public List<String> vehicleProvinces;//车辆省份
    public List<String> vehicleTypeDisableKeys;//车辆类型
    public List<String> vehicleColors;//车辆颜色
    public String cardPriceDesc;//卡价格
    public String obuPriceDesc;//OBU价格
    public String cardAndObuPriceDesc;//卡,OBU提示文字
    public String checkMsg;//必要检查提示
}
