/*
 * Adapts the ObuBluetoothInter SDK to VlifeObuInterface. connectDeviceVlife and
 * disconnectDeviceVlife return true only for service code 0. getCardInformation reads the card,
 * converts the leading hex pair of the id to decimal, copies the remaining fields and returns them
 * with the SDK status. Unlike JYSdkService, it does not call initialize and does not check the
 * connection state before connecting.
 */
package com.dranevo.env.bluetooth;

import android.content.Context;

import com.garbebex.obusdk.obubluetooth.inf.bean.CardInformation;
import com.garbebex.obusdk.obubluetooth.inf.bean.ServiceStatus;
import com.garbebex.obusdk.obubluetooth.inter.ObuBluetoothInter;
import com.dranevo.env.obuactivation.ActivationCardInfo;
import com.dranevo.env.utils.StringUtil;

public class WQSdkService extends ObuBluetoothInter implements
        VlifeObuInterface {

    public WQSdkService(Context context) {
        super(context);
    }

    @Override
    public boolean connectDeviceVlife() {
        // Calls connectDevice every time, even if a connection may already exist.
        ServiceStatus status = connectDevice();
        return status.getServiceCode() == 0;
    }

    @Override
    public boolean disconnectDeviceVlife() {
        ServiceStatus status = disconnectDevice();
        return status.getServiceCode() == 0;
    }

    @Override
    public VlifeServiceState getCardInformation() {
        ActivationCardInfo readCard = new ActivationCardInfo();
        CardInformation cardInfo = new CardInformation();
        // Calls the SDK's overload that fills cardInfo. The no-argument method here overrides only
        // the interface version.
        ServiceStatus ss = getCardInformation(cardInfo);

        if (ss.getServiceCode() == 0) {

            String cardId = StringUtil.removeNull(cardInfo.getCardId());
            // For example "1F00AB" gives n = 31 and the id "3100AB". A short or non-hex id throws
            // to the caller because there is no catch.
            int n = Integer.parseInt(cardId.substring(0, 2), 16);
            cardId = n + cardId.substring(2, cardId.length());
            readCard.cardId = cardId;
            readCard.cardVersion = StringUtil.removeNull(cardInfo
                    .getCardVersion());
            readCard.provide = StringUtil.removeNull(cardInfo
                    .getProvide());
            readCard.signedDate = StringUtil.removeNull(cardInfo
                    .getSignedDate());
            readCard.expiredDate = StringUtil.removeNull(cardInfo
                    .getExpiredDate());
            readCard.vehicleNumber = StringUtil.removeNull(cardInfo
                    .getVehicleNumber());
            readCard.userType = StringUtil.removeNull(cardInfo.getUserType());
            readCard.plateColor = StringUtil.removeNull(cardInfo
                    .getPlateColor());
            readCard.vehicleMode = StringUtil.removeNull(cardInfo
                    .getVehicleMode());
            readCard.balance = cardInfo.getBalance();
            readCard.ownerName = StringUtil.removeNull(cardInfo
                    .getOwnerName());

        }

        VlifeServiceState r = new VlifeServiceState(ss.getServiceCode(), ss.getServiceInfo(),
                ss.getMessage());
        // Set even on failure, when it stays an empty ActivationCardInfo.
        r.acInfo = readCard;
        return r;
    }

}
