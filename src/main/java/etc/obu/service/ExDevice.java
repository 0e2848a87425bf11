/*
 * Drives an OBU over Bluetooth and talks to the card inside it. It sends hex APDUs through ObuApi
 * and checks the two-byte status word at the end of each reply. Connection calls go through the
 * BleService given to setBleService. Card reads select the master file or the 1001 application,
 * verify a PIN through openWallet where needed, then parse fixed byte offsets into the objects
 * passed in. A load takes two steps in order: initializeForLoad (or loadCredit), then
 * creditForLoadWrite.
 */
package etc.obu.service;

import android.content.Context;

import com.android.recharge.BleService;
import com.android.recharge.MyUtil;
import com.android.recharge.ObuApi;

import etc.obu.data.CardConsumeRecord;
import etc.obu.data.CardInformation;
import etc.obu.data.CardOwner;
import etc.obu.data.CardTransactionRecord;
import etc.obu.data.ConnectStatus;
import etc.obu.service.ExDeviceType.DeviceType;
import etc.obu.util.XDebug;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

/**
 * OBU 外设：经 BleService 连接，卡片操作按 PBOC 电子钱包的 APDU 经 OBU 透传给卡片。
 * 卡片文件：3F00 下 0016 持卡人信息；1001 应用下 0015 卡片发行信息、0018 交易记录、0019 复合消费记录。
 */
public class ExDevice {

	private static final String TAG = "ExDevice";

	/** 连接等待(秒) */
	private static final int CONNECT_TIMEOUT = 20;

	/**
	 * Commands are hex text; card() turns them into bytes with MyUtil.hexToBin before sending.
	 */
	private static final String SELECT_MF = "00A40000023F00";
	private static final String SELECT_1001 = "00A40000021001";
	private static final String READ_0015 = "00B095002B";
	private static final String READ_0016 = "00B0960037";
	private static final String GET_BALANCE = "805C000204";
	/** 卡片应答的“记录未找到” */
	private static final String SW_NO_RECORD = "6A83";

	/** 一次调用圈存时的缺省参数：终端机编号、PIN、交易类型(圈存)、密钥索引 */
	private static final String DEFAULT_TERMINAL_NO = "1234567890FF";
	private static final String DEFAULT_PIN = "888888";
	private static final String DEFAULT_PROC_TYPE = "02";
	private static final String DEFAULT_KEY_INDEX = "01";

	/**
	 * 一次操作的结果：code 为 0 时成功，string 为结果数据或失败原因
	 */
	public static class ResultData {
		/**
		 * 0 means success. Every failure path in this class uses -1.
		 */
		private int code;
		private String string;

		public ResultData(int code, String string) {
			this.code = code;
			this.string = string;
		}

		public boolean ok() {
			return code == 0;
		}

		public String getString() {
			return string;
		}
	}

	private Context mContext;
	private BleService mBleService = null;
	private DeviceType mDeviceType = DeviceType.DEV_BLUETOOTH40;
	private boolean mBondDevice = false;

	public ExDevice(Context context) {
		mContext = context;
	}

	public void setBleService(BleService bleService) {
		mBleService = bleService;
	}

	public void setDeviceType(DeviceType deviceType) {
		mDeviceType = deviceType;
	}

	public void setBondDevice(boolean bondDevice) {
		mBondDevice = bondDevice;
	}

	public boolean getBondDevice() {
		return mBondDevice;
	}

	public ConnectStatus getConnectStatus() {
		// Reports ADAPTER_NULL until setBleService has been given a service.
		return mBleService == null ? ConnectStatus.ADAPTER_NULL : mBleService.getConnectStatus();
	}

	public ResultData connectDevice() {
		if (mBleService == null) {
			return new ResultData(-1, ConnectStatus.toName(ConnectStatus.ADAPTER_NULL));
		}
		boolean ok = mBleService.connectDevice(CONNECT_TIMEOUT);
		// The result text is the service's status after the attempt, whether or not the connection
		// succeeded.
		return new ResultData(ok ? 0 : -1, ConnectStatus.toName(mBleService.getConnectStatus()));
	}

	public ResultData disconnectDevice() {
		if (mBleService != null) {
			mBleService.disconnectDevice();
		}
		// Reports success even when there is no service to disconnect.
		return new ResultData(0, ConnectStatus.toName(ConnectStatus.DISCONNECTED));
	}

	/**
	 * 断开设备并关闭蓝牙服务
	 */
	public void release() {
		if (mBleService != null) {
			mBleService.disconnectDevice();
			mBleService.closeService();
		}
	}

	public ObuInformation getObuInformation() {
		return ObuApi.getObuInformation();
	}

