/*
 * Adapts the ObuInterface SDK to VlifeObuInterface. It calls initialize right after construction,
 * and it connects only when getConnectStatus shows no existing connection. getCardInformation
 * wraps the SDK status and a mapped ActivationCardInfo in a VlifeServiceState.
 */
package com.dranevo.env.bluetooth;

import android.content.Context;

import com.android.recharge.ObuInterface;
import com.dranevo.env.obuactivation.ActivationCardInfo;
import com.dranevo.env.utils.StringUtil;

import etc.obu.data.CardInformation;
import etc.obu.data.ConnectStatus;
import etc.obu.data.ServiceStatus;

public class JYSdkService extends ObuInterface implements VlifeObuInterface {

	public JYSdkService(Context context) {
		super(context);
		initialize();
	}

	public boolean connectDeviceVlife() {

		// 首先判断当前是否已连接
		ConnectStatus cs = getConnectStatus();

		// Both states count as already connected, so connectDevice is not called again.
		if (cs.equals(ConnectStatus.CONNECT_ALREADY)
				|| cs.equals(ConnectStatus.SERVICES_DISCOVERED)) {
			return true;
		} else {
			return connectDevice().getServiceCode() == 0;
		}

	}

	public boolean disconnectDeviceVlife() {

		ServiceStatus status = disconnectDevice();

		return status.getServiceCode() == 0;
	};

	/**
	 * No try block here, so a card id shorter than two characters or a non-hex one throws to the
	 * caller. This SDK's bean uses getProvider and getVehicleModel for the provide and vehicleMode
	 * fields.
	 */
	public VlifeServiceState getCardInformation() {

		ActivationCardInfo readCard = new ActivationCardInfo();
		CardInformation cardInfo = new CardInformation();
		ServiceStatus ss = getCardInformation(cardInfo);

		if (ss.getServiceCode() == 0) {

			String cardId = StringUtil.removeNull(cardInfo.getCardId());
			int n = Integer.parseInt(cardId.substring(0, 2), 16);
			// Converts the leading hex pair to decimal: for example "0B1234" becomes "111234".
			cardId = n + cardId.substring(2, cardId.length());
			readCard.cardId = cardId;
			readCard.cardVersion = StringUtil
					.removeNull(cardInfo.getCardVersion());
			readCard.provide = StringUtil.removeNull(cardInfo.getProvider());
			readCard.signedDate = StringUtil
					.removeNull(cardInfo.getSignedDate());
			readCard.expiredDate = StringUtil.removeNull(cardInfo
					.getExpiredDate());
			readCard.vehicleNumber = StringUtil.removeNull(cardInfo
					.getVehicleNumber());
			readCard.userType = StringUtil.removeNull(cardInfo.getUserType());
			readCard.plateColor = StringUtil.removeNull(cardInfo
					.getPlateColor());
			readCard.vehicleMode = StringUtil.removeNull(cardInfo
					.getVehicleModel());
			readCard.balance = cardInfo.getBalance();
			readCard.ownerName = StringUtil.removeNull(cardInfo
					.getOwnerName());

		}

		VlifeServiceState r = new VlifeServiceState(ss.getServiceCode(),
				ss.getServiceInfo(), ss.getMessage());
		// acInfo is always set, and it stays empty when the service code is nonzero.
		r.acInfo = readCard;
		return r;
	};

}
