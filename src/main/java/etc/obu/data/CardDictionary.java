/*
 * Classifies 20-character card numbers by their first four characters, the network code, and
 * formats them for display. Every check except cardIdNetCode first goes through isValidCardId,
 * which logs and rejects null or any length other than 20. Malformed input therefore makes the is*
 * tests return false and the formatting helpers return their input unchanged. transCardGtkNetCode
 * builds on cardIdApply, and a static table from two-digit status codes to message text is filled
 * once when the class loads.
 */
package etc.obu.data;

import etc.obu.util.XDebug;

import java.util.Map;
import java.util.TreeMap;

/// 静态分类 根据卡番号
public class CardDictionary {
    private static final String TAG = "CardDictionary";
    private static final String CARD_NETCODE_TEST = "0000";//测试卡
    private static final String CARD_NETCODE_ANHUI = "2201";//安徽卡
    /**
     * Prefix recognised by isCardGtk; transCardGtkNetCode rewrites it to CARD_NETCODE_GTK_STRING.
     */
    private static final String CARD_NETCODE_GTK = "2401";//赣通卡--通卡panID
    public static final String CARD_NETCODE_GTK_STRING = "3601";
    public static final String CARD_NETCODE_STK_STRING = "3201";

    private static Map<String, String> mCardStatusMap;
    static {
        mCardStatusMap = new TreeMap<String, String>();

        mCardStatusMap.put("00", "成功");
        mCardStatusMap.put("10", "赣通卡查询错误");
        mCardStatusMap.put("11", "赣通卡已列入黑名单");
        mCardStatusMap.put("12", "赣通卡已挂失");
        mCardStatusMap.put("13", "赣通卡已注销");
        mCardStatusMap.put("14", "密码不符");
        mCardStatusMap.put("15", "该卡不需要延期");
        mCardStatusMap.put("16", "赣通卡不可用");
        mCardStatusMap.put("17", "余额不足");

        mCardStatusMap.put("20", "银行账户不存在");
        mCardStatusMap.put("21", "签约关系已存在");
        mCardStatusMap.put("22", "签约关系不存在");
        mCardStatusMap.put("23", "停止代理");
        mCardStatusMap.put("24", "银行账户状态有误");
        mCardStatusMap.put("25", "流水号重复");
        mCardStatusMap.put("26", "金额不符");
        mCardStatusMap.put("27", "记录数不符");

        mCardStatusMap.put("30", "密钥申请失败");
        mCardStatusMap.put("31", "银行发行失败");
        mCardStatusMap.put("32", "流水号不存在");
        mCardStatusMap.put("33", "发票打印失败");
        mCardStatusMap.put("34", "发票重打印失败");
        mCardStatusMap.put("35", "发票号重复");
        mCardStatusMap.put("36", "充值发票重打印旧票号重复");
        mCardStatusMap.put("37", "终端不存在");
        mCardStatusMap.put("38", "终端不可用");
        mCardStatusMap.put("39", "终端未签到");
        mCardStatusMap.put("40", "不满足一车一卡");
        mCardStatusMap.put("41", "赣通卡已发行");
        mCardStatusMap.put("42", "赣通卡加入黑名单失败");
        mCardStatusMap.put("43", "用户证件不符");
        mCardStatusMap.put("44", "被补卡的原卡号不存在");
        mCardStatusMap.put("45", "联名卡补发失败");
        mCardStatusMap.put("46", "MD5校验不通过");
        mCardStatusMap.put("47", "解密错误");
        mCardStatusMap.put("48", "未找到指定文件");

        mCardStatusMap.put("90", "签到失败");
        mCardStatusMap.put("91", "充值失败");
        mCardStatusMap.put("92", "对账文件解析失败");
        mCardStatusMap.put("93", "伪消费失败");
        mCardStatusMap.put("94", "用户不存在");
        mCardStatusMap.put("95", "存在未结算流水");
        mCardStatusMap.put("96", "赣通卡未列入黑名单");
        mCardStatusMap.put("97", "删除黑名单失败");
        mCardStatusMap.put("98", "");
        mCardStatusMap.put("99", "其它错误");
    }

