package com.android.recharge;

/**
 * 一条命令或应答：命令码(或应答状态)、帧序号、数据，及每帧最多携带的数据长度
 */
public class FrameInfo {
	public int MaxLen;
	public int Length;
	public int Seq;
	public int Status;
	public int CmdCode;
	public byte[] Data = new byte[512];
}
