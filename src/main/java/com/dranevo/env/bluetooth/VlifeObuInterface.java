/*
 * Shared contract for OBU SDK wrappers: connect, disconnect, pass-through ESAM and card commands,
 * and card information reads.
 */
package com.dranevo.env.bluetooth;

public interface VlifeObuInterface {

	/**
	 * 连接蓝牙
	 */
	boolean connectDeviceVlife();
	
	/**
	 * 断开蓝牙
	 */
	boolean disconnectDeviceVlife();
	
	/**
	 * 获取ESAM卡数据的透传接口
	 */
	String esamCommand(String command);
	
	/**
	 * 获取CPU卡数据的透传接口
	 */
	String cardCommand(String command);
	
	/**
	 * 读取CPU卡基本信息
	 */
	VlifeServiceState getCardInformation();
	
}
