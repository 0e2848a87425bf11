/*
 * Holds one card's details as a mutable bean. Identifier, issuer, dates, vehicle and owner fields
 * are plain strings, and the balance is an int. It can be built fully through the twelve-argument
 * constructor, or built empty and filled through setters. ObuBluetoothInter hands an instance to
 * the SDK's card-information read. No field is parsed, checked or normalised; values are stored
 * and returned exactly as given.
 */
package com.garbebex.obusdk.obubluetooth.inf.bean;

public class CardInformation {
    private String cardId;
    private String cardType;
    private String cardVersion;
    private String provide;
    private String signedDate;
    private String expiredDate;
    private String vehicleNumber;
    private String userType;
    private String plateColor;
    private String vehicleMode;
    /**
     * The only numeric field. It is 0 on an instance made with the no-argument constructor until
     * it is set. Its unit is not fixed here.
     */
    private int balance;
    private String ownerName;

    /**
     * Leaves every string field null and balance at 0.
     */
    public CardInformation(){
        super();
    }

    /**
     * Every argument except balance is a String, so swapping two of them, for example signedDate
     * and expiredDate, still compiles and silently stores the values in the wrong fields. Keep the
     * argument order in step with the field list.
     */
    public CardInformation(String cardId, String cardType, String cardVersion, String provide, String signedDate, String expiredDate, String vehicleNumber, String userType, String plateColor, String vehicleMode, int balance, String ownerName) {

        this.cardId = cardId;
        this.cardType = cardType;
        this.cardVersion = cardVersion;
        this.provide = provide;
        this.signedDate = signedDate;
        this.expiredDate = expiredDate;
        this.vehicleNumber = vehicleNumber;
        this.userType = userType;
        this.plateColor = plateColor;
        this.vehicleMode = vehicleMode;
        this.balance = balance;
        this.ownerName = ownerName;
    }

    public int getBalance() {
        return balance;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardVersion() {
        return cardVersion;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getProvide() {
        return provide;
    }

    public String getSignedDate() {
        return signedDate;
    }

    public String getUserType() {
        return userType;
    }

    public String getVehicleMode() {
        return vehicleMode;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * Setters assign without any check, so null or empty strings and negative balances are
     * accepted.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardVersion(String cardVersion) {
        this.cardVersion = cardVersion;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setProvide(String provide) {
        this.provide = provide;
    }

    public void setSignedDate(String signedDate) {
        this.signedDate = signedDate;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleMode(String vehicleMode) {
        this.vehicleMode = vehicleMode;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Quotes each string field, but leaves balance unquoted. A null field prints inside quotes.
     * For example, with only cardId "A1" and balance 500 set, the output begins
     * CardInformation{cardId='A1', cardType='null' and shows balance=500 without quotes.
     */
    @Override
    public String toString() {
        return "CardInformation{" +
                "cardId='" + cardId + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardVersion='" + cardVersion + '\'' +
                ", provide='" + provide + '\'' +
                ", signedDate='" + signedDate + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                ", vehicleNumber='" + vehicleNumber + '\'' +
                ", userType='" + userType + '\'' +
                ", plateColor='" + plateColor + '\'' +
                ", vehicleMode='" + vehicleMode + '\'' +
                ", balance=" + balance +
                ", ownerName='" + ownerName + '\'' +
                '}';
    }
}
