// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK): the settings of a
// LocationClient, kept but not acted on.
package com.baidu.location;

public class LocationClientOption {

    String addrType;
    boolean openGps;
    String coorType;
    int scanSpan;
    boolean needDeviceDirect;

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