	/**
	 * 透传卡片 APDU(十六进制)，返回应答的十六进制串，通信失败时为空串
	 */
	public String cardCommand(String command) {
		return toHex(ObuApi.cardCommand(MyUtil.hexToBin(command)));
	}

	/**
	 * 透传 ESAM APDU(十六进制)，返回应答的十六进制串，通信失败时为空串
	 */
	public String esamCommand(String command) {
		return toHex(ObuApi.esamCommand(MyUtil.hexToBin(command)));
	}

	/**
	 * 读卡：持卡人姓名(0016)、发行信息(0015)与余额
	 */
	public ResultData getCardInformation(CardInformation ci) {
		// Holder data is optional. A failed master-file select or 0016 read leaves this null, and
		// then only the owner name is skipped at the end.
		byte[] owner = null;
		byte[] r = card(SELECT_MF);
		if (isOk(r)) {
			owner = card(READ_0016);
		}
		// The 1001 select runs even if the master-file select failed; only its own status decides
		// whether to go on.
		r = card(SELECT_1001);
		if (!isOk(r)) {
			return fail("选择应用", r);
		}
		byte[] info = card(READ_0015);
		// The offsets below need 43 data bytes (the last field is byte 42) plus the two status
		// bytes.
		if (!isOk(info) || info.length < 43 + 2) {
			return fail("读0015", info);
		}
		byte[] balance = card(GET_BALANCE);
		if (!isOk(balance) || balance.length < 4 + 2) {
			return fail("读余额", balance);
		}
		ci.setProvider(MyUtil.binToHex(info, 0, 8));
		ci.setCardType(MyUtil.binToHex(info, 8, 1));
		ci.setCardVersion(MyUtil.binToHex(info, 9, 1));
		ci.setCardId(MyUtil.binToHex(info, 10, 10));
		ci.setSignedDate(MyUtil.binToHex(info, 20, 4));
		ci.setExpiredDate(MyUtil.binToHex(info, 24, 4));
		ci.setVehicleNumber(gbk(info, 28, 12));
		ci.setUserType(MyUtil.binToHex(info, 40, 1));
		ci.setPlateColor(MyUtil.binToHex(info, 41, 1));
		ci.setVehicleModel(MyUtil.binToHex(info, 42, 1));
		// Read as a big-endian int. For example, 00 00 27 10 gives 10000.
		int money = toInt(balance, 0, 4);
		ci.setBalance(money);
		ci.setBalanceString(String.valueOf(money));
		// Only the name is taken here, which needs 22 data bytes; readCardOwnerRecord requires the
		// full 55.
		if (isOk(owner) && owner.length >= 22 + 2) {
			ci.setOwnerName(gbk(owner, 2, 20));
		}
		// Success carries an empty string, because the data is in the object passed in.
		return new ResultData(0, "");
	}

	/**
	 * 读持卡人信息(0016)。该文件读取不需要 PIN。
	 */
	public ResultData readCardOwnerRecord(String pinCode, CardOwner cardOwner) {
		byte[] r = card(SELECT_MF);
		if (!isOk(r)) {
			return fail("选择主目录", r);
		}
		byte[] owner = card(READ_0016);
		// 55 data bytes are needed, through the license type at byte 54, plus the status word.
		if (!isOk(owner) || owner.length < 55 + 2) {
			return fail("读0016", owner);
		}
		cardOwner.setOwnerId(MyUtil.binToHex(owner, 0, 1));
		cardOwner.setStaffId(MyUtil.binToHex(owner, 1, 1));
		cardOwner.setOwnerName(gbk(owner, 2, 20));
		cardOwner.setOwnerLicenseNumber(gbk(owner, 22, 32));
		cardOwner.setOwnerLicenseType(MyUtil.binToHex(owner, 54, 1));
		return new ResultData(0, "");
	}

	/**
	 * 校验 PIN 后读交易记录(0018)，从最近的一条起至多 recordNumber 条
	 * @return 成功时结果数据为读到的条数
	 */
	public ResultData readCardTransactionRecord(String pinCode, int recordNumber,
			List<CardTransactionRecord> cardRecordList) {
		// A failed select or PIN check returns openWallet's own result unchanged.
		ResultData result = openWallet(pinCode);
		if (!result.ok()) {
			return result;
		}
		int count = 0;
		for (int i = 1; i <= recordNumber; i++) {
			// The record number is sent as one byte built from i. For example, i = 3 is sent as
			// 03.
			byte[] rec = card("00B2" + MyUtil.binToHex(new byte[] { (byte) i }, 0, 1) + "C417");
			// A not-found status ends the loop normally, so a card with fewer records than
			// requested still succeeds with the smaller count. Any other non-9000 reply fails the
			// call, and records already added stay in the list.
			if (SW_NO_RECORD.equals(sw(rec))) {
				break;
			}
			if (!isOk(rec) || rec.length < 23 + 2) {
				return fail("读交易记录", rec);
			}
			CardTransactionRecord ctr = new CardTransactionRecord();
			ctr.setOnlineSn(MyUtil.binToHex(rec, 0, 2));
			ctr.setOverdrawLimit(MyUtil.binToHex(rec, 2, 3));
			// The amount becomes a decimal string; the other fields stay hex.
			ctr.setTransAmount(String.valueOf(toInt(rec, 5, 4)));
			ctr.setTransType(MyUtil.binToHex(rec, 9, 1));
			ctr.setTerminalNo(MyUtil.binToHex(rec, 10, 6));
			ctr.setTransDate(MyUtil.binToHex(rec, 16, 4));
			ctr.setTransTime(MyUtil.binToHex(rec, 20, 3));
			cardRecordList.add(ctr);
			count++;
		}
		return new ResultData(0, String.valueOf(count));
	}

