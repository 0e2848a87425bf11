/*
 * Holds the fields of one record as ExDevice.readCardConsumeRecord decodes them. Every field is a
 * string: most are hex text of fixed byte ranges, and the vehicle number is decoded GBK text.
 */
package etc.obu.data;

/**
 * 卡片复合消费记录(0019文件，高速通行的入口信息)
 */
public class CardConsumeRecord {
	private String applicationId;
	private String recordLength;
	private String applicationLockFlag;
	private String tollRoadNetworkId;
	private String tollStationId;
	private String tollLaneId;
	/**
	 * Hex of four record bytes, kept as text rather than converted to a number.
	 */
	private String timeUnix;
	private String vehicleModel;
	private String passStatus;
	/**
	 * Hex of a nine-byte span, stored without interpretation.
	 */
	private String reserve1;
	private String staffNo;
	private String mtcSequenceNo;
	/**
	 * Decoded text with trailing 00, FF and space bytes removed.
	 */
	private String vehicleNumber;
	/**
	 * Hex of the last four bytes of the record, stored without interpretation.
	 */
	private String reserve2;

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setRecordLength(String recordLength) {
		this.recordLength = recordLength;
	}

	public void setApplicationLockFlag(String applicationLockFlag) {
		this.applicationLockFlag = applicationLockFlag;
	}

	public void setTollRoadNetworkId(String tollRoadNetworkId) {
		this.tollRoadNetworkId = tollRoadNetworkId;
	}

	public void setTollStationId(String tollStationId) {
		this.tollStationId = tollStationId;
	}

	public void setTollLaneId(String tollLaneId) {
		this.tollLaneId = tollLaneId;
	}

	public void setTimeUnix(String timeUnix) {
		this.timeUnix = timeUnix;
	}

	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	public void setPassStatus(String passStatus) {
		this.passStatus = passStatus;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	public void setStaffNo(String staffNo) {
		this.staffNo = staffNo;
	}

	public void setMtcSequenceNo(String mtcSequenceNo) {
		this.mtcSequenceNo = mtcSequenceNo;
	}

	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}

	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}
}
