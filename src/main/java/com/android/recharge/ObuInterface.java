/*
 * Wraps an ExDevice behind calls that mostly turn the device's ResultData into a ServiceStatus
 * with code 0 on success and -1 on failure, plus a text message or device data. The constructor
 * only stores the Context. initialize builds the device and, when the phone supports BLE, a
 * BleService that it hands to the device, so initialize must run before any other call. Methods
 * such as setDeviceType, connectDevice and the two-step load pair check for a missing device.
 * getCardInformation, loadCredit, the record readers and the pass-through calls use the shared
 * mExDevice field directly.
 */
package com.android.recharge;

import android.content.Context;

import etc.obu.data.CardConsumeRecord;
import etc.obu.data.CardInformation;
import etc.obu.data.CardOwner;
import etc.obu.data.CardTransactionRecord;
import etc.obu.data.ConnectStatus;
import etc.obu.data.ServiceStatus;
import etc.obu.service.ExDevice;
import etc.obu.service.ExDevice.ResultData;
import etc.obu.service.ExDeviceType;
import etc.obu.service.ExDeviceType.DeviceType;
import etc.obu.service.ObuInformation;
import etc.obu.util.XPhone;

import java.util.List;

public class ObuInterface {
	/**
	 * Set only by initialize. It stays null before that, or if construction throws; the guarded
	 * methods treat that as failure, and disconnectDevice treats it as already disconnected.
	 */
	private ExDevice mExDevice = null;