	/**
	 * 读复合消费记录(0019)，至多 recordNumber 条
	 * @return 成功时结果数据为读到的条数
	 */
	public ResultData readCardConsumeRecord(int recordNumber, List<CardConsumeRecord> cardRecordList) {
		// No PIN is checked for this file. The master file and then the 1001 application are
		// selected, and a failure in either one stops the read.
		byte[] r = card(SELECT_MF);
		if (isOk(r)) {
			r = card(SELECT_1001);
		}
		if (!isOk(r)) {
			return fail("选择应用", r);
		}
		int count = 0;
		for (int i = 1; i <= recordNumber; i++) {
			byte[] rec = card("00B2" + MyUtil.binToHex(new byte[] { (byte) i }, 0, 1) + "CC2B");
			if (SW_NO_RECORD.equals(sw(rec))) {
				break;
			}
			if (!isOk(rec) || rec.length < 43 + 2) {
				return fail("读消费记录", rec);
			}
			CardConsumeRecord ccr = new CardConsumeRecord();
			ccr.setApplicationId(MyUtil.binToHex(rec, 0, 1));
			ccr.setRecordLength(MyUtil.binToHex(rec, 1, 1));
			ccr.setApplicationLockFlag(MyUtil.binToHex(rec, 2, 1));
			ccr.setTollRoadNetworkId(MyUtil.binToHex(rec, 3, 2));
			ccr.setTollStationId(MyUtil.binToHex(rec, 5, 2));
			ccr.setTollLaneId(MyUtil.binToHex(rec, 7, 1));
			ccr.setTimeUnix(MyUtil.binToHex(rec, 8, 4));
			ccr.setVehicleModel(MyUtil.binToHex(rec, 12, 1));
			ccr.setPassStatus(MyUtil.binToHex(rec, 13, 1));
			ccr.setReserve1(MyUtil.binToHex(rec, 14, 9));
			ccr.setStaffNo(MyUtil.binToHex(rec, 23, 3));
			ccr.setMtcSequenceNo(MyUtil.binToHex(rec, 26, 1));
			ccr.setVehicleNumber(gbk(rec, 27, 12));
			ccr.setReserve2(MyUtil.binToHex(rec, 39, 4));
			cardRecordList.add(ccr);
			count++;
		}
		return new ResultData(0, String.valueOf(count));
	}

	/**
	 * 圈存初始化：校验 PIN 后发 INITIALIZE FOR LOAD，卡片回旧余额、联机交易序号、密钥版本、算法标识、
	 * 伪随机数与 MAC1。
	 * @param amount 圈存金额(分)
	 * @return 成功时结果数据为 a_cid=卡号&a_pt=终端机编号&a_rnd=随机数&a_cbb=旧余额(分)&a_on=联机交易序号&a_m1=MAC1
	 */
	public ResultData initializeForLoad(String cardId, int amount, String terminalNo, String pinCode,
			String procType, String keyIndex) {
		ResultData result = openWallet(pinCode);
		if (!result.ok()) {
			return result;
		}
		// The amount is packed big-endian into four bytes. For example, 100 becomes 00000064.
		String amountHex = MyUtil.binToHex(new byte[] { (byte) (amount >> 24), (byte) (amount >> 16),
				(byte) (amount >> 8), (byte) amount }, 0, 4);
		// Parts are joined as hex text, so procType, keyIndex and terminalNo must already be hex
		// strings.
		byte[] r = card("8050" + "00" + procType + "0B" + keyIndex + amountHex + terminalNo + "10");
		// 16 reply bytes are read: old balance at 0-3, online serial at 4-5, random number at 8-11
		// and MAC1 at 12-15. Bytes 6-7 are left out of the result.
		if (!isOk(r) || r.length < 16 + 2) {
			return fail("圈存初始化", r);
		}
		String s = "a_cid=" + cardId;
		s += "&a_pt=" + terminalNo;
		s += "&a_rnd=" + MyUtil.binToHex(r, 8, 4);
		// a_cbb is written as a decimal number, while the other values stay hex.
		s += "&a_cbb=" + toInt(r, 0, 4);
		s += "&a_on=" + MyUtil.binToHex(r, 4, 2);
		s += "&a_m1=" + MyUtil.binToHex(r, 12, 4);
		return new ResultData(0, s);
	}

