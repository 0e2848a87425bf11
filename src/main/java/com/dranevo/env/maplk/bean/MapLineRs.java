/*
 * Holds a route result: its map points, starting as an empty list, and toll and ETC figures as
 * display strings.
 */
package com.dranevo.env.maplk.bean;

import java.util.ArrayList;
import java.util.List;

public class MapLineRs {
  public List<MapPoint> mapPoints = new ArrayList<>();
  public String totalMnyDesc;//总金额
  public String discountMnyDesc;//优惠金额
  public String highSpeedDiscountMny;//高速折扣钱
  public String highSpeedTotalMny;//高速原价钱
  public String etcVehicleTypeDesc;//ETC设备类型
}
