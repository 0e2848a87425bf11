/*
 * Wraps one ObuManager Bluetooth channel in a request/reply API whose methods mostly return a
 * ServiceStatus. Each command method builds a hex frame, sends it with sendCommand and checks the
 * reply for null and for a minimum length. It reads a status byte at index 1 as unsigned and then
 * slices fixed character offsets of the hex reply into bean fields, with card data starting at
 * character 18. The only shared state is the channel, whose retries, timeouts and scan timeout the
 * setters change for later calls. getCardInformation2 refuses to send unless the channel reports a
 * connection.
 */
package com.garbebex.obusdk.obubluetooth.inf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.garbebex.obusdk.obubluetooth.ble.ObuManager;
import com.garbebex.obusdk.obubluetooth.inf.bean.BluetoothDeviceInfo;
import etc.obu.data.CardConsumeRecord;
import com.garbebex.obusdk.obubluetooth.inf.bean.CardInformation;
import etc.obu.data.CardOwner;
import etc.obu.data.CardTransactionRecord;
import com.garbebex.obusdk.obubluetooth.inf.bean.ServiceStatus;
import com.garbebex.obusdk.obubluetooth.util.HexUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class SdkInterface {
    /**
     * Service codes written into ServiceStatus; some methods use the literal 0 and -1 for the same
     * meaning.
     */
    private static final int SUCCESS_CODE = 0;
    private static final int ERROR_CODE = -1;

    /**
     * Every command and setting in this class goes through this channel, taken from
     * ObuManager.getInstance at construction.
     */
    private ObuManager channel;

    public SdkInterface(Context context) {
        this.channel = ObuManager.getInstance(context);
    }
    
    /**
     * Returns true only if every character is an ASCII digit or letter, so "0a1G" passes and "0a
     * 1" fails. Null or empty input throws NumberFormatException instead of returning false.
     */
    private static boolean isAlphanumeric(String cmd) {
    	boolean Alphnum = false;
    	
    	if (null == cmd || 0 == cmd.length()) {
    		throw new NumberFormatException("command is null");
    	}
    	for (int i = 0; i < cmd.length(); i++) {
    		char num = cmd.charAt(i);
    		
    		if ((num >= '0' && num <= '9') 
    				|| (num >= 'a' && num <= 'z') 
    				|| (num >= 'A' && num <= 'Z')) {
    			// The flag is reassigned on each passing character, and the first failing
    			// character ends the loop with false.
    			Alphnum = true;
    		} else {
    			Alphnum = false;
    			break;
    		}
    	}
    	return Alphnum;
    }
    
    /**
     * Asks the channel to connect and, on success, reports code 0 with the device name as OBU
     * info. A failed connect gives -1 and leaves the info unset.
     */
    public final ServiceStatus getObuStatus()
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (this.channel.connect())
        {
            serviceStatus.setServiceCode(0);
            // getDevice is read only after connect succeeds, so a failed connect never touches the
            // device object.
            serviceStatus.setObuInfo(channel.getDevice().getName());
        }
        else
        {
            serviceStatus.setServiceCode(-1);
        }
        return serviceStatus;
    }

    /**
     * The service code tells whether any reply arrived. The OBU code comes from byte 5 of the
     * reply: 0x01 maps to 0 and anything else to -1. The full reply is returned as hex in service
     * info.
     */
    public final ServiceStatus checkObuStatus()
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(""));
        if (bytes == null)
        {
            serviceStatus.setServiceCode(-1);
        }
        else
        {
            serviceStatus.setServiceCode(0);
            if (bytes[5] == 0x01)
                serviceStatus.setObuCode(0);
            else
                serviceStatus.setObuCode(-1);
            serviceStatus.setServiceInfo(HexUtil.toHexString(bytes));
        }
        serviceStatus.setMessage("");
        return serviceStatus;
    }

    /**
     * Fills the caller's BluetoothDeviceInfo with a serial decoded from the reply plus the
     * channel's device address, name, type and bond state. Replies shorter than 21 bytes give -1
     * and leave the bean untouched.
     */
    public final ServiceStatus getDeviceInfo2(BluetoothDeviceInfo bluetoothDeviceInfo) {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (bluetoothDeviceInfo == null) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setServiceInfo("BluetoothDeviceInfo is null!");
        }else {
            byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(""));
            if (null == bytes) {
                serviceStatus.setServiceCode(-1);
                Log.e("SdkInterface", "obu return null");
                serviceStatus.setServiceInfo("obu return null");
            } else {
                /**
                 * 返回的帧数据长度至少为21
                 * **/
                if (bytes.length < 21) {
                    serviceStatus.setServiceCode(-1);
                    Log.e("SdkInterface", "obu return data is too short");
                    serviceStatus.setServiceInfo("obu return error code!");
                } else {
                    // Success is recorded before parsing, so a decode failure of the serial below
                    // still leaves code 0.
                    serviceStatus.setServiceCode(0);
                    String res = HexUtil.toHexString(bytes);
                    Log.i("SdkInterface", "getDeviceInfo() res = " + res);
                    
                    try {
                        // 获取设备序列号
                        bluetoothDeviceInfo.setSn(new String(HexUtil.hexToBytes(res.substring(10, res.length())), ""));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    
                    // 获取蓝牙设备信息
                    BluetoothDevice bluetoothDevice = this.channel.getDevice();
                    bluetoothDeviceInfo.setAddress(bluetoothDevice.getAddress());
                    bluetoothDeviceInfo.setName(bluetoothDevice.getName());
                    bluetoothDeviceInfo.setType(bluetoothDevice.getType());
                    bluetoothDeviceInfo.setBondState(bluetoothDevice.getBondState());
                    serviceStatus.setMessage("");
                }
            }
        }
        return serviceStatus;
    }

    /**
     * Reads card data into the caller's CardInformation only when the channel is connected and the
     * reply's status byte is 0. Any other status gives ERROR_CODE, with the raw hex left in the
     * message.
     */
    public final ServiceStatus getCardInformation2(CardInformation cardInformation) {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (cardInformation == null) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setServiceInfo("CardInformation is null");
        } else if (!this.channel.isConnected()) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setServiceInfo("Connection is disconnect");
        } else {
            byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(""));
            if (bytes == null) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("obu return null!");
                Log.e("SdkInterface", "getCardInformation()bytes=null");
            } else if (bytes.length < 9) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("the data obu return is too short!");
                Log.e("SdkInterface", "getCardInformation() data is too short!");
            } else {
                String res = HexUtil.toHexString(bytes);
                if (res == null || res.length() < 18) {
                    serviceStatus.setServiceCode(ERROR_CODE);
                    serviceStatus.setServiceInfo("byte to string error!");
                    Log.e("SdkInterface", "getCardInformation() byte to string error!");
                } else {
                    // Masking with 0xff reads the status byte as 0 to 255, so a byte such as 0x90
                    // becomes 144 rather than a negative number.
                    int sw = bytes[1] & 0xff;
                    serviceStatus.setObuCode(sw);
                    serviceStatus.setMessage(res);
                    Log.i("SdkInterface", "getCardInformation()res=" + res);
                    if (sw == 0) {
                        serviceStatus.setServiceCode(SUCCESS_CODE);
                        int pivot = 18;
                        // The byte at characters 16 and 17 gives the data length in bytes, and the
                        // shift doubles it into hex characters. A length byte of 0x2B is 43 bytes,
                        // or 86 characters, which is exactly the 16+2+2+20+8+8+24+2+2+2 characters
                        // the fields below consume.
                        int date_len = Integer.valueOf(res.substring(pivot - 2, pivot), 16) << 1;
                        // Fields are parsed only when the reply extends past the data region;
                        // otherwise the bean keeps its prior values while the code stays
                        // SUCCESS_CODE.
                        if (res.length() > pivot + date_len) {
                            // 发卡方标识
                            cardInformation.setProvide(res.substring(pivot, pivot += 16));
                            // 卡类型
                            cardInformation.setCardType(res.substring(pivot, pivot += 2));
                            // 卡版本号
                            cardInformation.setCardVersion(res.substring(pivot, pivot += 2));
                            // 卡网络编号
                            cardInformation.setCardId(res.substring(pivot, pivot += 20));
                            // 卡有效期起始时间
                            cardInformation.setSignedDate(res.substring(pivot, pivot += 8));
                            // 卡有效期结束时间
                            cardInformation.setExpiredDate(res.substring(pivot, pivot += 8));
                            // 车牌号
                            try {
                                cardInformation.setVehicleNumber(new String(HexUtil.hexToBytes(res.substring(pivot, pivot += 24)), ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // 用户类别
                            cardInformation.setUserType(res.substring(pivot, pivot += 2));
                            // 车牌颜色
                            cardInformation.setPlateColor(res.substring(pivot, pivot += 2));
                            // 车辆类型
                            cardInformation.setVehicleMode(res.substring(pivot, pivot += 2));
                            // 卡余额
                            pivot = 18 + date_len + 4;
                            cardInformation.setBalance(Integer.valueOf(res.substring(pivot, pivot += 8), 16));
                            Log.d("SdkInterface", "getCardInformation()cardinfo=" + cardInformation.toString());
                        }
                        // Replies of at least 200 characters also carry an owner name at
                        // characters 132 to 172, which are 20 bytes decoded to text.
                        if (res.length() >= 0xC8) {
                            String s = res.substring(0x84, 0xAC);
                            try {
                                cardInformation.setOwnerName(new String(HexUtil.hexToBytes(res.substring(0x84, 0xAC)), ""));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        serviceStatus.setServiceCode(ERROR_CODE);
                    }
                    serviceStatus.setMessage(res);
                }
            }
        }
        return serviceStatus;
    }

    /**
     * Fills the caller's CardOwner from one reply. ERROR_CODE is returned when the status byte is
     * nonzero or the reply has 128 characters or fewer.
     */
    public final ServiceStatus readCardOwnerRecord2(CardOwner cardOwner) {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (cardOwner == null) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setMessage("CardOwner is null");
        } else {
            byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(""));
            if (bytes == null) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("obu return null!");
                Log.e("SdkInterface", "readCardOwnerRecord()bytes=null");
            } else if (bytes.length < 9) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("the data obu return is too short!");
                Log.e("SdkInterface", "readCardOwnerRecord() data is too short!");
            } else {
                String res = HexUtil.toHexString(bytes);
                if (res == null || res.length() < 18) {
                    serviceStatus.setServiceCode(ERROR_CODE);
                    serviceStatus.setServiceInfo("byte to string error!");
                    Log.e("SdkInterface", "readCardOwnerRecord() byte to string error!");
                } else {
                    int sw = bytes[1] & 0xff;
                    Log.d("SdkInterface", "readCardOwnerRecord()res=" + res);
                    // The fields below run from 18 to 18+2+2+40+64+2 = 128, so requiring more than
                    // 0x80 characters keeps every substring in range.
                    if (sw == 0 && res.length() > 0x80) {
                        serviceStatus.setServiceCode(SUCCESS_CODE);
                        int pivot = 0x12;
                        // 卡主标识
                        cardOwner.setOwnerId(res.substring(pivot, pivot += 2));
                        // 卡副标识
                        cardOwner.setStaffId(res.substring(pivot, pivot += 2));
                        // 持卡人姓名
                        try {
                            cardOwner.setOwnerName(new String(HexUtil.hexToBytes(res.substring(pivot, pivot += 0x28)), ""));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            // pivot has already moved past the name, so pivot-0x28 recovers its
                            // start, and the raw 40 hex characters are stored when decoding fails.
                            cardOwner.setOwnerName(res.substring(pivot - 0x28, pivot));
                        }
                        // 持卡人证件号码
                        cardOwner.setOwnerLicenseNumber(res.substring(pivot, pivot += 0x40));
                        // 持卡人证件类型
                        cardOwner.setOwnerLicenseType(res.substring(pivot, pivot += 0x02));
                    } else {
                        serviceStatus.setServiceCode(ERROR_CODE);
                    }
                    serviceStatus.setMessage(res);
                }
            }
        }
        return serviceStatus;
    }

    /**
     * Reads records 1 through number, one request each, and appends each parsed record to the
     * caller's list. A null list or an empty pinCode throws NullPointerException instead of
     * returning a status. number 0 or less sends nothing and returns a status whose message is
     * null.
     */
    public final ServiceStatus readCardTransactionRecord2(String pinCode, int number, List<CardTransactionRecord> arrayList) {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (arrayList == null) {
            throw new NullPointerException("List<CardTransactionRecord> is null");
        }
        if (null == pinCode || 0 == pinCode.length()) {
            throw new NullPointerException("pinCode is null");
        }
        
        // Lengths are derived from the pinCode's byte count. For "123456", j=3 gives cmdLen "03",
        // dataLen "08", step "1a" (3+23) and a two-byte total length of 28.
        int j = pinCode.length() / 2;
        String cmdLen = Integer.toHexString(j);
        String dataLen = Integer.toHexString(j + 5);
        String step = Integer.toHexString(j + 23);

        if (cmdLen.length() == 1) {
            cmdLen = "0" + cmdLen;
        }
        if (dataLen.length() == 1) {
            dataLen = "0" + dataLen;
        }
        if (step.length() == 1) {
            step = "0" + step;
        }
        
        byte[] cmdData = new byte[2];
        int cmd_len = j + 25;
        HexUtil.shortToBytes((short) cmd_len, cmdData);
        String cmdLength = HexUtil.toHexString(cmdData);
        
        String num = null;
        String res = null;
        
        for (int index = 1; index <= number; index++) {
        	
        	// The record index is sent as two hex digits, so index 1 becomes "01" and index 16
        	// becomes "10".
        	num = Integer.toHexString(index);
            if (num.length() == 1) {
            	num = "0" + num;
            }
            String cmd = cmdLength + "80" + step + "" + dataLen + "" + cmdLen + pinCode + "" + num + "";
            Log.i("SdkInterface", "readCardTransactionRecord()");
            
            // Every request differs only in this trailing index; the prefix built above is reused
            // for every request.
            byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(cmd));
            if (bytes == null) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("obu return null!");
                Log.e("SdkInterface", "readCardTransactionRecord()bytes=null");
                break;
            } else if (bytes.length < 9) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("the data obu return is too short!");
                Log.e("SdkInterface", "readCardTransactionRecord() data is too short!");
                break;
            } else {
                // A null or short reply ends the loop, but a reply that cannot be converted to hex
                // returns at once, without the final message assignment below.
                serviceStatus.setServiceCode(SUCCESS_CODE);
                res = HexUtil.toHexString(bytes);
                if (res == null || res.length() < 18) {
                    serviceStatus.setServiceCode(ERROR_CODE);
                    serviceStatus.setServiceInfo("byte to string error!");
                    Log.e("SdkInterface", "readCardTransactionRecord() byte to string error!");
                    return serviceStatus;
                }
                int sw = bytes[1] & 0xff;
                Log.d("SdkInterface", "readCardTransactionRecord()res=" + res);
                // A nonzero status or a reply under 76 characters skips that record only. The
                // service code stays at the SUCCESS_CODE set above, and the message written here
                // is replaced after the loop.
                if (sw != 0 || res.length() < 0x4C) {
                	serviceStatus.setMessage("error with your operation");
                	continue;
                }
                CardTransactionRecord str = new CardTransactionRecord();
                // 上一次联机固化交易序列号
                str.setOnlineSn(res.substring(0x1A, 0x1E));
                // 透支限额
                str.setOverdrawLimit(res.substring(0x1E, 0x24));
                // 本次交易金额
                str.setTransAmount(res.substring(0x24, 0x2C));
                // 本次交易类型
                str.setTransType(res.substring(0x2C, 0x2E));
                // 本次交易终端编号
                str.setTerminalNo(res.substring(0x2E, 0x3A));
                // 本次交易日期
                str.setTransDate(res.substring(0x3A, 0x42));
                // 本次交易时间
                str.setTransTime(res.substring(0x42, 0x48));
                Log.d("SdkInterface", str.toString());
                arrayList.add(str);
            }
        }
        // The message holds only the last reply seen, or null if no request was sent.
        serviceStatus.setMessage(res);
        return serviceStatus;
    }

    /**
     * Parses a single record from one reply and appends it to the caller's list. The list is not
     * cleared, so repeated calls accumulate records.
     */
    public final ServiceStatus readCardConsumeRecord2(List<CardConsumeRecord> arrayList) {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (arrayList == null) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setMessage("List<CardTransactionRecord> is null");
        } else {
            byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(""));
            if (bytes == null) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("obu return null!");
                Log.e("SdkInterface", "readCardConsumeRecord()bytes=null");
            } else if (bytes.length < 9) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("the data obu return is too short!");
                Log.e("SdkInterface", "readCardConsumeRecord() data is too short!");
            } else {
                String res = HexUtil.toHexString(bytes);
                if (res == null || res.length() < 18) {
                    serviceStatus.setServiceCode(ERROR_CODE);
                    serviceStatus.setServiceInfo("byte to string error!");
                    Log.e("SdkInterface", "readCardConsumeRecord() byte to string error!");
                } else {
                    int sw = bytes[1] & 0xff;
                    Log.d("SdkInterface", "readCardConsumeRecord()res=" + res);
                    // The fields consume 86 characters from position 18, ending at 104, within the
                    // 108 characters required here.
                    if (sw == 0 && res.length() >= 0x6C) {
                        serviceStatus.setServiceCode(SUCCESS_CODE);
                        CardConsumeRecord cardConsumeRecord = new CardConsumeRecord();
                        int pivot = 0x12;
                        // 标识
                        cardConsumeRecord.setApplicationId(res.substring(pivot, pivot += 2));
                        // 记录长度
                        cardConsumeRecord.setRecordLength(res.substring(pivot, pivot += 2));
                        // 应用锁定标志
                        cardConsumeRecord.setApplicationLockFlag(res.substring(pivot, pivot += 2));
                        // 路网编号
                        cardConsumeRecord.setTollRoadNetworkId(res.substring(pivot, pivot += 4));
                        // 收费站编号
                        cardConsumeRecord.setTollStationId(res.substring(pivot, pivot += 4));
                        // 车道编号
                        cardConsumeRecord.setTollLaneId(res.substring(pivot, pivot += 2));
                        // 时间
                        cardConsumeRecord.setTimeUnix(res.substring(pivot, pivot += 8));
                        // 车型
                        cardConsumeRecord.setVehicleModel(res.substring(pivot, pivot += 2));
                        // 通行标志
                        cardConsumeRecord.setPassStatus(res.substring(pivot, pivot += 2));
                        // 预留
                        cardConsumeRecord.setReserve1(res.substring(pivot, pivot += 0x12));
                        // 工号
                        cardConsumeRecord.setStaffNo(res.substring(pivot, pivot += 0x06));
                        // 交易序号
                        cardConsumeRecord.setMtcSequenceNo(res.substring(pivot, pivot += 2));
                        // 车牌号码
                        cardConsumeRecord.setVehicleNumber(res.substring(pivot, pivot += 0x18));
                        // 保留
                        cardConsumeRecord.setReserve2(res.substring(pivot, pivot += 0x08));
                        Log.d("SdkInterface", "readCardConsumeRecord()cardConsumeRecord=" + cardConsumeRecord);
                        arrayList.add(cardConsumeRecord);
                    } else {
                        serviceStatus.setServiceCode(ERROR_CODE);
                    }
                    serviceStatus.setMessage(res);
                }
            }
        }
        return serviceStatus;
    }

    /**
     * The option string is parsed as the channel's maximum retry count. Non-numeric text throws
     * NumberFormatException before any status is built, and otherwise the result is always code 0.
     */
    public final ServiceStatus setOption(String option)
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        this.channel.setMaxRetries(Integer.parseInt(option));
        serviceStatus.setServiceCode(0);
        return serviceStatus;
    }

    /**
     * Despite the parameter name, the parsed integer sets the channel timeout, and a parse failure
     * propagates as with setOption.
     */
    public final ServiceStatus setMode(String mode)
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        this.channel.setTimeout(Integer.parseInt(mode));
        serviceStatus.setServiceCode(0);
        return serviceStatus;

    }

    /**
     * Builds a request from the PIN, terminal number, terminal time, amount and key index. On
     * success it returns, in service info, fields sliced from the reply joined into one string.
     * Only an empty or null pinCode is rejected before sending.
     */
    public final ServiceStatus loadCreditMac1(int credit, String keyIndex, String pinCode, String terminalNo, String terminalTime) {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (pinCode == null || pinCode.length() == 0) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setServiceInfo("pinCode is null");
            Log.e("SdkInterface", "loadCreditGetMac1() pinCode is null!");
        } else {
            String hexString = "";
            try {
                hexString = Integer.toHexString(credit);
            } catch (Exception e) {
                serviceStatus.setServiceCode(-1);
                serviceStatus.setServiceInfo("credit is not a int type!");
                Log.e("SdkInterface", "loadCreditGetMac1() credit is not a int type");
                return serviceStatus;
            }
            // The amount is left-padded to 8 hex digits, so a credit of 100 becomes "00000064". A
            // negative credit already yields 8 digits in two's complement.
            while (hexString.length() < 8) {
                hexString = "0" + hexString;
            }
            // For a 6-character pinCode, tmp=3 gives ret "03", cmdsize "08", len "2d" (45) and a
            // two-byte total length of 47.
            int tmp = pinCode.length() / 2;
            String ret = Integer.toHexString(tmp);
            String cmdsize = Integer.toHexString(tmp + 5);
            String len = Integer.toHexString(tmp + 42);
            if (ret.length() == 1) {
                ret = "0" + ret;
            }
            if (cmdsize.length() == 1) {
                cmdsize = "0" + cmdsize;
            }
            if (len.length() == 1) {
                len = "0" + len;
            }
            byte[] datas = new byte[2];
            int datas_len = tmp + 44;
            HexUtil.shortToBytes((short) datas_len, datas);
            String stringData = HexUtil.toHexString(datas);
            // terminalNo, terminalTime and keyIndex are inserted as given, so their hex length
            // must match what the device expects; nothing here checks them.
            String cmd = stringData + "80" + len + "" + cmdsize + ""
                    + ret + pinCode + "" + terminalNo + ""
                    + terminalTime + hexString + keyIndex + "80";

            Log.i("SdkInterface", "loadCreditGetMac1()");
            byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(cmd));
            if (bytes == null) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("obu return null!");
                Log.e("SdkInterface", "loadCreditGetMac1()bytes=null");
            } else if (bytes.length < 9) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("the data obu return is too short!");
                Log.e("SdkInterface", "loadCreditGetMac1() data is too short!");
            } else {
                String res = HexUtil.toHexString(bytes);
                if (res == null || res.length() < 18) {
                    serviceStatus.setServiceCode(ERROR_CODE);
                    serviceStatus.setServiceInfo("byte to string error!");
                    Log.e("SdkInterface", "loadCreditGetMac1() byte to string error!");
                } else {
                    int sw = bytes[1] & 0xff;
                    Log.i("SdkInterface", "loadCreditGetMac1()res=" + res);
                    // All slices below end by character 0x98 (152), inside the more than 155
                    // characters required.
                    if (sw == 0 && res.length() > 0x9B) {
                        String cardId = res.substring(0x2A, 0x3A);

                        // The balance is converted from hex to a decimal int before joining. For
                        // example, "000003E8" is appended as "1000".
                        int balance = Integer.valueOf(res.substring(0x78, 0x80), 16);            // start = 0x78, length = 0x08
                        String mac1 = res.substring(0x80, 0x84);                                // start = 0x80, length = 0x04
                        String randomNum = res.substring(0x88, 0x90);                            // start = 0x88, length = 0x08
                        String index = res.substring(0x90, 0x98);                                // start = 0x90, length = 0x08

                        // credit is appended as its decimal value, not the padded hex sent to the
                        // device.
                        String result = cardId + "" + credit + "&a_rnd=" + randomNum + "" + balance + ""
                                + index + "" + mac1;

                        serviceStatus.setServiceCode(SUCCESS_CODE);
                        serviceStatus.setServiceInfo(result);
                    } else {
                        serviceStatus.setServiceCode(ERROR_CODE);
                        // On failure the reply without its first 5 bytes is exposed as service
                        // info.
                        serviceStatus.setServiceInfo(res.substring(10, res.length()));
                    }
                    serviceStatus.setMessage(res);
                }
            }
        }
        return serviceStatus;
    }

    /**
     * Sends the caller's mac2 string with "04" appended and reports success when the reply's
     * status byte is 0.
     */
    public final ServiceStatus loadCreditWriteCard2(String mac2)
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        Log.d("SdkInterface", "mac2=" + mac2);
        String cmd = mac2 +"" +"04";

        Log.d("SdkInterface","loadCreditWriteCard()cmd="  + cmd);

        byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(cmd));

        if (bytes == null) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setServiceInfo("obu return null!");
            Log.e("SdkInterface", "loadCreditWriteCard()bytes=null");
        } else if (bytes.length < 9) {
            serviceStatus.setServiceCode(ERROR_CODE);
            serviceStatus.setServiceInfo("the data obu return is too short!");
            Log.e("SdkInterface", "loadCreditWriteCard() data is too short!");
        } else {
            String res = HexUtil.toHexString(bytes);
            if (res == null || res.length() < 18) {
                serviceStatus.setServiceCode(ERROR_CODE);
                serviceStatus.setServiceInfo("byte to string error!");
                Log.e("SdkInterface", "loadCreditWriteCard() byte to string error!");
            } else {
                serviceStatus.setMessage(res);
                int sw = bytes[1] & 255;
                Log.d("SdkInterface", "loadCreditWriteCard()res=" + res);
                if (sw == 0) {
                    serviceStatus.setServiceCode(0);
                    serviceStatus.setObuCode(0);
                    if (res.length() >= 30) {
                        // This 8-character slice is overwritten by the setMessage(res) that
                        // follows the branch, so callers receive the full hex reply.
                        serviceStatus.setMessage(res.substring(18, 26));
                    }
                } else {
                    serviceStatus.setServiceCode(-1);
                }
                serviceStatus.setMessage(res);
            }
        }
        return serviceStatus;
    }

    /**
     * Pings before disconnecting and ignores the ping result, so code 0 is returned whatever
     * either call does.
     */
    public final ServiceStatus disconnect()
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        pingObu();
        this.channel.disconnect();
        serviceStatus.setServiceCode(0);
        return serviceStatus;
    }

    /**
     * Wraps caller hex in a length-prefixed frame and returns the reply after its first 18
     * characters. It returns null when no usable reply arrives. Input that fails isAlphanumeric
     * throws NumberFormatException.
     */
    public final String esamCommand2(String data) {
    	String cmdbody = data;
    	
    	if (false == isAlphanumeric(cmdbody)){
    		Log.i("SdkInterface", "is not HexBumber");
    		throw new NumberFormatException("您输入的数据不是十六进制的数据");
    	}
    	
    	// For "AABBCC", tmp=3 gives a two-byte length of 7, cmdsize "05" and lenghtstr "03", so
    	// the frame is the 2 length bytes + "80" + "05" + "01" + "03" + body. An odd-length body
    	// is counted with the last half byte dropped.
    	int tmp = cmdbody.length() / 2;
        byte[] datas = new byte[2];
        int datas_len = tmp + 4;
        HexUtil.shortToBytes((short) datas_len, datas);
        String stringLen = HexUtil.toHexString(datas);
        String cmdsize = Integer.toHexString(tmp + 2);
        String lenghtstr = Integer.toHexString(tmp);
        // Padding uses %2 rather than length 1, so any odd digit count is fixed, for example 0x123
        // becomes "0123".
        if (cmdsize.length() % 2 == 1) {
            cmdsize = "0" + cmdsize;
        }
        if (lenghtstr.length() % 2 == 1) {
            lenghtstr = "0" + lenghtstr;
        }
        String cmd = stringLen + "80" + cmdsize + "01" + lenghtstr + cmdbody;

        Log.i("SdkInterface", "esamCommand（）cmd=" + cmd);
        byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(cmd));
        String res = null;
        if (bytes == null) {
            res = null;
            Log.e("SdkInterface", "esamCommand()bytes=null");
        } else if (bytes.length < 2) {
            res = null;
            Log.e("SdkInterface", "esamCommand() data is too short!");
        } else {
            res = HexUtil.toHexString(bytes);
            if (res == null || res.length() < 4) {
                res = null;
                Log.e("SdkInterface", "esamCommand() byte to string error!");
            } else {
                int sw = bytes[1] & 255;
                Log.i("SdkInterface", "esamCommand()res=" + res);
                // A nonzero status or a reply of 18 characters or fewer returns HexUtil's
                // rendering of an empty array rather than null.
                if (sw == 0 && res.length() > 18) {
                    res = res.substring(18, res.length());
                } else {
                    res = HexUtil.toHexString(new byte[]{});
                }
            }
        }
        return res;
    }

    /**
     * Only a null reply sets a code (-1). Any other reply leaves the code as a new ServiceStatus
     * holds it.
     */
    public final ServiceStatus pingObu()
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(""));
        if (bytes == null)
        {
            Log.e("SdkInterface", "");
            serviceStatus.setServiceCode(-1);
        }
        serviceStatus.setMessage("");
        return serviceStatus;
    }

    /**
     * Reports the channel's connection flag as 0 or -1 without sending anything.
     */
    public final ServiceStatus isConnected()
    {
        ServiceStatus serviceStatus = new ServiceStatus();
        if (this.channel.isConnected())
        {
            serviceStatus.setServiceCode(0);
        }
        else
        {
            serviceStatus.setServiceCode(-1);
        }
        return serviceStatus;
    }

    /**
     * Converts seconds to milliseconds for the scan timeout, so 10 becomes 10000. Values above
     * 2147483 overflow int.
     */
    public final void setTimeout(int timeout)
    {
        this.channel.setScanTimeout(timeout * 1000);
    }

    /**
     * Builds the same frame as esamCommand2. It returns null unless the reply has more than 9
     * bytes, so short replies that esamCommand2 would process yield null here.
     */
    public final String esamCommandChecked(String data)
    {
        if (!isAlphanumeric(data)){
          Log.i("SdkInterface", "is not HexBumber");
          throw new NumberFormatException("您输入的数据不是十六进制的数据");
        }
        int tmp = data.length() / 2;
        byte[] datas = new byte[2];
        int datas_len = tmp + 4;
        HexUtil.shortToBytes((short) datas_len, datas);
        String stringLen = HexUtil.toHexString(datas);
        String cmdsize = Integer.toHexString(tmp + 2);
        String lenghtstr = Integer.toHexString(tmp);
        if (cmdsize.length() % 2 == 1) {
            cmdsize = "0" + cmdsize;
        }
        if (lenghtstr.length() % 2 == 1) {
            lenghtstr = "0" + lenghtstr;
        }
        String cmd = stringLen + "80" + cmdsize + "01" + lenghtstr + data;

        Log.i("SdkInterface", "esamCommand（）cmd=" + cmd);
        byte[] bytes = this.channel.sendCommand(HexUtil.hexToBytes(cmd));
        String res = null;
        if (bytes == null) {
            res = null;
            Log.e("SdkInterface", "esamCommand()bytes=null");
        } else if (bytes.length <= 9) {
            res = null;
            Log.e("SdkInterface", "esamCommand() data is too short!");
        } else {
            res = HexUtil.toHexString(bytes);
            if (res == null || res.length() <= 18) {
                res = null;
                Log.e("SdkInterface", "esamCommand() byte to string error!");
            } else {
                int sw = bytes[1] & 255;
                Log.i("SdkInterface", "esamCommand()res=" + res);
                if (sw == 0 && res.length() > 18) {
                    res = res.substring(18, res.length());
                } else {
                    res = HexUtil.toHexString(new byte[]{});
                }
            }
        }
        return res;
    }
}
