/*
 * Wraps one shared ObuInterface to talk to an OBU device and its card: connecting, reading card
 * data and recharge records, and a two-step load that first requests MAC1 data and then writes the
 * returned Mac2 data. It also sends raw card and ESAM commands for activation. Every method uses
 * the static obuService, so getObuService must run first; disconnect clears that instance so the
 * next getObuService call builds a new one. The multi-command helpers send file selects before the
 * read that follows them.
 */
package com.dranevo.env.bluetooth;

import android.content.Context;

import com.android.recharge.ObuInterface;
import com.dranevo.env.bean.Mac2;
import com.dranevo.env.obuactivation.ActivationCardInfo;
import com.dranevo.env.recharge.JYBean;
import com.dranevo.env.recharge.RechargeBean;
import com.dranevo.env.recharge.btutil.CpuCardCommand;
import com.dranevo.env.recharge.btutil.ICCardUtility;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.JsonUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.Utils;
import com.dranevo.env.utils.VlifeUtil;

import etc.obu.data.CardInformation;
import etc.obu.data.CardTransactionRecord;
import etc.obu.data.ConnectStatus;
import etc.obu.data.ServiceStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueToothUtil {
	private static final int RECORD_COUNT = 50;
	/**
	 * Shared by every method here and null until getObuService runs.
	 */
	public static ObuInterface obuService;

	/*** 获取超级搜索宝的服务 **/
	public static ObuInterface getObuService(Context act) {
		// The service is created and initialized once; later calls return the same instance, even
		// when they pass another Context.
		if (obuService == null) {
			obuService = new ObuInterface(act);
			obuService.initialize();
		}
		return obuService;
	}

	/** 连接搜索宝 */
	public static boolean connectSB() {
		boolean result = false;
		ServiceStatus serviceStatus = obuService.connectDevice();
		// Service code 0 means success throughout this class; any other code gives false.
		if (serviceStatus.getServiceCode() == 0) {
			result = true;
		}
		return result;
	}

	public static RechargeBean readCard() {
		RechargeBean cardInfo = new RechargeBean();
		CardInformation cardinformation = new CardInformation();
		// This call sits outside the try, so an exception from the device reaches the caller
		// instead of producing an empty bean.
		ServiceStatus status = obuService.getCardInformation(cardinformation);
		try {
			if (status.getServiceCode() == 0) {
				JsonUtil.status = "200";
				String cardId = cardinformation.getCardId();// cardId
				String ownerName = cardinformation.getOwnerName();// 持卡人姓名
				ownerName = StringUtil.removeNull(ownerName);
				// 高位字节的转换，用于设备插在超级搜索宝传递过来的卡号规则不一样的问题
				int firstByte = Integer.parseInt(cardId.substring(0, 2), 16);
				// The first two characters are read as a hex byte and rewritten in decimal, so the
				// length can change: "0A1234" becomes "101234", "05..." loses a character and
				// "FF..." gains one.
				String frontByte = firstByte + "";
				String behindByte = cardId.substring(2, cardId.length());
				cardId = frontByte + behindByte;
				String balance = cardinformation.getBalanceString();// 余额
				String licence = cardinformation.getVehicleNumber();// 车牌号
				String signDate = cardinformation.getSignedDate();// 签发日期
				cardInfo.setBALANCE(balance);
				cardInfo.setECardNo(cardId);
				cardInfo.setLICENCE(licence);
				cardInfo.setDATE(signDate);
				cardInfo.setOWNER(ownerName);
			} else {
				// A failed read returns a fresh empty bean rather than null, and so does any
				// exception below.
				cardInfo = new RechargeBean();
			}
		} catch (Exception e) {
			e.printStackTrace();
			cardInfo = new RechargeBean();
		}
		return cardInfo;
	}

	/** 圈存初始化 */
	public static String WriteCardMac1(String cardNumber, String cardMoney) {
		String mac1Info = "";
		try {
			// cardMoney is text in yuan; a non-numeric value throws, and the method then returns
			// an empty string.
			Double dCardMoney = Double.parseDouble(cardMoney);
			// Converts to fen, rounded to the nearest fen, so "12.5" gives 1250.
			int jbbmoney = (int) Math.round(dCardMoney * 100);// 金额，单位分

			ServiceStatus writeCard = new ServiceStatus();
			writeCard = obuService.loadCreditGetMac1(cardNumber, jbbmoney,
					"1234567890FF", "888888", "02", "01");
			if (writeCard.getServiceCode() == 0) {
				String info = writeCard.getServiceInfo();
				JYBean jyBean = new JYBean();
				// Service info is read as key=value pairs joined by '&'. Only six keys are kept,
				// and unknown keys are ignored. A pair without a value makes data[1] throw, which
				// also ends in an empty result.
				String[] infosplit = info.split("&");
				if (infosplit.length > 0) {
					for (int i = 0; i < infosplit.length; i++) {
						String[] data = infosplit[i].split("=");
						if (data[0].equals("a_cid")) {
							jyBean.setA_cid(data[1]);
						}
						if (data[0].equals("a_pt")) {
							jyBean.setA_pt(data[1]);
						}
						if (data[0].equals("a_rnd")) {
							jyBean.setA_rnd(data[1]);
						}
						if (data[0].equals("a_cbb")) {
							jyBean.setA_cbb(data[1]);
						}
						if (data[0].equals("a_m1")) {
							jyBean.setA_m1(data[1]);
						}
						if (data[0].equals("a_on")) {
							jyBean.setA_on(data[1]);
						}
					}
				}
				int balance = Integer.parseInt(jyBean.getA_cbb());
				byte[] balanceBytes = Utils.int2byteArray(balance);
				String tempBlance = Utils.toHexString(balanceBytes);
				String tempBlanceHex = StringUtil.appendSpace(tempBlance);
				// The result is the balance hex text (a_cbb parsed as a decimal int), then a_on,
				// the constant "0100", a_rnd and a_m1; it is empty when the service code is
				// nonzero or any step throws.
				mac1Info = tempBlanceHex + jyBean.getA_on() + "0100"
						+ jyBean.getA_rnd() + jyBean.getA_m1();
			}
		} catch (Exception e) {
			e.printStackTrace();
			mac1Info = "";
		}
		return mac1Info;
	}

	/** 圈存写入 */
	public static boolean WriteCardMac2(Mac2 Mac2Info) {
		boolean result = false;

		try {
			// The write payload is applyTime followed directly by MAC, with no separator; any
			// exception gives false without logging.
			String writeinfo_ = Mac2Info.applyTime + Mac2Info.MAC;

			ServiceStatus WriteCardMac2 = new ServiceStatus();
			WriteCardMac2 = obuService.loadCreditWriteCard(writeinfo_);
			if (WriteCardMac2.getServiceCode() == 0) {
				result = true;
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/** 获取充值记录 */
	public static List<Map<String, String>> getCardRechargeRecord() {
		List<Map<String, String>> rechargeList = new ArrayList<Map<String, String>>();
		try {
			List<CardTransactionRecord> cardTransactionRecordList = new ArrayList<CardTransactionRecord>();
			ServiceStatus readRecord = new ServiceStatus();
			readRecord = obuService.readCardTransactionRecord("888888",
					RECORD_COUNT, cardTransactionRecordList);
			if (readRecord.getServiceCode() == 0) {
				// 数据已经读到ArrayList<CardTransactionRecord>里面
				for (int k = 0; k < cardTransactionRecordList.size(); k++) {
					CardTransactionRecord ctr = cardTransactionRecordList
							.get(k);

					Map<String, String> record = new HashMap<String, String>();
					record.put(
							"date",
							DateUtil.formatJYDate(ctr.getTransDate()) + " "
									+ DateUtil.formatJYTime(ctr.getTransTime()));
					// 交易金额
					String amount = ctr.getTransAmount();
					// Amounts arrive in fen and are turned into yuan, e.g. "1250" gives "12.5".
					Double d = Double.parseDouble(amount) / 100;
					record.put("amount", d + "");
					// 交易类型
					String type = "充值";
					record.put("type", type);
					// 只取充值的记录
					String str = StringUtil.removeNull(ctr.getTransType());
					// A map is built for every record, but only those whose type equals "02" are
					// kept.
					if (str.equals("02")) {
						rechargeList.add(record);
					}
				}
			}
			return rechargeList;
		} catch (Exception e) {
			// After an exception, the list is returned with whatever records were added before it.
			e.printStackTrace();
		}
		return rechargeList;
	}

	/** 关闭连接 */
	public static boolean closedSB() {
		boolean result = false;
		// This only disconnects the device; obuService keeps its instance, unlike in disconnect,
		// and a null service gives false.
		if (obuService != null) {
			ServiceStatus serviceStatus = obuService.disconnectDevice();
			if (serviceStatus.getServiceCode() == 0) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	/** 返回当前卡余额 */
	public static String getBALANCE() {
		String cardBalance = "";
		RechargeBean readCard = readCard();
		cardBalance = readCard.getBALANCE();
		// Divides the fen balance by 100, e.g. "8800" returns "88.0"; parse errors are not caught
		// here.
		Double d = Double.parseDouble(cardBalance) / 100;
		return d + "";
	}
	
	public static void disconnect(){
		if(obuService != null){
			try{
				// obuService is cleared only after releaseLocalContext returns; if that call
				// throws, the exception is swallowed and the old instance stays.
				obuService.releaseLocalContext();
				obuService = null;
			}catch(Exception e){
				
			}
		}
	}

	// 激活

	/** 获得激活用的卡信息数据 */
	public static ActivationCardInfo readCardByActivation() {
		ActivationCardInfo cardInfo = new ActivationCardInfo();
		CardInformation cardinformation = new CardInformation();
		ServiceStatus status = obuService.getCardInformation(cardinformation);
		try {
			// On a nonzero code, the bean keeps its default values.
			if (status.getServiceCode() == 0) {
				String cardId = cardinformation.getCardId();// cardId
				cardId = StringUtil.removeNull(cardId);
				// 高位字节的转换，用于设备插在超级搜索宝传递过来的卡号规则不一样的问题
				int firstByte = Integer.parseInt(cardId.substring(0, 2), 16);
				// Uses the same first-byte rewrite as readCard, applied after removeNull.
				String frontByte = firstByte + "";
				String behindByte = cardId.substring(2, cardId.length());
				cardId = frontByte + behindByte;
				cardInfo.cardId = cardId;
				cardInfo.cardVersion = StringUtil.removeNull(cardinformation
						.getCardVersion());
				cardInfo.provide = StringUtil.removeNull(cardinformation
						.getProvider());
				cardInfo.signedDate = StringUtil.removeNull(cardinformation
						.getSignedDate());
				cardInfo.expiredDate = StringUtil.removeNull(cardinformation
						.getExpiredDate());
				cardInfo.vehicleNumber = StringUtil.removeNull(cardinformation
						.getVehicleNumber());
				cardInfo.userType = StringUtil.removeNull(cardinformation
						.getUserType());
				cardInfo.plateColor = StringUtil.removeNull(cardinformation
						.getPlateColor());
				cardInfo.vehicleMode = StringUtil.removeNull(cardinformation
						.getVehicleModel());
				// The balance is copied as the card reports it, without the division by 100 used
				// in getBALANCE.
				cardInfo.balance = cardinformation.getBalance();
				cardInfo.ownerName = StringUtil.removeNull(cardinformation
						.getOwnerName());
			}

		} catch (Exception e) {
			cardInfo = new ActivationCardInfo();
			return cardInfo;
		}
		return cardInfo;
	}

	/** 获得自动补写依赖得数据。0016得数据 */
	public static String read0016() {
		// 第一次
		CpuCardCommand command = ICCardUtility.selectByFileID("3F00");
		// The select replies are ignored; the selects run first so that the final fixed command
		// reads the file selected last, and its raw reply is returned.
		obuService.cardCommand(command.getCommandString());
		// 第二次
		CpuCardCommand command2 = ICCardUtility.selectByFileID("0016");
		obuService.cardCommand(command2.getCommandString());
		// 第三次
		String c16 = obuService.cardCommand("00B0960037");
		return c16;

	}

	/** 获得自动补写依赖得数据。几个file文件的数据。 */
	public static String read0015() {
		// 第一次
		CpuCardCommand command = ICCardUtility.selectByFileID("3F00");
		// Follows the same three-step order as read0016, but selects 1001 and sends a different
		// fixed read.
		obuService.cardCommand(command.getCommandString());
		// 第二次
		CpuCardCommand command2 = ICCardUtility.selectByFileID("1001");
		obuService.cardCommand(command2.getCommandString());
		// 第三次
		String c15 = obuService.cardCommand("00B095002B");
		return c15;

	}

	/** 0016补写卡信息 */
	public static void write0016(String network, String region) {
		network = StringUtil.removeNull(network);
		if (!network.equals("")) {
			// The command is region directly followed by network; an empty or null network only
			// logs a message and sends nothing.
			String command = region + network;
			obuService.cardCommand(command);
		} else {
			VlifeUtil.print("", "不能写卡");
		}

	}

	/** 0015补写卡信息 */
	public static void write0015(String network, String region) {
		network = StringUtil.removeNull(network);
		if (!network.equals("")) {
			String command = region + network;
			obuService.cardCommand(command);
		} else {
			VlifeUtil.print("", "不能写卡");
		}

	}

	/** 获得obu卡得车牌，用来验证车牌和页面车牌一不一致 */
	public static String getObuCardvehplate() {
		String esamCmd;
		String esamCmdA;
		try {
			// Selects 3F00 and then DF01 on the ESAM before the query, discarding both replies.
			esamCmd = ICCardUtility.selectByFileID("3F00").getCommandString();
			obuService.esamCommand(esamCmd);

			esamCmd = ICCardUtility.selectByFileID("DF01").getCommandString();
			obuService.esamCommand(esamCmd);

			esamCmd = "00b400000A";

			String c = "3261333032653932";
			esamCmd += c;
			esamCmd += "10";
			esamCmd += "00";

			esamCmdA = obuService.esamCommand(esamCmd);
			esamCmdA = StringUtil.removeNull(esamCmdA);

			int esamLenth = esamCmdA.length();// esam返回值长度
			// A trailing "9000" status code is cut only when the reply is longer than four
			// characters; other endings stay, and any exception gives an empty string.
			if (esamLenth > 4) {
				String suffix = esamCmdA.substring(esamLenth - 4, esamLenth);
				if (suffix.equals("9000")) {
					esamCmdA = esamCmdA.substring(0, esamLenth - 4);// 去掉状态码9000
				}
			}
			return esamCmdA;
		} catch (Exception e) {
			return "";
		}
	}

	/** 获得验签时所用的数据 */
	public static String getObuYz(String ef01) {
		// Drops the last four characters, then takes characters 20 to 35 as sn and the first eight
		// characters twice as req, giving 32 characters; ef01 needs at least 40.
		String newEf01 = ef01.substring(0, ef01.length() - 4);
		String sn = newEf01.substring(20, 36);
		String req = newEf01.substring(0, 8) + newEf01.substring(0, 8);
		return sn + req;
	}

	/** 获得随机数 */
	public static String getRandom() {
		CpuCardCommand command = ICCardUtility.getChallenge(4);
		// The last four characters of the reply are cut and eight zeros appended, e.g.
		// "1A2B3C4D9000" gives "1A2B3C4D00000000".
		String r = obuService.esamCommand(command.getCommandString());
		// 去掉状态码并补足8位0
		return r.substring(0, r.length() - 4) + "00000000";
	}

	/** 获得EF01_27字节数据 */
	public static String getEF01_27() {
		// 第一条命令
		String esamCmd = ICCardUtility.selectByFileID("3F00").getCommandString();
		obuService.esamCommand(esamCmd);
		// 第二条命令
		esamCmd = ICCardUtility.readBinary(1, 0, 27).getCommandString();
		// Returns the raw ESAM reply, which isActivition and getObuYz treat as ending in a
		// four-character status.
		return obuService.esamCommand(esamCmd);

	}

	/** 判斷是否應該激活 */
	public static boolean isActivition(String ef01) {
		// Reads the two characters just before the final four, e.g. "...019000" gives "01" and so
		// true.
		String status = ef01.substring(ef01.length() - 6, ef01.length() - 4);// 激活状态
		return status.equals("01");
	}

	/** 获取obuSN */
	public static String getObuSn(String ef01) {
		// Takes the same span that getObuYz uses as sn, because cutting the end first does not
		// shift these positions.
		return ef01.substring(20, 36);
	}

	/** 是否已经连接obu */
	public static boolean isConnection() {
		ConnectStatus cs = obuService.getConnectStatus();
		// Either of these two states counts as connected; every other ConnectStatus gives false.
		if (cs.equals(ConnectStatus.CONNECT_ALREADY) || cs.equals(ConnectStatus.SERVICES_DISCOVERED)) {
			return true;
		}
		return false;
	}

}
