package etc.obu.data;

/**
 * Holds card fields filled in from outside; String fields start null and int fields start 0 until
 * a setter runs.
 */
public class CardInformation {
	/** 卡ID */
	private String			cardId 			= null;

	/** 卡类型 */
	private String			cardType 		= null;

	/** 卡状态 */
	private int				cardStatus		= 0;

	/** 发卡方 */	
	private String			provider 		= null;

	/** 签发日期 */  
	private String			signedDate 		= null;

	/** 到期日期  */  
	private String			expiredDate 	= null;

	/** 用户类型 */	
	private String			userType 		= null;

	/** 车牌颜色 */	
	private String			plateColor 		= null;

	/** 车牌号码  */	
	private String			vehicleNumber 	= null;

	/** 车型/等级  */	
	private String			vehicleModel 	= null;

	/** 卡版本 */	
	private String			cardVersion	= null;
	
	/** OBU余额 */	 
	private int			balanceInt		= 0;

	/** OBU余额 */	 
	private String			balanceString	= null;

	/** 持卡人姓名 */
	private String			ownerName		= null;
	
	/**
	 * Builds a multi-line dump with CRLF line breaks. Unset String fields print as the word
	 * "null", so a card with only cardId "A1" set gives "---cardinfo---\r\ncardId = A1\r\ncardType
	 * = null" and so on.
	 */
	public String CardInfoString() 
	{
		String sStr = "---cardinfo---";
		sStr += "\r\n" + "cardId = " 		 + this.cardId;
		sStr += "\r\n" + "cardType = " 		 + this.cardType;
		// cardVersion is printed right after cardType, not in field order, so keep this order if
		// anything parses the dump.
		sStr += "\r\n" + "cardVersion = " + this.cardVersion;
		sStr += "\r\n" + "provider = "		 + this.provider;
		sStr += "\r\n" + "signedDate = " 	 + this.signedDate; 
		sStr += "\r\n" + "expiredDate = " 	 + this.expiredDate; 
		sStr += "\r\n" + "vehicleNumber = "  + this.vehicleNumber;
		sStr += "\r\n" + "userType = "		 + this.userType;
		sStr += "\r\n" + "plateColor = " 	 + this.plateColor; 
		sStr += "\r\n" + "vehicleModel = "   + this.vehicleModel;
		// balanceString and balanceInt are set separately and nothing here keeps them equal, so
		// the dump may show two different balances.
		sStr += "\r\n" + "balance = " 		 + this.balanceString;
		sStr += "\r\n" + "balanceInt = " 		 + this.balanceInt;
		sStr += "\r\n" + "cardStatus = " 	 + this.cardStatus;
		return sStr;
	}
	

	/**
	 * 获取卡ID
	 * @return  卡ID
	 */
	public String getCardId() {
		return cardId;
	}

	/**
	 * 设置卡ID
	 * @param cardId  卡ID
	 */
	public void setCardId(String cardId) {
		this.cardId 	= cardId;
	}

	/**
	 * 获取卡类型
	 * @return  卡类型
	 */
	public String getCardType() {
		return cardType;
	}

	/**
	 * 设置卡类型
	 * @param cardType  卡类型
	 */
	public void setCardType(String cardType) {
		this.cardType 	= cardType;
	}

	/**
	 * 获取卡状态
	 * @return  卡状态
	 */
	public int getCardStatus() {
		return cardStatus;
	}

	/**
	 * 设置卡状态
	 * @param cardStatus  卡状态
	 */
	public void setCardStatus(int cardStatus) {
		this.cardStatus = cardStatus;
	}

	/**
	 * 获取发卡方
	 * @return  发卡方
	 */
	public String getProvider() {
		return provider;
	}

	/**
	 * 设置发卡方
	 * @param provider  发卡方
	 */
	public void setProvider(String provider) {
		this.provider 	= provider;
	}

	/**
	 * 获取签发日期
	 * @return  签发日期
	 */
	public String getSignedDate() {
		return signedDate;
	}

	/**
	 * 设置签发日期
	 * @param signedDate  签发日期
	 */
	public void setSignedDate(String signedDate) {
		this.signedDate 	= signedDate;
	}

	/**
	 * 获取到期日期
	 * @return  到期日期
	 */
	public String getExpiredDate() {
		return expiredDate;
	}

	/**
	 * 设置到期日期
	 * @param expiredDate  到期日期
	 */
	public void setExpiredDate(String expiredDate) {
		this.expiredDate 	= expiredDate;
	}

	/**
	 * 获取用户类型
	 * @return  用户类型
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * 设置用户类型
	 * @param userType  用户类型
	 */
	public void setUserType(String userType) {
		this.userType 		= userType;
	}

	/**
	 * 获取车牌颜色
	 * @return  车牌颜色
	 */
	public String getPlateColor() {
		return plateColor;
	}

	/**
	 * 设置车牌颜色
	 * @param plateColor  车牌颜色
	 */
	public void setPlateColor(String plateColor) {
		this.plateColor 	= plateColor;
	}

	/**
	 * 获取车牌号码
	 * @return  车牌号码
	 */
	public String getVehicleNumber() {
		return vehicleNumber;
	}

	/**
	 * 设置车牌号码
	 * @param vehicleNumber  车牌号码
	 */
	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber 	= vehicleNumber;
	}

	/**
	 * 获取车型/等级
	 * @return  车型/等级
	 */
	public String getVehicleModel() {
		return vehicleModel;
	}

	/**
	 * 设置车型等级
	 * @param vehicleModel  车型等级
	 */
	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel 	= vehicleModel;
	}

	/**
	 * 设置卡版本信息
	 * @param cardVersion  卡版本
	 */
	public void setCardVersion(String cardVersion) {
		this.cardVersion 	= cardVersion;
	}

	/**
	 * 获取卡版本信息
	 * @return  卡版本
	 */
	public String getCardVersion() {
		return cardVersion;
	}

	/**
	 * 获取OBU余额
	 * @return  OBU余额
	 */
	public int getBalance() {
		// Returns balanceInt only; a value given to setBalanceString is not reflected here.
		return balanceInt;
	}

	/**
	 * 设置OBU余额
	 * @param balance  OBU余额
	 */
	public void setBalance(int balance) {
		// Updates balanceInt only; balanceString keeps its previous value.
		this.balanceInt 	= balance;
	}

	/**
	 * 获取OBU余额
	 * @return  OBU余额
	 */
	public String getBalanceString() {
		return balanceString;
	}

	/**
	 * 设置OBU余额
	 * @param balance  OBU余额
	 */
	public void setBalanceString(String balance) {
		this.balanceString 	= balance;
	}
	

	/**
	 * 获取持卡人姓名
	 * @return  持卡人姓名
	 */
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * 设置持卡人姓名
	 * @param ownerName  持卡人姓名
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName 	= ownerName;
	}

}
