/*
 * Turns an integer index into a DeviceType by enum ordinal, returning null outside the range.
 */
package etc.obu.service;

/**
 * 外设连接方式
 */
public class ExDeviceType {

	public enum DeviceType {
		/** 低功耗蓝牙(BLE4.0) OBU */
		DEV_BLUETOOTH40
	}

	/**
	 * 序号转连接方式，没有对应时为 null
	 */
	public static DeviceType IntToName(int type) {
		DeviceType[] types = DeviceType.values();
		// Only 0 maps to DEV_BLUETOOTH40 with one constant, so 1 or -1 gives null.
		return type >= 0 && type < types.length ? types[type] : null;
	}
}
