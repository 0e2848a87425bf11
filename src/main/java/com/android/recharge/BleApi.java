package com.android.recharge;

import android.bluetooth.BluetoothGatt;

/**
 * BLE4.0 OBU 的命令通道：UartWrapper 发现服务后交来 BluetoothGatt，命令经 Protocol 分帧收发。
 */
public class BleApi {

	/** 每帧最多携带的数据长度：6 字节帧头帧尾 + 14 字节数据，正好一个 20 字节的 BLE 包 */
	protected static final int FRAME_MAX_DATA = 14;

	private static BluetoothGatt mBluetoothGatt = null;

	static void setBluetoothGatt(BluetoothGatt gatt) {
		mBluetoothGatt = gatt;
	}

	/**
	 * 发送一条命令并等待同序号的应答
	 * @return 应答(Status 为 OBU 的状态，0 为成功)，没有连接或超时时为 null
	 */
	static synchronized FrameInfo doCommand(int cmdCode, byte[] data) {
		FrameInfo info = new FrameInfo();
		info.MaxLen = FRAME_MAX_DATA;
		info.CmdCode = cmdCode;
		info.Length = data.length;
		System.arraycopy(data, 0, info.Data, 0, data.length);
		Protocol.ringInit();
		if (Protocol.DoCommand(mBluetoothGatt, info) != 0) {
			return null;
		}
		return info;
	}

	/**
	 * 与 OBU 握手
	 * @return OBU 的版本信息，失败时为 null
	 */
	public static String ObuConnect() {
		FrameInfo ack = doCommand(ObuApi.CMD_CONNECT, new byte[0]);
		if (ack == null || ack.Status != 0) {
			return null;
		}
		return new String(ack.Data, 0, ack.Length);
	}

	/**
	 * 通知 OBU 断开，不等结果
	 */
	public static void ObuDisconnect() {
		doCommand(ObuApi.CMD_DISCONNECT, new byte[0]);
	}
}
