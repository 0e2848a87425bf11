/*
 * Holds one vehicle's card, registration and balance details as public fields that can be
 * serialized; only isValidate and plateCode also have getters.
 */
package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

import java.io.Serializable;

public class Car extends BaseBean implements Serializable {
    public String cardno;//卡号
    public String engine;//发动机号
    public String vin;//车架号
    public String phoneNumber;// 电话号码
    public String plateCode;//车牌号码颜色
    public String accountname;//账户名称
    public String brand;//车辆品牌
    public String model;//车辆型号
    public String memo;//备注

    public int cardType;//卡类型
    public int isEtc;// 是否有etc 0,1
    public int isValidate;//1是签约，2没有

    public String vehicleFacePath;
    public String vehicleFaceUrl;

    public String accountbalance;//卡余额


    /**
     * Returns the raw int; the field note gives 1 as signed and 2 as not, and a new Car returns 0
     * until the field is set.
     */
    public int getIsValidate() {
        return isValidate;
    }

    public String getPlateCode() {
        return plateCode;
    }
}
