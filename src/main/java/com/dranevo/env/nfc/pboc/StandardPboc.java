/*
 * Reads and tops up a contactless PBOC-style card over IsoDep using ISO 7816 commands on the
 * shared tag. Each read operation connects, selects the master file (falling back to the
 * payment-system directory by name), selects the main application, then reads binary files,
 * balance and record logs into a string-keyed map. A top-up is two calls on the same tag:
 * init_write verifies the PIN and initializes the load to return MAC1, then writeCard sends the
 * trade data with MAC2 and returns TAC and the new balance, without reconnecting or reselecting.
 * Log reading sets the shared isReadLogComplate flag, which parseLog24 later reports as
 * ReadComplate.
 */
package com.dranevo.env.nfc.pboc;

import android.annotation.SuppressLint;
import android.nfc.tech.IsoDep;

import com.dranevo.env.nfc.tech.Iso7816;
import com.dranevo.env.nfc.tech.Iso7816.Response;
import com.dranevo.env.nfc.tech.Iso7816.StdTag;
import com.dranevo.env.utils.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * PBOC标准规范
 */
public class StandardPboc {
    protected static final byte DLK1 = 0x01;
    protected static final byte DLK2 = 0x02;

    protected static final int SFI_CARDINFO = 0x15;
    protected static final int SFI_USERINFO = 0x16;
    protected static final byte TRANS_CSU = 0x06;
    protected static final byte TRANS_CSU_CPX = 0x09;

    protected static final byte[] PIN = new byte[] { (byte) 0x88, (byte) 0x88, (byte) 0x88 };
    protected static final byte[] DFI_MF = new byte[] { (byte) 0x3F, 0x00 };
    protected static final byte[] DFI_EP = new byte[] { (byte) 0x10, (byte) 0x01 };
    protected static final byte[] DFN_PSE = new byte[] { (byte) '1', (byte) 'P', (byte) 'A', (byte) 'Y', (byte) '.', (byte) 'S', (byte) 'Y', (byte) 'S', (byte) '.', (byte) 'D', (byte) 'D', (byte) 'F', (byte) '0', (byte) '1' };

    protected static final byte[] DFN_PXX = new byte[] { (byte) 'P' };


    /**
     * Non-final static, so a change here affects every instance.
     */
    protected static int SFI_LOG = 0x18;//RECORD 24
    /**
     * Upper record index for per-record reads, the capacity hint for log lists, and the index a
     * successful bulk read is credited with.
     */
    protected static int MAX_LOG = 50;

    /**
     * Left null by the no-arg constructor, so it must be assigned before any card operation is
     * called.
     */
    public Iso7816.StdTag tag;
    /**
     * Cleared by readLog24 and set by addLog24 when the card reports the end of its records.
     */
    protected boolean isReadLogComplate;

    public StandardPboc() {
    }

    public StandardPboc(IsoDep tech) {
        tag = new Iso7816.StdTag(tech);
    }

    /**
     * Succeeds if the master file is selected; only when that fails is the directory select by
     * name tried, and its status decides the result.
     */
    protected boolean resetTag(Iso7816.StdTag tag) throws IOException {
        Iso7816.Response TEMP = tag.selectByID(DFI_MF);
        return TEMP.isOkey() ? true : tag.selectByName(DFN_PSE).isOkey();
    }

    protected byte[] getMainApplicationId() {
        return DFI_EP;
    }

    /**
     * With the default two-byte ID only select-by-ID is sent; for any other length the by-ID
     * response is discarded and the select-by-name status is used.
     */
    protected boolean selectMainApplication(Iso7816.StdTag tag) throws IOException {
        byte[] aid = getMainApplicationId();
        Iso7816.Response TEMP = tag.selectByID(aid);
        if (aid.length != 2) {
            TEMP = tag.selectByName(aid);
        }

        return TEMP.isOkey();
    }


    /**
     * Returns an empty map if reset fails but null if the main application cannot be selected, so
     * callers must handle both.
     */
    public Map<String, Object> readCard() throws InstantiationException, IllegalAccessException, IOException {
        Map<String, Object> map = new HashMap<>();
        tag.connect();

        if (!resetTag(tag)) {
            return map;
        }
        // The user-info file is read in the context left by resetTag, before the main application
        // is selected.
        Iso7816.Response USERINFO = tag.readBinary(SFI_USERINFO);

        if (!selectMainApplication(tag)) {
            return null;
        }


        Iso7816.Response CARDINFO = tag.readBinary(SFI_CARDINFO);
        Iso7816.Response BALANCE = tag.getBalance(true);
        // PIN verification and the isLocked key happen only for cards whose card-info prefix
        // renders as hex 3401; other cards get no isLocked entry.
        if ((Utils.toHexString(CARDINFO.getBytes(), 4, 2).equals("3401"))) {
            Iso7816.Response temp = tag.VerifyPIN(PIN);
            if (temp.isOkey("VerifyPIN")) {
                map.put("isLocked", "unlocked"); // 已解锁
            } else if (temp.isLocked()) {
                map.put("isLocked", "locked"); //已上锁
            } else {
                map.put("isLocked", "unknown"); //未知
            }
        }
        map.put("ReadComplate", "1");
        parseBalance(map, BALANCE);
        parseInfo22(map, USERINFO);

        parseInfo21(map, CARDINFO);
        return map;
    }