	/**
	 * 按缺省参数开始一次圈存(圈存初始化)；余额在 creditForLoadWrite 送入主机算出的 MAC2 后才变
	 */
	public ResultData loadCredit(String cardId, int amount) {
		return initializeForLoad(cardId, amount, DEFAULT_TERMINAL_NO, DEFAULT_PIN, DEFAULT_PROC_TYPE,
				DEFAULT_KEY_INDEX);
	}

	/**
	 * 圈存写卡：CREDIT FOR LOAD，须紧接圈存初始化
	 * @param sDateMac2 交易日期(yyyyMMdd)、时间(HHmmss)与 MAC2，只取其中的十六进制数字，
	 *                  如 "2016-06-15 11:11:11" + "4E4FB988"
	 * @return 成功时结果数据为 TAC
	 */
	public ResultData creditForLoadWrite(String sDateMac2) {
		// Every non-hex character is stripped. For example, "2016-06-15 11:11:11" plus "4E4FB988"
		// leaves 8 + 6 + 8 = 22 digits, the only length accepted.
		String data = sDateMac2.replaceAll("[^0-9A-Fa-f]", "");
		if (data.length() != 22) {
			return new ResultData(-1, "日期或MAC2错误");
		}
		// No select or PIN check happens here, so the card must still be in the state left by
		// initializeForLoad.
		byte[] r = card("805200000B" + data + "04");
		if (!isOk(r) || r.length < 4 + 2) {
			return fail("圈存写卡", r);
		}
		// Returns the four TAC bytes as hex.
		return new ResultData(0, MyUtil.binToHex(r, 0, 4));
	}

	/**
	 * 选择 1001 应用并校验 PIN
	 */
	private ResultData openWallet(String pinCode) {
		byte[] r = card(SELECT_MF);
		if (isOk(r)) {
			r = card(SELECT_1001);
		}
		if (!isOk(r)) {
			return fail("选择应用", r);
		}
		// Lc is half the PIN's hex length; for example, a six-digit PIN gives 03. The PIN string
		// is then sent as hex digits unchanged.
		String lc = MyUtil.binToHex(new byte[] { (byte) (pinCode.length() / 2) }, 0, 1);
		r = card("00200000" + lc + pinCode);
		if (!isOk(r)) {
			return fail("校验PIN", r);
		}
		return new ResultData(0, "");
	}

	private byte[] card(String apdu) {
		return ObuApi.cardCommand(MyUtil.hexToBin(apdu));
	}

	private ResultData fail(String step, byte[] r) {
		// The status word is appended when a reply exists. The message is logged and also
		// returned.
		String s = step + "失败" + (r == null ? "" : " " + sw(r));
		XDebug.log_e(TAG, s);
		return new ResultData(-1, s);
	}

	private static String toHex(byte[] r) {
		return r == null ? "" : MyUtil.binToHex(r, 0, r.length);
	}

	private static String sw(byte[] r) {
		// A reply shorter than two bytes gives an empty string, which isOk treats as failure and
		// which never matches SW_NO_RECORD.
		return r == null || r.length < 2 ? "" : MyUtil.binToHex(r, r.length - 2, 2);
	}

	private static boolean isOk(byte[] r) {
		return "9000".equals(sw(r));
	}

	private static int toInt(byte[] b, int offset, int len) {
		int v = 0;
		for (int i = offset; i < offset + len; i++) {
			// Each byte is masked to 0-255 and shifted in; for example, 01 02 gives 258. With more
			// than four bytes, the earliest ones are shifted out.
			v = (v << 8) | (b[i] & 0xff);
		}
		return v;
	}

	/**
	 * GBK 文字，去掉末尾补的 00、FF 与空格
	 */
	private static String gbk(byte[] b, int offset, int len) {
		int end = offset + len;
		// Only trailing pad bytes are stripped. Padding inside the text is kept, and a field that
		// is all padding gives an empty string.
		while (end > offset && (b[end - 1] == 0 || b[end - 1] == (byte) 0xFF || b[end - 1] == ' ')) {
			end--;
		}
		try {
			return new String(Arrays.copyOfRange(b, offset, end), "GBK");
		} catch (UnsupportedEncodingException e) {
			// A missing GBK charset yields an empty string rather than an exception.
			return "";
		}
	}
}