	private Context  mContext = null;

	
	/**
	 * 构造函数
	 */
	public ObuInterface(Context context) {
		// Kept for initialize, which builds XPhone, BleService and ExDevice from it.
		mContext = context;
	}
	
	
	/**
	 * 初始化服务
	 */
	public void initialize()
	{
		try
		{
			XPhone xPhone = new XPhone(mContext);
			BleService mBleService = null;
			// Without BLE support mBleService stays null, and that null is what setBleService
			// receives.
			if ( xPhone.supportBle() ) {
				mBleService = new BleService();
				mBleService.openService(mContext);
			}

			// OBU设备实例化
			mExDevice = new ExDevice(mContext);
			mExDevice.setBleService(mBleService);

		} catch(Exception e) {
			// A failure here is only printed and nothing is returned, so a failed setup surfaces
			// later as a null mExDevice.
			e.printStackTrace();
		}
	}

	
	/**
	 * 释放资源
	 */
	public void onRelease() {
		// Uses mExDevice without a check, so initialize must have run first.
		mExDevice.release();
	}

	
	/** 
	 * 设置设备连接的方式
	 * @param type 
	 */
	public void setDeviceType(int type) {
		if ( mExDevice != null ) {
			// The int is mapped to a DeviceType by ExDeviceType.IntToName before it is passed on;
			// with no device the call does nothing.
			DeviceType deviceType = ExDeviceType.IntToName(type);
			mExDevice.setDeviceType(deviceType);
		}
	}

	
	/** 
	 * 设置设备是否需要绑定
	 * @param bondDevice 
	 */
	public void setBondDevice(boolean bondDevice) {
		if ( mExDevice!= null ) {
			mExDevice.setBondDevice(bondDevice);
		}
	}
	
	
	/** 
	 * 获取设备是否需要绑定
	 */
	public boolean getBondDevice() {
		if ( mExDevice!= null ) {
			return mExDevice.getBondDevice();
		}
		// With no device, bonding is reported as not required.
		return false;
	}
	
	
	/** 
	 * 连接设备
	 */
	public ServiceStatus connectDevice() {
		ServiceStatus serviceStatus = new ServiceStatus();

		try {
			if ( mExDevice != null )
			{
				ResultData resultData = mExDevice.connectDevice();
				// Only ok() decides the result: code 0 with a success message, otherwise -1. If
				// connectDevice throws, the trace is printed and the status is returned with no
				// code set here.
				if ( resultData.ok() ) {
					serviceStatus.setServiceCode(0);
					serviceStatus.setServiceInfo("连接成功");
				} else {
					serviceStatus.setServiceCode(-1);
					serviceStatus.setServiceInfo("连接失败");
				}
			} else {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("连接失败");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return serviceStatus;
	}
	
	
	/** 
	 * 断开设备
	 */
	public ServiceStatus disconnectDevice() {
		ServiceStatus serviceStatus = new ServiceStatus();

		try {
			if ( mExDevice != null )
			{
				mExDevice.disconnectDevice();
				serviceStatus.setServiceCode(0);
				serviceStatus.setServiceInfo("设备连接已断开");
			} else {
				// A missing device counts as disconnected, so both branches report code 0.
				serviceStatus.setServiceCode(0);
				serviceStatus.setServiceInfo("设备连接已断开");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}		
		return serviceStatus;
	}
	
	
	/**
	 * 读OBU基本信息
	 * @param ci
	 * @return  错误码
	 */
	public ServiceStatus getCardInformation(CardInformation ci) {
		ServiceStatus serviceStatus = new ServiceStatus();

		try {			
			// The Obu code and info are set only on success. A thrown exception, including the one
			// from a null mExDevice, ends as the same -1 read failure.
			ResultData resultData = mExDevice.getCardInformation(ci);
			if ( resultData.ok() ) {
				serviceStatus.setObuCode(0);
				serviceStatus.setObuInfo("OBU运行正常");
				serviceStatus.setServiceCode(0);
				serviceStatus.setServiceInfo("读卡成功");
			} else {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("读卡失败");
			}
		} catch(Exception e) {
			e.printStackTrace();
			serviceStatus.setServiceCode(-1);
			serviceStatus.setServiceInfo("读卡失败");
		}
		
		return serviceStatus;
	}
	

	/**
	 * 写卡圈存
	 * @param cardId  卡ID
	 * @param amount  写卡金额
	 * @return  错误码
	 */
	public ServiceStatus loadCredit(String cardId, int amount) {
		ServiceStatus serviceStatus = new ServiceStatus();

		try {			
			// Same pattern as getCardInformation: cardId and amount are passed through unchanged,
			// and any exception becomes a -1 write failure.
			ResultData resultData = mExDevice.loadCredit(cardId, amount);
			if ( resultData.ok() ) {
				serviceStatus.setObuCode(0);
				serviceStatus.setObuInfo("OBU运行正常");
				serviceStatus.setServiceCode(0);
				serviceStatus.setServiceInfo("写卡成功");
			} else {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("写卡失败");
			}
		} catch(Exception e) {
			e.printStackTrace();
			serviceStatus.setServiceCode(-1);
			serviceStatus.setServiceInfo("写卡失败");
		}

		return serviceStatus;
	}
	

	/**
	 * 圈存初始化，获取MAC1
	 * @return  成功时服务信息为设备返回的数据
	 */
	public ServiceStatus loadCreditGetMac1(	String cardId, 
											int amount, 
											String terminalNo,
											String pinCode,
											String procType,					
											String keyIndex) {
		ServiceStatus serviceStatus = new ServiceStatus();
		try {
			if ( mExDevice != null ) {
				// First step of a load. On success the info field carries resultData.getString()
				// rather than a message; on failure it is empty.
				ResultData resultData = mExDevice.initializeForLoad(cardId, amount, terminalNo, 
																	pinCode, procType, keyIndex);
				if ( resultData.ok() ) {
					serviceStatus.setObuCode(0);
					serviceStatus.setObuInfo("OBU运行正常");
					serviceStatus.setServiceCode(0);
					serviceStatus.setServiceInfo(resultData.getString());
				} else {
					serviceStatus.setServiceCode(-1);
					serviceStatus.setServiceInfo("");
				}
			} else {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("");
			}
		} catch(Exception e) {
			// Only the trace is printed here, so the status keeps whatever code ServiceStatus
			// starts with.
			e.printStackTrace();
		}
		
		return serviceStatus;
	}
	

	/**
	 * 圈存写卡
	 * @param reqMac2  写卡日期及MAC2
	 * @return  错误码
	 */
	public ServiceStatus loadCreditWriteCard(String reqMac2) {
		ServiceStatus serviceStatus = new ServiceStatus();
		try {
			// Second step of a load. An empty or null reqMac2, or no device, returns -1 with empty
			// info without contacting the device.
			if ( reqMac2 == null || reqMac2.length() == 0 || mExDevice == null) {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("");
			} else {
				ResultData resultData = mExDevice.creditForLoadWrite(reqMac2);
				if ( resultData.ok() ) {
					serviceStatus.setObuCode(0);
					serviceStatus.setObuInfo("OBU运行正常");
					serviceStatus.setServiceCode(0);
					// On success the info field carries the device's string. An exception leaves
					// the code unset, as in loadCreditGetMac1.
					serviceStatus.setServiceInfo(resultData.getString());
				} else {
					serviceStatus.setServiceCode(-1);
					serviceStatus.setServiceInfo("");
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return serviceStatus;
	}
	

	/**
	 * 获取OBU信息
	 * @return  
	 */
	public ObuInformation getObuInformation() {
		return mExDevice.getObuInformation();
	}

	
	/** 
	 * 读卡交易记录
	 * @param  pincode
	 * @return 
	 */		
	public ServiceStatus readCardTransactionRecord(	String pincode,
													int recordNumber,
													List<CardTransactionRecord> cardRecordList	) {
		ServiceStatus serviceStatus = new ServiceStatus();

		try {			
			// pincode, recordNumber and the caller's list go straight to the device. On success
			// the info field carries resultData.getString(); any exception yields -1 with empty
			// info.
			ResultData resultData = mExDevice.readCardTransactionRecord(pincode, recordNumber, cardRecordList);
			if ( resultData.ok() ) {
				serviceStatus.setObuCode(0);
				serviceStatus.setObuInfo("OBU运行正常");
				serviceStatus.setServiceCode(0);
				serviceStatus.setServiceInfo(resultData.getString());
			} else {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("");
			}
		} catch(Exception e) {
			e.printStackTrace();
			serviceStatus.setServiceCode(-1);
			serviceStatus.setServiceInfo("");
		}

		return serviceStatus;
	}


	/** 
	 * 读卡消费记录
	 * @param  recordNumber
	 * @return 
	 */		
	public ServiceStatus readCardConsumeRecord(	int recordNumber,
												List<CardConsumeRecord> cardRecordList	) {
		ServiceStatus serviceStatus = new ServiceStatus();

		try {			
			// Same handling as readCardTransactionRecord, but no pincode is passed.
			ResultData resultData = mExDevice.readCardConsumeRecord(recordNumber, cardRecordList);
			if ( resultData.ok() ) {
				serviceStatus.setObuCode(0);
				serviceStatus.setObuInfo("OBU运行正常");
				serviceStatus.setServiceCode(0);
				serviceStatus.setServiceInfo(resultData.getString());
			} else {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("");
			}
		} catch(Exception e) {
			e.printStackTrace();
			serviceStatus.setServiceCode(-1);
			serviceStatus.setServiceInfo("");
		}

		return serviceStatus;
	}

	
	/** 
	 * 读持卡人信息
	 * @param  pincode
	 * @return 
	 */		
	public ServiceStatus readCardOwnerRecord(String pincode, CardOwner cardOwner) {
		ServiceStatus serviceStatus = new ServiceStatus();

		try {			
			// Same handling as the other record readers; the caller's cardOwner object is what
			// reaches the device.
			ResultData resultData = mExDevice.readCardOwnerRecord(pincode, cardOwner);
			if ( resultData.ok() ) {
				serviceStatus.setObuCode(0);
				serviceStatus.setObuInfo("OBU运行正常");
				serviceStatus.setServiceCode(0);
				serviceStatus.setServiceInfo(resultData.getString());
			} else {
				serviceStatus.setServiceCode(-1);
				serviceStatus.setServiceInfo("");
			}
		} catch(Exception e) {
			e.printStackTrace();
			serviceStatus.setServiceCode(-1);
			serviceStatus.setServiceInfo("");
		}

		return serviceStatus;
	}


	/**
	 * 获取设备连接状态
	 */
	public ConnectStatus getConnectStatus() {
		// Returned straight from the device, with no ServiceStatus wrapping or null check.
		return mExDevice.getConnectStatus();
	}


	/**
	 * 透传CPU卡指令
	 * @param command  十六进制APDU
	 * @return  卡片应答(含状态码)，失败时为空串
	 */
	public String cardCommand(String command) {
		// The command and the reply pass through unchanged.
		return mExDevice.cardCommand(command);
	}


	/**
	 * 透传ESAM指令
	 * @param command  十六进制APDU
	 * @return  ESAM应答(含状态码)，失败时为空串
	 */
	public String esamCommand(String command) {
		return mExDevice.esamCommand(command);
	}


	/**
	 * 释放本地上下文：断开设备并关闭蓝牙服务
	 */
	public void releaseLocalContext() {
		// Makes the same device call as onRelease.
		mExDevice.release();
	}

}
