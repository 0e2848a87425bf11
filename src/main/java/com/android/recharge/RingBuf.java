package com.android.recharge;

/**
 * 接收数据的环形缓冲：蓝牙通知在回调线程写入，Protocol 在命令线程按帧读出。
 * 指针与长度为 volatile，写入方先拷数据后改长度，读出方先读长度后取数据。
 */
public class RingBuf {
	public int max = 4096;
	public byte[] data = new byte[max];
	public volatile int writePointer;
	public volatile int readPointer;
	public volatile int size;
}
