/*
 * Holds the card-holder fields that ExDevice.readCardOwnerRecord reads, and can dump them as text.
 * The name and license number are decoded GBK text; the two ids and the license type are hex of
 * single bytes.
 */
package etc.obu.data;

/**
 * 持卡人信息(卡片0016文件)
 */
public class CardOwner {
	/** 持卡人身份标识 */
	private String ownerId;
	/** 本系统职工标识 */
	private String staffId;
	/** 持卡人姓名 */
	private String ownerName;
	/** 持卡人证件号码 */
	private String ownerLicenseNumber;
	/** 持卡人证件类型 */
	private String ownerLicenseType;

	public String CardOwnerString() {
		// Fields are joined with CRLF line breaks, and an unset field prints as null.
		String sStr = "---cardowner---";
		sStr += "\r\n" + "ownerId = " + this.ownerId;
		sStr += "\r\n" + "staffId = " + this.staffId;
		sStr += "\r\n" + "ownerName = " + this.ownerName;
		sStr += "\r\n" + "ownerLicenseNumber = " + this.ownerLicenseNumber;
		sStr += "\r\n" + "ownerLicenseType = " + this.ownerLicenseType;
		return sStr;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setOwnerLicenseNumber(String ownerLicenseNumber) {
		this.ownerLicenseNumber = ownerLicenseNumber;
	}

	public void setOwnerLicenseType(String ownerLicenseType) {
		this.ownerLicenseType = ownerLicenseType;
	}
}
