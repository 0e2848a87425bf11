/*
 * Holds whether the user has bound cars, plus their BlackInfo entries.
 */
package com.dranevo.env.bean;

import java.util.List;

public class MyBlackInfo {
    public boolean hasBindCars; //是否绑定车辆
    public List<BlackInfo> blackInfo;
}