    /**
     * Does not log. Returns the four-character prefix only for exactly 20 characters, and an empty
     * string otherwise.
     */
    public static String cardIdNetCode(String strCardId){
        if(strCardId != null && strCardId.length() == 20){
            return strCardId.substring(0, 4);
        }
        return "";
    }

    /**
     * The msg argument only prefixes the log line, so a failed check shows which caller rejected
     * the number.
     */
    public static boolean isValidCardId(String strCardId, String msg){
        if(strCardId == null || strCardId.length() != 20){
            logErr(msg + " invalid cardId=" + strCardId);
            return false;
        }
        return true;
    }

    /**
     * Swaps the 2401 prefix for 3601 and keeps the 16 remaining characters, so a 2401 number comes
     * back as 3601 followed by the same 16 digits. Any other input, including null or a wrong
     * length, is returned as given.
     */
    public static String transCardGtkNetCode(String strCardId){
        if(isCardGtk(strCardId)) {
            String card = CARD_NETCODE_GTK_STRING;
            card += cardIdApply(strCardId);
            strCardId =  card;
        }
        return strCardId;
    }

    public static boolean isCardGtk(String strCardId){
        if(!isValidCardId(strCardId, "isCardGtk")){
            return false;
        }
        return strCardId.substring(0, 4).equals(CARD_NETCODE_GTK);
    }

    public static boolean isCardAnhui(String strCardId){
        if(!isValidCardId(strCardId, "isCardAnhui")){
            return false;
        }
        return strCardId.substring(0, 4).equals(CARD_NETCODE_ANHUI);
    }

    public static boolean isCardGtkString(String strCardId){
        if(!isValidCardId(strCardId, "isCardGtk")){
            return false;
        }
        return strCardId.substring(0, 4).equals(CARD_NETCODE_GTK_STRING);
    }

    /**
     * Same test as isCardStk, against the 3201 prefix.
     */
    public static boolean isCardStkString(String strCardId){
        return isCardStk(strCardId);
    }

    public static boolean isCardStk(String strCardId){
        if(!isValidCardId(strCardId, "isCardStk")){
            return false;
        }
        return strCardId.substring(0, 4).equals(CARD_NETCODE_STK_STRING);
    }

    public static boolean isCardTest(String strCardId){
        if(!isValidCardId(strCardId, "isCardTest")){
            return false;
        }
        return strCardId.substring(0, 4).equals(CARD_NETCODE_TEST);
    }

    /**
     * Matches one complete 20-character number, not a prefix.
     */
    public static boolean isCardTest140030(String strCardId){
        if(!isValidCardId(strCardId, "isCardTest140030")){
            return false;
        }
        return strCardId.equals("00001400000000000030");
    }

    /**
     * Returns the 16 characters after the network code; invalid input, including null, comes back
     * unchanged.
     */
    public static String cardIdApply(String strCardId){
        if(!isValidCardId(strCardId, "cardIdApply")){
            return strCardId;
        }
        return strCardId.substring(4, strCardId.length());
    }

    ///卡号加密显示（前4后4）
    public static String cardIdEncrypt(String strCardId){
        if(strCardId.contains("***")){
            return strCardId;
        }
        if(!isValidCardId(strCardId, "cardIdEncrypt")){
            return strCardId;
        }
        // "00001400000000000001" ==> "1400*****0001"
        int iPos = strCardId.length() - 16;
        if(iPos < 0){
            iPos = 0;
        }
        String s;
        s = strCardId.substring(iPos, iPos + 4);
        s += "*****";//5个*
        s += strCardId.substring(strCardId.length() - 4, strCardId.length());

        return s;
    }

    /**
     * Returns three asterisks plus the last four characters, seven in all; a number ending in 0001
     * gives ***0001.
     */
    public static String cardIdTail(String strCardId){
        if(!isValidCardId(strCardId, "cardIdTail")){
            return strCardId;
        }
        String s = "***";
        s += strCardId.substring(strCardId.length() - 4, strCardId.length());
        return s;
    }

    private static void logErr(String msg) {
        XDebug.log_e(TAG, msg);
    }

}
