/*
 * Holds the state of one card payment transaction as public fields that callers read and write
 * directly. The fields run from the card number and starting balance, through the MAC values and
 * TAC, to the final and read-back balances. clearTransaction resets every field to an empty string
 * or zero before a new transaction. The helpers split the card number into its first four
 * characters and the remainder, and format balances in yuan.
 */
package etc.obu.data;

import etc.obu.util.XData;
import etc.obu.util.XDebug;
import etc.obu.util.XReflect;

/// 用于支付的交易信息
public class Blotter01 {
    public String card_no;
    public String card_type;
    public Integer balance_initial;
    public Integer credit_choose;
    public String out_trade_no;//交易号

    public String mac1;

    public String mac2;
    public String datetime_mac2;
    public String tac;
    public Integer write_ok;
    public Integer balance_final;
    public Integer balance_final_read;
    public Integer credit_final;

     public void clear(){
         XReflect.clearObject(this, "", 0);
     }


    public void clearTransaction() {
        card_no = "";
        card_type = "";
        balance_initial = 0;;
        credit_choose = 0;
        out_trade_no = "";
        mac1 = "";
        mac2 = "";
        datetime_mac2 = "";
        tac = "";
        write_ok = 0;
        balance_final = 0;
        balance_final_read = 0;
        credit_final = 0;
    }
	
	private void logErr(String msg){
		XDebug.log_e("Blotter01", msg);
	}

	//返回赣通卡业务标识
	public String card_no_network() {
		String cardID="";//4位
		if(card_no==null || card_no.length() < 4){
			logErr("invalid card_no=" + card_no);
			return cardID;
		}
		cardID=card_no.substring(0,4);
		return cardID;
	}

	//返回赣通卡申请者
	public String card_no_apply(){
		String cardID="";
		// Requires at least 20 characters. For a 20-character number the result is the 16
		// characters after the four-character prefix, and longer numbers keep everything after
		// that prefix.
		if(card_no==null || card_no.length() < 20){
			logErr("invalid card_no=" + card_no);
			return cardID;
		}

		//申请者
		cardID=card_no.substring(4);
		return cardID;
	}
	
	//返回初始卡初始余额 单位（元）
	public String card_balance_initial_yuan(){
		return XData.stringMoneyCentToYuan(balance_initial);
	}
	
	//返回当前卡内余额 单位（元）
	public String card_balance_yuan(){
		return XData.stringMoneyCentToYuan(balance_final);
	}



}
