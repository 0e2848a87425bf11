/*
 * Holds one transaction record as ExDevice.readCardTransactionRecord decodes it. Only amount,
 * type, date and time have getters, and toString prints all seven fields.
 */
package etc.obu.data;

/**
 * 卡片交易记录(0018文件的一条记录)
 */
public class CardTransactionRecord {
	/** 联机或脱机交易序号 */
	private String onlineSn;
	/** 透支限额 */
	private String overdrawLimit;
	/** 交易金额(分) */
	private String transAmount;
	/** 交易类型 02:圈存 06:消费 09:复合消费 */
	private String transType;
	/** 终端机编号 */
	private String terminalNo;
	/** 交易日期 yyyyMMdd */
	private String transDate;
	/** 交易时间 HHmmss */
	private String transTime;

	/**
	 * A decimal string of the four-byte value. For example, bytes 00 00 03 E8 give "1000".
	 */
	public String getTransAmount() {
		return transAmount;
	}

	public String getTransType() {
		return transType;
	}

	/**
	 * Hex of four record bytes. For example, bytes 20 16 06 15 read as "20160615" in the yyyyMMdd
	 * form.
	 */
	public String getTransDate() {
		return transDate;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setOnlineSn(String onlineSn) {
		this.onlineSn = onlineSn;
	}

	public void setOverdrawLimit(String overdrawLimit) {
		this.overdrawLimit = overdrawLimit;
	}

	public void setTransAmount(String transAmount) {
		this.transAmount = transAmount;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public void setTerminalNo(String terminalNo) {
		this.terminalNo = terminalNo;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	@Override
	public String toString() {
		return "CardTransactionRecord{onlineSn=" + onlineSn + ", overdrawLimit=" + overdrawLimit
				+ ", transAmount=" + transAmount + ", transType=" + transType + ", terminalNo="
				+ terminalNo + ", transDate=" + transDate + ", transTime=" + transTime + "}";
	}
}
