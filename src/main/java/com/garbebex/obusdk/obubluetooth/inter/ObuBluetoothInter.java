/*
 * Wraps one SdkInterface built from the given Context and exposes it as a flat set of device and
 * card operations. Each method makes a single call on that SDK object and returns its
 * ServiceStatus or response string unchanged. Since all methods share the one SDK instance, every
 * call made through one wrapper reaches the same SDK object. Callers should check each
 * ServiceStatus, for example with isOk, because nothing here does.
 */
package com.garbebex.obusdk.obubluetooth.inter;

import android.content.Context;

import com.garbebex.obusdk.obubluetooth.inf.SdkInterface;
import com.garbebex.obusdk.obubluetooth.inf.bean.BluetoothDeviceInfo;
import com.garbebex.obusdk.obubluetooth.inf.bean.CardInformation;
import etc.obu.data.CardOwner;
import com.garbebex.obusdk.obubluetooth.inf.bean.ServiceStatus;

import java.util.List;

public class ObuBluetoothInter {
    private final String TAG="ObuBluetoothInter";
    /**
     * Created once in the constructor and never replaced. Every method below delegates to it.
     */
    private SdkInterface obu;

    public ObuBluetoothInter(Context context){
        obu = new SdkInterface(context);
    }



    /** 发送卡片 APDU 指令
     */
    public String cardCommand(String apdu) {
        String cmdResult;
        // Card commands go through the SDK's esamCommand2, while esamCommand below uses
        // esamCommandChecked. The two methods reach different SDK calls.
        cmdResult = obu.esamCommand2(apdu);
        return cmdResult;
    }


    /** 检测OBU卡
     */
    public ServiceStatus checkCard() {
        return obu.checkObuStatus();
    }


    /** 检测是否连接OBU   同步
     */
    public ServiceStatus checkConnect() {
        return obu.isConnected();
    }


    /** 关闭OBU设备  同步
     */
    public ServiceStatus closeDevice() {
        return obu.disconnect();
    }



    /** 连接OBU设备
     */
    public ServiceStatus connectDevice() {
        // Connecting is done through the SDK's getObuStatus call; this class makes no separate
        // connect call.
        return obu.getObuStatus();
    }


    /** 断开连接，同步
     */
    public ServiceStatus disconnectDevice() {
        // Makes the same SDK disconnect call as closeDevice, so the two methods behave the same
        // here.
        return obu.disconnect();
    }



    /** 发送ESAM APDU 指令
     */
    public String esamCommand(String apdu) {
        String cmdResult;
        cmdResult = obu.esamCommandChecked(apdu);
        return cmdResult;
    }



    /** 读取ObuCard卡片信息
     */
    public ServiceStatus getCardInformation(CardInformation cardInformation){
        return obu.getCardInformation2(cardInformation);
    }




    /** 获取设备信息  同步
     * @param deviceInfo 设备消息
     */
    public ServiceStatus getDeviceInfo(BluetoothDeviceInfo deviceInfo) {
        return obu.getDeviceInfo2(deviceInfo);
    }

    /** 充值申请（MAC1)
     */
    public ServiceStatus loadCreditGetMac1(String amountText, int applyNo, String cardId, String termTime, String termNo,String rsaInfo) {
        return obu.loadCreditMac1(applyNo, cardId, termTime, termNo, rsaInfo);
    }


    /** 充值写卡
     */
    public ServiceStatus loadCreditWriteCard(String transInfo) {
        return obu.loadCreditWriteCard2(transInfo);
    }

    /** 读取卡消费记录
     * @param recordData 消费记录清单
     */
    public ServiceStatus readCardConsumeRecord(int recordNum, List recordData) {
        return obu.readCardConsumeRecord2(recordData);
    }



    /** 读取卡OBU基本信息
     */

    public ServiceStatus readCardOwnerRecord(String vehicleNumber,CardOwner obuCard){
        return obu.readCardOwnerRecord2(obuCard);
    }



    /** 读取卡交易记录
     * @param recordData 交易记录清单
     */
    public ServiceStatus readCardTransactionRecord(String cardStatus,int recordNum, List recordData) {
        return obu.readCardTransactionRecord2(cardStatus,recordNum, recordData);
    }



    /** 设置蓝牙重传次数  同步
     * @param times 重传次数
     */
    public ServiceStatus setRetransTime(String times) {
        // The retry count is passed to the SDK's setOption as a string, unchanged.
        return obu.setOption(times);
    }



    /** 设置超时时间    同步
     */
    public ServiceStatus setTimeOutSecond(String second) {
        // The String overload goes to the SDK's setMode, while the int overload below goes to
        // setTimeout. The argument type therefore decides which SDK method runs.
        return obu.setMode(second);
    }

    public void setTimeOutSecond(int second){
        obu.setTimeout(second);
    }



}
