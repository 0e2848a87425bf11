package etc.obu.service;

/**
 * OBU 信息
 */
public class ObuInformation {
	/** OBU 编号 */
	public String obuId;
	/** 版本 */
	public String obuVersion;
	/** 电量标志 "0" 正常 其它为低电 */
	public String obuBattery;
}
