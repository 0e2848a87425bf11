/*
 * Carries the result of an SDK call. It holds a service-level code and text, an OBU-level code and
 * text, and a free message. Success is judged only by serviceCode compared against CODE_OK (0);
 * obuCode and the text fields have no effect on isOk.
 */
package com.garbebex.obusdk.obubluetooth.inf.bean;

public class ServiceStatus {
    public static final int CODE_OK=0;
    public static final int CODE_ERR=-1;

    private int serviceCode;
    private String serviceInfo;

    private int obuCode;
    private String obuInfo;

    private String message;


    public String getMessage() {
        return message;
    }

    public int getObuCode() {
        return obuCode;
    }

    public String getObuInfo() {
        return obuInfo;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    /**
     * A new instance reports ok, because serviceCode defaults to 0, which equals CODE_OK. It stays
     * ok until a setter stores another value, for example CODE_ERR (-1).
     */
    public boolean isOk() {
        return serviceCode==CODE_OK;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObuCode(int obuCode) {
        this.obuCode = obuCode;
    }

    public void setObuInfo(String obuInfo) {
        this.obuInfo = obuInfo;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    @Override
    public String toString() {
        return "ServiceStatus{" +
                "serviceCode=" + serviceCode +
                ", serviceInfo='" + serviceInfo + '\'' +
                ", obuCode=" + obuCode +
                ", obuInfo='" + obuInfo + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