    /**
     * Logs are read only after the PIN verifies (with a 20-record threshold); otherwise LOG stays
     * null and parseLog24 adds no log keys.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> readLog() throws InstantiationException, IllegalAccessException, IOException {
        Map<String, Object> map = new HashMap<>();
        ArrayList<byte[]> LOG = null;
        tag.connect();

        if (!resetTag(tag)) {
            return map;
        }
        Iso7816.Response USERINFO = tag.readBinary(SFI_USERINFO);
        if (!selectMainApplication(tag)) {
            return null;
        }
        Iso7816.Response CARDINFO = tag.readBinary(SFI_CARDINFO);
        Iso7816.Response BALANCE = tag.getBalance(true);

        if ((Utils.toHexString(CARDINFO.getBytes(), 4, 2).equals("3401"))) {
            Iso7816.Response pinRsp = tag.VerifyPIN(PIN);
            if (pinRsp.isOkey("VerifyPIN")) {
                LOG = readLog24(tag, SFI_LOG, 20);
                map.put("isLocked", "unlocked"); // 已解锁
            } else if (pinRsp.isLocked()) {
                map.put("isLocked", "locked"); //已上锁
                map.put("ReadComplate", "1"); //已上锁
            } else {
                map.put("isLocked", "unknown"); //未知
                map.put("ReadComplate", "1"); //未知
            }
        }
        parseBalance(map, BALANCE);
        parseInfo22(map, USERINFO);
        parseInfo21(map, CARDINFO);
        parseLog24(map, LOG);
        return map;
    }

    /**
     * Returns -1 if reset, application select or PIN verification fails, otherwise 1 or 0 from
     * parseTN over up to 50 log records.
     */
    public int checkTN(int nTN, String date) throws InstantiationException, IllegalAccessException, IOException {
        tag.connect();
        if (!resetTag(tag)) {
            return -1;
        }
        if (!selectMainApplication(tag)) {
            return -1;
        }
        if (!tag.VerifyPIN(PIN).isOkey("VerifyPIN")) {
            return -1;
        }

        // A load is initialized with a zero amount before the log records are read.
        Iso7816.Response LOADINFO = tag.InitializeForLoad(DLK1, (byte) 0, (byte) 0, (byte) 0, (byte) 0x01);
        GetTn(LOADINFO);
        ArrayList<byte[]> LOG = readLog24(tag, SFI_LOG, 50);
        return parseTN(nTN, date, LOG) ? 1 : 0;
    }

    /**
     * The argument is a decimal transaction number; the proof is requested for the next one, e.g.
     * "41" becomes 42. Throws NumberFormatException for non-numeric input.
     */
    public String GetLastTac(String aString) throws InstantiationException, IllegalAccessException, IOException {
        String strtemp = "";
        int n = Integer.parseInt(aString) + 1;
        byte[] bytes = Utils.int2byteArray2(n);
        tag.connect();
        if (!resetTag(tag)) {
            return strtemp;
        }
        if (!selectMainApplication(tag)) {
            return null;
        }
        Iso7816.Response Temp = tag.GetTransactionProof(bytes);
        // The TAC is the four bytes from offset 4 of the proof response, as hex.
        strtemp = Utils.toHexString(Temp.getBytes(), 4, 4);
        return strtemp;
    }

    /**
     * Returns an empty map if reset fails and null if application select fails; MAC1 is present
     * only when the load was initialized successfully.
     */
    public Map<String, Object> init_write(String amount) throws InstantiationException, IllegalAccessException, IOException {
        Map<String, Object> map = new HashMap<>();
        Double t = (Double) Double.parseDouble(amount);
        // Converts a yuan string to integer cents, e.g. "12.34" gives 1234.
        int n = (int) Math.round(100 * t);
        byte[] bytes = Utils.int2byteArray(n);
        tag.connect();
        if (!resetTag(tag)) {
            return map;
        }
        // Stays null unless the card type matches, and parseLoadInfo accepts null.
        Iso7816.Response LOADINFO = null;
        if (!selectMainApplication(tag)) {
            return null;
        }
        Iso7816.Response CARDINFO = tag.readBinary(SFI_CARDINFO);
        if ((Utils.toHexString(CARDINFO.getBytes(), 4, 2).equals("3401"))) {
            LOADINFO = tag.VerifyPIN(PIN);
            if (LOADINFO.isOkey("VerifyPIN")) {
                LOADINFO = tag.InitializeForLoad(DLK1, bytes);
            }
        }
        parseInfo21(map, CARDINFO);
        parseLoadInfo(map, LOADINFO);
        return map;
    }

