package com.android.recharge;

import etc.obu.service.ObuInformation;

/**
 * OBU 命令：握手、断开、设备信息、卡片与 ESAM 的 APDU 透传、设备认证
 */
public class ObuApi {

	static final int CMD_CONNECT = 0xA1;
	static final int CMD_DISCONNECT = 0xA2;
	static final int CMD_OBU_INFO = 0xA3;
	static final int CMD_CARD_APDU = 0xA4;
	static final int CMD_ESAM_APDU = 0xA5;
	static final int CMD_AUTHORIZE_1 = 0xA6;
	static final int CMD_AUTHORIZE_2 = 0xA7;

	/** 发完一帧后等 OBU 处理的时间(毫秒) */
	private static int mFrameMaxTimeOut = 30;

	public static int getFrameMaxTimeOut() {
		return mFrameMaxTimeOut;
	}

	/**
	 * 向 OBU 中的卡片发一条 APDU
	 * @return 卡片应答(数据+状态字)，通信失败时为 null
	 */
	public static byte[] cardCommand(byte[] apdu) {
		return TyProtocol.transceive(CMD_CARD_APDU, apdu);
	}

	/**
	 * 向 OBU 的 ESAM 发一条 APDU
	 * @return ESAM 应答(数据+状态字)，通信失败时为 null
	 */
	public static byte[] esamCommand(byte[] apdu) {
		return TyProtocol.transceive(CMD_ESAM_APDU, apdu);
	}

	/**
	 * 读 OBU 信息：应答为 8 字节 OBU 编号、1 字节电量标志(0 正常)、其余为版本文字
	 * @return 失败时各项为 null
	 */
	public static ObuInformation getObuInformation() {
		ObuInformation info = new ObuInformation();
		byte[] ack = TyProtocol.transceive(CMD_OBU_INFO, new byte[0]);
		if (ack != null && ack.length >= 9) {
			info.obuId = MyUtil.binToHex(ack, 0, 8);
			info.obuBattery = String.valueOf(ack[8]);
			info.obuVersion = new String(ack, 9, ack.length - 9);
		}
		return info;
	}
}
