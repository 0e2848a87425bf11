package com.android.recharge;

/**
 * Holds a card's details as public fields with no behaviour; Money is an int while Balance is kept
 * as text.
 */
public class CpuCardInfo {

    public String CardType;
    public String CardID;
    public String CardVersion;
    public String VehicleModel;
    public String LicencePlateNumber;
    public String PlateColor;
    public String UserType;
    public String SignedDate;
    public String ExpiredDate;
    public String Provider;
    public int Money;
    public String Balance;
}