    public Map<String, Object> writeCard(String trade, String mac2, String amount) throws InstantiationException, IllegalAccessException, IOException {
        Map<String, Object> map = new HashMap<>();
        // Both arguments are hex strings; their concatenation is converted to the command data.
        String string = trade + mac2;
        byte[] bytes = Utils.toByteArray(string);
        Iso7816.Response TAC = tag.CreditForLoad(bytes);
        // The balance is read back only after a successful credit, so BALANCE is absent on
        // failure.
        if (TAC.isOkey()) {
            Iso7816.Response BALANCE = tag.getBalance(true);
            parseBalance(map, BALANCE);
        }
        parseTAC(map, TAC);
        return map;
    }

    protected void parseInfo22(Map<String, Object> map, Response data) {
        // OWNER is the 20 bytes from offset 2, decoded by Utils.HexToGBK; shorter responses add
        // nothing.
        if (data.isOkey("ReadBinary") && data.size() >= 55) {
            map.put("OWNER", Utils.HexToGBK(data.getBytes(2, 20)));
        }
    }

    protected void parseInfo21(Map<String, Object> map, Response data) {
        if (data.isOkey("ReadBinary") && data.size() >= 30) {
            final byte[] d = data.getBytes();
            map.put("LICENCE", Utils.HexToGBK(data.getBytes(28, 12)));
            // ECardNo joins the hex of the two-byte prefix at offset 4 with the eight bytes from
            // offset 12.
            String strEcardNo = Utils.toHexString(d, 4, 2) + Utils.toHexString(d, 12, 8);
            map.put("ECardNo", strEcardNo);
            // Each byte is printed as two hex digits, so bytes 12 34 56 78 give "1234.56.78".
            map.put("DATE", String.format("%02X%02X.%02X.%02X - %02X%02X.%02X.%02X",
                    d[20], d[21], d[22], d[23], d[24], d[25], d[26], d[27]));
        }
    }

    /**
     * With several responses the last amount wins; with none the result is "0.00".
     */
    protected void parseBalance(Map<String, Object> map, Response... data) {
        int amount = 0;
        for (Response rsp : data) {
            // Any failed or shorter-than-4-byte response yields -999999, formatted as "-9999.99".
            if (!rsp.isOkey("getBalance") || rsp.size() < 4) {
                amount = -999999;
                break;
            }
            amount = Utils.toInt(rsp.getBytes(), 0, 4);
        }
        DecimalFormat df2 = new DecimalFormat("0.00");
        // The amount is in cents, e.g. 1234 becomes "12.34".
        map.put("BALANCE", df2.format((float) amount / 100));
    }

    protected void parseLoadInfo(Map<String, Object> map, Response info) {
        if (info != null && info.isOkey("InitializeForLoad") && info.size() >= 16) {
            map.put("MAC1", Utils.toHexString(info.getBytes(), 0, 16));//16个字节
        }
    }

    protected void parseTAC(Map<String, Object> map, Response tac) {
        if (tac.isOkey("CreditForLoad") && tac.size() >= 4) {
            map.put("TAC", Utils.toHexString(tac.getBytes(), 0, 4));
        }
    }

