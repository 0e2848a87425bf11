/*
 * Static helper around one shared OBU Bluetooth SDK object held in obuService. It connects, reads
 * card details, runs a two-step credit load, reads recharge records, sends ESAM commands and
 * disconnects. getObuService must run first to create the shared instance, because the other
 * methods, apart from closedSB and disconnect, use obuService without a null check. A load calls
 * WriteCardMac1, which goes through loadCreditGetMac1, and then WriteCardMac2, which goes through
 * loadCreditWriteCard with the applyTime and MAC from a Mac2. disconnect clears the instance so
 * that the next getObuService builds a new one.
 */
package com.dranevo.env.bluetooth;

import android.content.Context;

import com.garbebex.obusdk.obubluetooth.inf.bean.CardInformation;
import etc.obu.data.CardTransactionRecord;
import com.garbebex.obusdk.obubluetooth.inf.bean.ServiceStatus;
import com.garbebex.obusdk.obubluetooth.inter.ObuBluetoothInter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueToothWQUtil {

    /**
     * Upper limit passed to readCardTransactionRecord. Fewer records may come back, and only type
     * "02" entries are kept.
     */
    private final static int RECORD_COUNT = 50;

    /**
     * Shared, public and mutable. getObuService creates it lazily and disconnect sets it back to
     * null.
     */
    public static ObuBluetoothInter obuService;

    /**
     * The context is used only when no instance exists yet. Later calls ignore mContext and return
     * the existing object.
     */
    public static ObuBluetoothInter getObuService(Context mContext) {

        if (obuService == null) {
            obuService = new ObuBluetoothInter(mContext);
        }

        return obuService;
    }

    /**
     * Returns true only when connectDevice reports service code 0.
     */
    public static boolean connectSB() {
        boolean isConnect = false;
        ServiceStatus status = obuService.connectDevice();
        if (status.getServiceCode() == 0) {
            isConnect = true;
        }
        return isConnect;
    }

    /**
     * Fills a RechargeBean from the SDK card info. On a nonzero code or any exception it returns a
     * fresh, empty bean, so callers cannot tell failure apart from a blank card.
     */
    public static RechargeBean readCard() {
        RechargeBean readCard = new RechargeBean();
        CardInformation cardInfo = new CardInformation();
        ServiceStatus ss = obuService.getCardInformation(cardInfo);

        try {
            if (ss.getServiceCode() == 0) {
                // Sets shared static state in JsonUtil only on success. A failed read leaves any
                // earlier value in place.
                JsonUtil.status = "200";
                String cardId = cardInfo.getCardId();
                String onwerName = StringUtil.removeNull(cardInfo
                        .getOwnerName());
                // The first two hex characters become a decimal prefix: for example "1A0001..."
                // gives n = 26 and the id "260001...". A card id shorter than two characters
                // throws and falls into the catch.
                int n = Integer.parseInt(cardId.substring(0, 2), 16);
                cardId = n + cardId.substring(2, cardId.length());
                readCard.setBALANCE(StringUtil.removeNull(cardInfo.getBalance()));
                readCard.setECardNo(cardId);
                readCard.setLICENCE(StringUtil.removeNull(cardInfo.getVehicleNumber()));
                readCard.setDATE(StringUtil.removeNull(cardInfo.getSignedDate()));
                readCard.setOWNER(onwerName);
            } else {
                readCard = new RechargeBean();
            }
        } catch (Exception e) {
            e.printStackTrace();
            readCard = new RechargeBean();
        }
        return readCard;
    }

    /**
     * Same card-id conversion as readCard, but fills the activation bean with more fields. It does
     * not touch JsonUtil.status, and it returns an empty bean on a nonzero code.
     */
    public static ActivationCardInfo readCardByActivation() {
        ActivationCardInfo readCard = new ActivationCardInfo();
        CardInformation cardInfo = new CardInformation();
        ServiceStatus ss = obuService.getCardInformation(cardInfo);

        try {
            if (ss.getServiceCode() == 0) {
                String cardId = StringUtil.removeNull(cardInfo.getCardId());
                int n = Integer.parseInt(cardId.substring(0, 2), 16);
                cardId = n + cardId.substring(2, cardId.length());
                readCard.cardId = cardId;
                readCard.cardVersion = StringUtil.removeNull(cardInfo.getCardVersion());
                readCard.provide = StringUtil.removeNull(cardInfo.getProvide());
                readCard.signedDate = StringUtil.removeNull(cardInfo.getSignedDate());
                readCard.expiredDate = StringUtil.removeNull(cardInfo.getExpiredDate());
                readCard.vehicleNumber = StringUtil.removeNull(cardInfo.getVehicleNumber());
                readCard.userType = StringUtil.removeNull(cardInfo.getUserType());
                readCard.plateColor = StringUtil.removeNull(cardInfo.getPlateColor());
                readCard.vehicleMode = StringUtil.removeNull(cardInfo.getVehicleMode());
                readCard.balance = cardInfo.getBalance();
                readCard.ownerName = StringUtil.removeNull(cardInfo.getOwnerName());

            }
        } catch (Exception e) {
            // Any field already set before the exception is discarded by replacing the whole bean.
            readCard = new ActivationCardInfo();
        }
        return readCard;
    }

    /**
     * Returns "" on a nonzero code or any exception. Money is scaled by 100 and rounded to the
     * nearest cent, e.g. "10.5" becomes 1050.
     */
    public static String WriteCardMac1(String curDate, String money) {
        String strMac1 = "";
        try {
            double m = Double.parseDouble(money);
            int amount = (int) Math.round(m * 100);

            // Only curDate and the rounded amount vary. The other four arguments are fixed
            // strings.
            ServiceStatus ss = obuService.loadCreditGetMac1(curDate, amount,
                    "1234567890FF", "888888", "02", "01");

            if (ss.getServiceCode() == 0) {
                JYBean jyBean = new JYBean();

                // service info is a "key=value&key=value" list
                String[] bodys = ss.getServiceInfo().split("&");
                if (bodys.length > 0) {
                    for (int i = 0; i < bodys.length; i++) {
                        // An entry such as "a_cid=" splits to a single element, so kw[1] throws
                        // and the method returns "". When a key repeats, its last value wins.
                        String[] kw = bodys[i].split("=");

                        if (kw[0].equals("a_cid")) {
                            jyBean.setA_cid(kw[1]);
                        }

                        if (kw[0].equals("a_pt")) {
                            jyBean.setA_pt(kw[1]);
                        }

                        if (kw[0].equals("a_rnd")) {
                            jyBean.setA_rnd(kw[1]);
                        }

                        if (kw[0].equals("a_cbb")) {
                            jyBean.setA_cbb(kw[1]);
                        }

                        if (kw[0].equals("a_m1")) {
                            jyBean.setA_m1(kw[1]);
                        }
                        if (kw[0].equals("a_on")) {
                            jyBean.setA_on(kw[1]);
                        }

                    }

                }

                // a_cbb is parsed as a decimal int before conversion to bytes and hex. A missing
                // or non-numeric value throws and yields "".
                int n = Integer.parseInt(jyBean.getA_cbb());
                byte[] ms = Utils.int2byteArray(n);
                String blance = StringUtil.appendSpace(Utils
                        .toHexString(ms));

                // Result layout: balance hex, then a_on, the fixed "0100", a_rnd and a_m1,
                // concatenated with no separators.
                strMac1 = blance + jyBean.getA_on() + "0100" + jyBean.getA_rnd()
                        + jyBean.getA_m1();

            }
        } catch (Exception e) {
            e.printStackTrace();
            strMac1 = "";
        }

        return strMac1;
    }

    /**
     * Sends applyTime followed directly by MAC. Exceptions are swallowed, so any failure,
     * including a null mac2, returns false.
     */
    public static boolean WriteCardMac2(Mac2 mac2) {
        boolean isWriteSuccess = false;
        try {

            ServiceStatus ss = obuService.loadCreditWriteCard(mac2.applyTime
                    + mac2.MAC);

            if (ss.getServiceCode() == 0) {
                isWriteSuccess = true;
            }

        } catch (Exception e) {

        }

        return isWriteSuccess;
    }

    public static List<Map<String, String>> getCardRechargeRecord() {

        List<Map<String, String>> tradeList = new ArrayList<Map<String, String>>();

        try {

            List<CardTransactionRecord> listCardRecord = new ArrayList<CardTransactionRecord>();
            // The SDK fills listCardRecord in place. Its contents are read only when the service
            // code is 0.
            ServiceStatus ss = obuService.readCardTransactionRecord("888888",
                    RECORD_COUNT, listCardRecord);

            if (ss.getServiceCode() == 0) {

                for (int i = 0; i < listCardRecord.size(); i++) {

                    CardTransactionRecord bean = listCardRecord.get(i);

                    Map<String, String> temp = new HashMap<String, String>();

                    temp.put("date", DateUtil.formatJYDate(bean.getTransDate())
                            + " " + DateUtil.formatJYTime(bean.getTransTime()));

                    // Stored amounts are in cents: "1050" becomes "10.5" through double division.
                    temp.put("amount",
                            String.valueOf(Double.parseDouble(bean.getTransAmount()) / 100));
                    temp.put("type", "充值");

                    // A map is built for every record, but only type "02" records are added, so
                    // other types are dropped.
                    if (StringUtil.removeNull(bean.getTransType()).equals("02")) {
                        tradeList.add(temp);
                    }

                }

            }
        } catch (Exception e) {
            // Records added before an exception are kept, so the caller may receive a partial
            // list.
            e.printStackTrace();
        }

        return tradeList;
    }

    /**
     * Returns false when no instance exists. Unlike disconnect, it keeps obuService set after
     * disconnecting.
     */
    public static boolean closedSB() {
        boolean isClose = false;
        if (obuService != null) {
            ServiceStatus ls = obuService.disconnectDevice();
            if (ls.getServiceCode() == 0) {
                isClose = true;
            } else {
                isClose = false;
            }
        }
        return isClose;
    }

    /**
     * Performs a fresh card read and converts cents to units, e.g. "2500" becomes "25.0". A parse
     * failure on the balance is not caught here.
     */
    public static String getBALANCE() {
        RechargeBean readCard = readCard();
        return String.valueOf(Double.parseDouble(readCard.getBALANCE()) / 100);
    }

    /**
     * Exceptions are ignored. If disconnectDevice throws, obuService stays set because the
     * assignment below is skipped.
     */
    public static void disconnect() {
        if(obuService != null) {
            try {
                obuService.disconnectDevice();
                obuService = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取OBU的车牌信息
     */
    public static String getObuCardvehplate() {
        String mw = "";
        try {
            // Both select commands must run before the read, in this order, and their responses
            // are ignored.
            CpuCardCommand cpuCard = ICCardUtility
                    .selectByFileID("3F00");
            obuService.esamCommand(cpuCard.getCommandString());

            cpuCard = ICCardUtility.selectByFileID("DF01");
            obuService.esamCommand(cpuCard.getCommandString());

            String commandHead = "00b400000A";
            String idString = "3261333032653932";
            String len = "10";
            String check = "00";
            String command = commandHead + idString + len + check;
            mw = obuService.esamCommand(command);

            // Only a response longer than four characters that ends in "9000" is trimmed.
            // Otherwise the raw response is returned unchanged.
            if (mw.length() > 4) {
                if (mw.substring(mw.length() - 4, mw.length()).equals("9000")) {
                    mw = mw.substring(0, mw.length() - 4);
                }
            }
        } catch (Exception e) {
            mw = "";
        }

        return mw;
    }

    /**
     * After the last four characters are dropped, it takes characters 20 to 35 (16 chars) plus the
     * first eight characters twice, giving 32 characters. The input must be at least 40 characters
     * long, or substring throws.
     */
    public static String getObuYz(String gsmVehplate) {
        gsmVehplate = gsmVehplate.substring(0, gsmVehplate.length() - 4);
        String a = gsmVehplate.substring(20, 36);
        String b = gsmVehplate.substring(0, 8) + gsmVehplate.substring(0, 8);
        return a + b;
    }

    /**
     * Removes the last four characters of the challenge response and appends eight zeros. A
     * response shorter than four characters throws.
     */
    public static String getRandom() {
        CpuCardCommand cpuCard = ICCardUtility.getChallenge(4);
        String rsp = obuService.esamCommand(cpuCard.getCommandString());

        rsp = rsp.substring(0, rsp.length() - 4) + "00000000";
        return rsp;
    }

    /**
     * Selects 3F00 first so the read targets that file. The response is returned untrimmed,
     * including its trailing characters.
     */
    public static String  getEF01_27() {
        CpuCardCommand cpuCard = ICCardUtility.selectByFileID("3F00");
        obuService.esamCommand(cpuCard.getCommandString());

        cpuCard = ICCardUtility.readBinary(1, 0, 27);
        String ef01_27 = obuService.esamCommand(cpuCard.getCommandString());

        return ef01_27;
    }

    /**
     * Looks at the two characters just before the last four. For example, a response ending in
     * "019000" yields true.
     */
    public static boolean isActivition(String ef01_27) {
        boolean isActivition = false;
        if(ef01_27.substring(ef01_27.length() - 6, ef01_27.length() - 4).equals("01")) {
            isActivition = true;
        }

        return isActivition;
    }

    /**
     * Takes the same 16-character slice, indices 20 to 35, that getObuYz uses for its first part.
     */
    public static String getObuSn(String ef01_27_tac) {
        String obuSn = ef01_27_tac.substring(20, 36);

        return obuSn;
    }

}
