package com.garbebex.obusdk.obubluetooth.inf.bean;

/**
 * The connected OBU as a Bluetooth device: its serial number read from the OBU and its address,
 * name, type and bond state taken from the BluetoothDevice.
 */
public class BluetoothDeviceInfo {
    private String sn;
    private String address;
    private String name;
    private int type;
    private int bondState;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBondState(int bondState) {
        this.bondState = bondState;
    }
}