    /**
     * Each 23-byte record holds a serial in bytes 0-1, the amount in cents in bytes 5-8, the type
     * in byte 9, the terminal number in bytes 10-15 and a hex-rendered time stamp in bytes 16-22;
     * null lists are skipped.
     */
    protected void parseLog24(Map<String, Object> map, ArrayList<byte[]>... logs) {
        ArrayList<String> recharge = new ArrayList<>(MAX_LOG);//充值记录
        ArrayList<String> consume = new ArrayList<>(MAX_LOG); //消费记录
        ArrayList<String> tn = new ArrayList<>(MAX_LOG);    //终端号为1234567890FF的充值记录
        for (ArrayList<byte[]> log : logs) {
            if (log == null) {
                continue;
            }

            for (byte[] v : log) {
                int money = Utils.toInt(v, 5, 4); // 钱
                String slog;
                DecimalFormat df2 = new DecimalFormat("0.00");
                // Zero or negative amounts are dropped from all lists.
                if (money > 0) {
                    // Entries are "time stamp&-amount", e.g. 1500 cents gives "&-15.00".
                    if (v[9] == TRANS_CSU || v[9] == TRANS_CSU_CPX) { //消费
                        slog = String.format("%02X%02X-%02X-%02X %02X:%02X:%02X&-%s",
                                v[16], v[17], v[18], v[19], v[20], v[21], v[22], df2.format((float) money / 100));
                        consume.add(slog);
                    } else { //充值
                        slog = String.format("%02X%02X-%02X-%02X %02X:%02X:%02X&+%s",
                                v[16], v[17], v[18], v[19], v[20], v[21], v[22], df2.format((float) money / 100));
                        if (String.format("%02X%02X%02X%02X%02X%02X",
                                v[10], v[11], v[12], v[13], v[14], v[15]).equals("1234567890FF")) {
                            // The serial is printed in decimal, giving "serial&time stamp".
                            tn.add(String.format("%d&%02X%02X-%02X-%02X %02X:%02X:%02X",
                                    Utils.toInt(v, 0, 2), v[16], v[17], v[18], v[19], v[20], v[21], v[22]));
                        }
                        recharge.add(slog);
                    }
                }
            }//end for v
        }//end for logs

        // Keys are added only for non-empty lists, so callers must treat a missing key as no
        // records.
        if (!recharge.isEmpty()) {
            map.put("RECHARGELOG", recharge.toArray(new String[recharge.size()]));
        }
        if (!consume.isEmpty()) {
            map.put("CONSUMELOG", consume.toArray(new String[consume.size()]));
        }
        if (!tn.isEmpty()) {
            map.put("TN", tn.toArray(new String[tn.size()]));
        }
        // Reflects the last readLog24 call on this instance.
        if (this.isReadLogComplate) {
            map.put("ReadComplate", "1");
        }
    }

    protected boolean addLog24(Response r, ArrayList<byte[]> l, int i, int nMin) {
        // Completion is any one of three cases: end of records (6A83), a successful read at index
        // MAX_LOG, or status 6F00 once at least nMin records have been reached.
        if (r.equalsSw12((short) 0x6A83) || i == MAX_LOG && r.isOkey() || r.equalsSw12((short) 0x6F00) && i >= nMin) {
            this.isReadLogComplate = true;
        }
        if (r.isOkey()) {
            final byte[] raw = r.getBytes();
            int E = raw.length;
            // N is the last start offset that still leaves a full record; a response shorter than
            // 23 bytes returns false.
            int N = E - 23;
            if (N < 0) {
                return false;
            }
            // Splits the response into consecutive 23-byte records and drops a trailing partial
            // one, e.g. 50 bytes give two records and 4 bytes are ignored.
            for (int s = 0, e; s <= N; s = e) {
                e = s + 23;
                l.add(Arrays.copyOfRange(raw, s, e));
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the records found even when reading stops early; completion is reported only through
     * isReadLogComplate.
     */
    protected ArrayList<byte[]> readLog24(StdTag tag, int sfi, int nMin) throws IOException {
        this.isReadLogComplate = false;
        ArrayList<byte[]> ret = new ArrayList<>(MAX_LOG);
        //read all record once
        Response rsp = tag.readRecord(sfi);
        // A successful read of all records at once is passed as index MAX_LOG, which marks it
        // complete; otherwise records 1 to MAX_LOG are read one by one.
        if (rsp.isOkey())
            addLog24(rsp, ret, MAX_LOG, nMin);
        else for (int i = 1; i <= MAX_LOG; ++i) {
            // Stops at the first record that fails or is too short.
            if (addLog24(tag.readRecord(sfi, i), ret, i, nMin) == false)
                break;
        }

        return ret;
    }

    @SuppressLint("DefaultLocale")
    protected void GetTn(Iso7816.Response... data) {
        for (Iso7816.Response rsp : data) {
        }
    }

    /**
     * Walks each log list record by record, halting at the first null list or null record; the
     * inner test matches only records whose type is neither consumption code and whose terminal
     * bytes render as 1234567890FF.
     */
    protected boolean parseTN(int nTN, String date, ArrayList<byte[]>... logs) {
        boolean result = false;
        for (ArrayList<byte[]> log : logs) {
            if (log == null) {
                break;
            }

            for (byte[] v : log) {
                if (v == null) {
                    break;
                }

                if (v[9] != TRANS_CSU && v[9] != TRANS_CSU_CPX && String.format("%02X%02X%02X%02X%02X%02X", v[10], v[11], v[12], v[13], v[14], v[15]).equals("1234567890FF")) {
                }
            }
        }

        return result;
    }
}
