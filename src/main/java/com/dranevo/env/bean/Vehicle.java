/*
 * Holds one vehicle's details together with its card and account data as public mutable fields,
 * with no behavior of its own; each field stays null, 0 or false until assigned.
 */
package com.dranevo.env.bean;

import java.io.Serializable;

/**
 * Java serialization works here because every field is a primitive, a String or a Number, and all
 * of these are serializable.
 */
public class Vehicle implements Serializable {

	public String brand;
	public String model;
	public String engine;
	public String vin;
	public String memo;
	public String cardno;
	public String useType; // 使用特性
	public String type; // 车型
	public int ownerType; // 车主类型
	public String cardvehplate; // 车牌号
	public String ecardTypeDesc; // 卡类型描述
	public String phoneNumber; // 手机号
	public String accountname; // 车主姓名
	public int ecardType;
	public String account_id;
	public boolean smallCar; // 是否为小车
	public Number accountbalance; // E卡余额
	public String etcAccountId;
	public int isEtc; // 是否绑定ETC
	public String modelBrand;
	public int loadNum;
	public String completePrecent;
	public int isValidate;
	public String vColor;
	public String vehicleBackPath;
	public String vehicleBackUrl;
	public String vehicleFacePath;
	public String vehicleFaceUrl;
	public String inviteAccountId;// 邀请车辆绑定邀请者ID
	public String registerDate;// 注册日期
	public int cardType;
}
