/*
 * Drives an OBU's secure element and an ETC card through a VlifeObuInterface, chosen by obuType,
 * to read device data and build write commands for activation. Each reader selects files by ID,
 * sends a command and slices the hex reply by character index, treating the last four hex digits
 * as a status trailer. The write builders pack customer and vehicle fields into fixed-width hex,
 * prefix a header and a length byte, and pair the command with a fresh challenge in an
 * ActivationWriteInfo. They return the command without sending it. Select commands change the
 * device's current file, so the order of calls within and across methods decides which file each
 * challenge and read comes from.
 */
package com.dranevo.env.obuactivation;

import android.app.Activity;
import android.widget.TextView;

import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.bluetooth.JYSdkService;
import com.dranevo.env.bluetooth.VlifeObuInterface;
import com.dranevo.env.bluetooth.VlifeServiceState;
import com.dranevo.env.bluetooth.WQSdkService;
import com.dranevo.env.recharge.btutil.ICCardUtility;
import com.dranevo.env.utils.StringUtil;

import java.lang.reflect.Field;

public class ActivationUtil {

	/**
	 * 0 selects JYSdkService and 1 selects WQSdkService.
	 */
	public int obuType;
	public Activity activity;
	TextView tip_tv;
	public VlifeObuInterface vlifeObuInterface;

	/**
	 * Leaves vlifeObuInterface null, so the command methods need it assigned before use.
	 */
	public ActivationUtil() {
		
	}
	
	public ActivationUtil(Activity activity,int obuType,TextView tip_tv) {
		this.activity = activity;
		this.obuType = obuType;
		this.tip_tv = tip_tv;
		// Only the application context is passed on; any obuType other than 0 or 1 leaves
		// vlifeObuInterface null.
		if (obuType == 0) {
			vlifeObuInterface = new JYSdkService(activity.getApplicationContext());
		}else if(obuType == 1){
			vlifeObuInterface = new WQSdkService(activity.getApplicationContext());
		}
	}
	

	  /**
     * 获取OBU EF01_27文件数据
     * 
     * @return
     */
    public String getObuEF01_27(){
    	// Selects 3F00 first so the readBinary below resolves file 0x01 against that selection;
    	// the select reply is discarded.
    	vlifeObuInterface.esamCommand(ICCardUtility.selectByFileID("3F00").getCommandString());

        // Asks for 0x1B (27) bytes from offset 0 and returns the reply unchanged, trailer
        // included; callers slice it by hex-character index.
        return vlifeObuInterface.esamCommand(ICCardUtility.readBinary(0x01, 0, 0x1B).getCommandString());
    }
    
    /**
     * 获取设备SN
     *
     * @return
     */
    public String getObuSn() {
        // Chars 20 to 35 are bytes 10 to 17 of the reply, a 16-hex-digit value; a reply shorter
        // than 36 chars throws StringIndexOutOfBoundsException.
        return getObuEF01_27().substring(20, 36);
    }
    
    /**
     * 判断Obu是否已激活
     * 
     * @return
     */
    public boolean isActivition(){
        String ef01_27 = getObuEF01_27();
        // Takes the byte just before the 4-digit trailer; for 27 bytes plus trailer (58 chars)
        // that is chars 52 and 53, the last data byte.
        String activation = ef01_27.substring(ef01_27.length() - 6, ef01_27.length() - 4);
        if (activation.equals("01"))
            return true;
        return false;
    }
    
    /**
     * 获取Obu设备因子
     * 
     * @return
     */
    public String getObuYz(){
      String ef01_27 = getObuEF01_27();
      // Strips the trailer before slicing; the result is the 16-digit value at chars 20 to 35
      // followed by the first 8 digits twice, 32 digits in all.
      ef01_27 = ef01_27.substring(0, ef01_27.length() - 4);
      String sn = ef01_27.substring(20, 36);
      String sq = ef01_27.substring(0, 8);
      return sn + sq + sq;
    }
    
    /**
     * 获取OBU随机数
     * @return
     */
    public String getObuRandom(){
    	String random = vlifeObuInterface.esamCommand(ICCardUtility.getChallenge(4).getCommandString());
        // Drops the 4-digit trailer and pads with eight zeros, so a reply of 1A2B3C4D plus trailer
        // becomes 1A2B3C4D00000000.
        return random.substring(0, random.length() - 4) + "00000000";
    }
    
    
    /**
     * 获取OBU车辆信息
     * 
     * @return
     */
    public String getObuCpmw() {
    	
    	// Selects 3F00 then DF01, so the challenge taken below and the command after it both run
    	// with DF01 current.
    	vlifeObuInterface.esamCommand(ICCardUtility.selectByFileID("3F00").getCommandString());
    	vlifeObuInterface.esamCommand(ICCardUtility.selectByFileID("DF01").getCommandString());

        String commandHead = "00b400000A";
        String random = getObuRandom();
        String length = "10";
        String key = "00";
        // Header, 16-digit padded challenge and two one-byte fields give 10 + 16 + 2 + 2 = 30 hex
        // digits.
        String commandString = commandHead + random + length + key;
        // 获取读取的内容
        String lphm = vlifeObuInterface.esamCommand(commandString);
        lphm = StringUtil.removeNull(lphm);
        // Only a reply longer than four digits that ends in 9000 is trimmed; a bare 9000 or any
        // other trailer is returned as-is, status included.
        if (lphm.length() > 4) {
            String end = lphm.substring(lphm.length() - 4, lphm.length());
            if (end.equals("9000")) {
                // 去掉最后的状态码
                lphm = lphm.substring(0, lphm.length() - 4);
            }
        }
        return lphm;
    }
    
    /**
     * 获取ETC卡随机数
     * @return
     */
    public String getEtcCardRandom(){
    	// Same padding as getObuRandom, but the challenge comes from the card instead of the OBU.
    	String random = vlifeObuInterface.cardCommand(ICCardUtility.getChallenge(4).getCommandString());
        return random.substring(0, random.length() - 4) + "00000000";
    }
    
    
    /**
     * 获取Etc卡EF15所有信息
     * 
     * @return
     */
    public VlifeServiceState getEtcCard0015Info() {
    	
    	VlifeServiceState vss= new VlifeServiceState();

    	// Selects 3F00 then 1001 on the card before the fixed read command below.
    	vlifeObuInterface.cardCommand(ICCardUtility.selectByFileID("3F00").getCommandString());
    	vlifeObuInterface.cardCommand(ICCardUtility.selectByFileID("1001").getCommandString());
    	String read_0015 = vlifeObuInterface.cardCommand("00B095002B");

    	read_0015 = StringUtil.removeNull(read_0015);

    	// Fields are set only when data ends in a 9000 trailer; otherwise vss comes back as
    	// constructed, so serviceCode tells success apart.
    	if (read_0015.length() > 4) {
            String end = read_0015.substring(read_0015.length() - 4, read_0015.length());
            if (end.equals("9000")) {
                // 去掉最后的状态码
            	read_0015 = read_0015.substring(0, read_0015.length() - 4);
            	vss.serviceCode = 9000;
            	vss.serviceInfo = read_0015;
            }
        }
		return vss;
    }
	
	/**
	 * 通过Obu获取设备信息
	 * @return
	 */
	public ActivationObuInfo getObuInfo(){
		
		ActivationObuInfo obj = new ActivationObuInfo();
		// Each getter sends its own commands, so EF01 is read three times; getObuCpmw leaves DF01
		// selected, so the challenge is taken there.
		obj.obuId = getObuSn();
		obj.isActivation= isActivition();
		obj.yz = getObuYz();
		obj.cpmw = getObuCpmw();
		obj.challenge = getObuRandom();
		return obj;	
	}
	
	/**
	 * 获取持卡人信息的字符串cmd（激活Etc卡）
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public ActivationWriteInfo getWriteEtcCard0016Info(ObuOrCardActivation obj) throws Exception {
		String username = ConvertUtil.encode(obj.username);
		String idcardnum = ConvertUtil.encode(obj.idcardnum);
		String certifiType = StringUtil.removeNull(obj.certifiType);

		StringBuffer obuinfostr = new StringBuffer();
		obuinfostr.append("00");
		obuinfostr.append("00");
		
		// Widths are in hex digits: the two leading 00 bytes plus 40 + 64 + 2 give 108 digits when
		// fillSeats returns exactly those widths.
		obuinfostr.append(ConvertUtil.fillSeats(username, 40, 1));
		obuinfostr.append(ConvertUtil.fillSeats(idcardnum, 64, 1));
		obuinfostr.append(ConvertUtil.fillSeats(certifiType, 2, 0));
		String info = StringUtil.removeNull(obuinfostr.toString());
		
		// Length byte is the data byte count plus 4: 108 digits give 54 + 4 = 58, written as 3A;
		// values under 16 would give a single digit.
		String lc1 = Integer.toHexString(info.length() / 2 + 4);
		String String16=("04D696"+"00").toUpperCase();
		String cmd = String16 + lc1.toUpperCase()+info;
		
		// The selects come after the command is built, so the card challenge is taken with file
		// 0016 current.
		vlifeObuInterface.cardCommand(ICCardUtility.selectByFileID("3F00").getCommandString());
		vlifeObuInterface.cardCommand(ICCardUtility.selectByFileID("0016").getCommandString());
		String random = getEtcCardRandom();
		// mac is left unset; only cmd and random are filled.
		return new ActivationWriteInfo(StringUtil.removeNull(cmd), StringUtil.removeNull(random));

	}
	
	/**
	 * 获取车辆信息的字符串cmd（激活Etc卡）
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public ActivationWriteInfo getWriteEtcCard0015Info(ObuOrCardActivation obj,String read_0015) throws Exception {

		String plateNumber = ConvertUtil.encode(obj.plateNumber);
		// Integer.toHexString gives lowercase digits without leading zeros, e.g. 10 becomes a,
		// before fillSeats gets the field width.
		String usertype = StringUtil.removeNull(Integer.toHexString(obj.usertype));
		String plateColor = StringUtil.removeNull(Integer.toHexString(obj.plateColor));
		String vehicletypecode = StringUtil.removeNull(Integer.toHexString(obj.vehicletypecode));
		
		StringBuffer obuinfostr = new StringBuffer();
		
		obuinfostr.append(StringUtil.removeNull(obj.ecardStartTime));
		obuinfostr.append(StringUtil.removeNull(obj.ecardEndTime));
		
		obuinfostr.append(ConvertUtil.fillSeats(plateNumber, 24, 1));
		obuinfostr.append(ConvertUtil.fillSeats(usertype, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(plateColor, 4, 0));

		String info = StringUtil.removeNull(obuinfostr.toString());
		// Puts the first 40 digits (20 bytes) of the earlier 0015 read ahead of the new fields;
		// read_0015 shorter than 40 chars makes substring throw.
		info = read_0015.substring(0, 40)+info;
		
		String lc1 = Integer.toHexString(info.length() / 2 + 4);
		String String15=("04D695"+"00").toUpperCase();
		String cmd = String15 + lc1.toUpperCase()+info;
		// No select is sent here, so the challenge comes from whatever card file is current, such
		// as 1001 left by getEtcCard0015Info.
		String random = getEtcCardRandom();
		return new ActivationWriteInfo(StringUtil.removeNull(cmd), StringUtil.removeNull(random));

	}

	/**
	 * 获取车辆信息的字符串cmd（激活Obu）
	 * 
	 * @param obj
	 * @return
	 * @throws Exception
	 */
	public ActivationWriteInfo getWriteOBUVehicle(ObuOrCardActivation obj) throws Exception {
		
		vlifeObuInterface.esamCommand(ICCardUtility.selectByFileID("3F00").getCommandString());

    	String ef01_27 = vlifeObuInterface.esamCommand(ICCardUtility.readBinary(1, 0, 27).getCommandString());
		// Same 27-byte read as getObuEF01_27, done inline; obuId is chars 20 to 35 of the raw
		// reply.
		String obuId = ef01_27.substring(20, 36);
		String obufactor = ef01_27.substring(0, ef01_27.length() - 4);
		obufactor = obufactor.substring(20, 36);
		
		// DF01 is selected after the read, so the challenge below comes from DF01.
		vlifeObuInterface.esamCommand(ICCardUtility.selectByFileID("DF01").getCommandString());
		String random = getObuRandom();

		StringBuffer obuinfostr = new StringBuffer();
		String plateNumber = ConvertUtil.encode(obj.plateNumber);
		String plateColor = StringUtil.removeNull(Integer.toHexString(obj.plateColor));
		String vehicletypecode = StringUtil.removeNull(Integer.toHexString(obj.vehicletypecode));

		String usertype = StringUtil.removeNull(Integer.toHexString(obj.usertype));
		// Dimensions are divided by 100 with integer division before hex conversion, e.g. 4560
		// becomes 45 and then 2d; remainders are dropped.
		String vehicleLength = StringUtil.removeNull(Integer.toHexString(obj.vehicleLength / 100));
		String vehicleWidth = StringUtil.removeNull(Integer.toHexString(obj.vehicleWidth / 100));
		String vehicleHeight = StringUtil.removeNull(Integer.toHexString(obj.vehicleHeight / 100));
		String vehicleWheelCount = StringUtil.removeNull(Integer.toHexString(obj.vehicleWheelCount));
		String vehicleAxleCount = StringUtil.removeNull(Integer.toHexString(obj.vehicleAxleCount));
		String vehicleAxleDistance = StringUtil.removeNull(Integer.toHexString(obj.vehicleAxleDistance / 100));// 车轴/轮距
		String vehicleApprovedCount = StringUtil.removeNull(Integer.toHexString(obj.vehicleApprovedCount));
		String vehicleClass = StringUtil.removeNull(Integer.toHexString(obj.vehicleClass));
		String vehicletype = ConvertUtil.encode(obj.vehicletype);
		String vehicleenginenum = ConvertUtil.encode(obj.vehicleenginenum);// 车型,车辆识别码

		// Widths sum to 118 hex digits, giving a length byte of 59 + 4 = 63, written as 3F, when
		// fillSeats returns exactly these widths.
		obuinfostr.append(ConvertUtil.fillSeats(plateNumber, 24, 1));
		obuinfostr.append(ConvertUtil.fillSeats(plateColor, 4, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicletypecode, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(usertype, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleLength, 4, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleWidth, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleHeight, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleWheelCount, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleAxleCount, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleAxleDistance, 4, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleApprovedCount, 6, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleClass, 2, 0));
		obuinfostr.append(ConvertUtil.fillSeats(vehicletype, 30, 1));
		obuinfostr.append(ConvertUtil.fillSeats(vehicleenginenum, 32, 1));

		// Unlike the card builders, info is not passed through removeNull before the length is
		// computed.
		String info = obuinfostr.toString();
		String lc1 = Integer.toHexString(info.length() / 2 + 4);
		String String00=("04D681"+"00").toUpperCase();
		String cmd = String00 + lc1.toUpperCase()+info;
		
		ActivationWriteInfo awi=new ActivationWriteInfo(StringUtil.removeNull(cmd),
				StringUtil.removeNull(random));
		
		awi.obuId=obuId;
		awi.obufactor=obufactor;

		return awi;
	}

	public ActivationWriteInfo getWriteObuActivation(ObuOrCardActivation obj) throws Exception {

		vlifeObuInterface.esamCommand(ICCardUtility.selectByFileID("3F00").getCommandString());

    	String ef01_27 = vlifeObuInterface.esamCommand(ICCardUtility.readBinary(1, 0, 27).getCommandString());
		String obuId = ef01_27.substring(20, 36);
		String obufactor = ef01_27.substring(0, ef01_27.length() - 4);
		obufactor = obufactor.substring(20, 36);
		
		// The challenge is taken with 3F00 current, since DF01 is not selected here, and is padded
		// as in getObuRandom.
		String random = vlifeObuInterface.esamCommand(ICCardUtility.getChallenge(4).getCommandString());
        random = random.substring(0, random.length() - 4) + "00000000";

		String obuStartTime = StringUtil.removeNull(obj.obuStartTime);
		String obuEndTime = StringUtil.removeNull(obj.obuEndTime);
		// Written after the two dates; 01 is the same value isActivition tests for.
		String jhbs = "01";
		StringBuffer obuinfostr = new StringBuffer();
		obuinfostr.append(obuStartTime);
		obuinfostr.append(obuEndTime);
		obuinfostr.append(jhbs);
		// Targets file 1 at offset 0x12 through updateBinaryWithEmpytMac; only the command string
		// is built, nothing is sent.
		String cmd = ICCardUtility.updateBinaryWithEmpytMac(1, 0x12, obuinfostr.toString()).getCommandString();
		
		ActivationWriteInfo awi=new ActivationWriteInfo(StringUtil.removeNull(cmd),
				StringUtil.removeNull(random));
		
		awi.obuId=obuId;
		awi.obufactor=obufactor;
		
		return awi;
	}
	
	public boolean disconnect(){
		// Delegates to the device service and returns its result.
		return vlifeObuInterface.disconnectDeviceVlife();
	}

	/**
	 * Matches a four-digit status word exactly and case-sensitively, so 6a82 falls to default; a
	 * null code throws NullPointerException from the string switch.
	 */
	public static String getErrorInfo(String returnCode) {
		String info = "";
		switch (returnCode) {
		case "9000":
			info = "成功执行";
			break;
		case "6200":
			info = "信息未提供";
			break;
		case "6700":
			info = "长度错误";
			break;
		case "6B00":
			info = "参数错误";
			break;
		case "6D00":
			info = "不支持的指令代码";
			break;
		case "6E00":
			info = "不支持的类：CLA 有错";
			break;
		case "6F00":
			info = "数据无效";
			break;

		case "6900":
			info = "不能处理";
			break;
		case "6901":
			info = "命令不接受（无效状态）";
			break;
		case "6A80":
			info = "数据域参数不正确";
			break;
		case "6983":
			info = "认证方法锁定，PIN 被锁定";
			break;
		case "6984":
			info = "随机数无效，引用的数据无效";
			break;
		case "6986":
			info = "不满足命令执行条件（不允许的命令，INS 有错）";
			break;
		case "6A81":
			info = "功能不支持；创建不允许；目录无效；应用锁定";
			break;
		case "6A82":
			info = "该文件未找到";
			break;
		case "6A83":
			info = "该记录未找到";
			break;
		case "6A84":
			info = "文件预留空间不足";
			break;
		case "6A86":
			info = "P1 或 P2 不正确";
			break;
		case "6A88":
			info = "引用数据未找到";
			break;
		case "6282":
			info = "文件长度小于 Le";
			break;
		case "6300":
			info = "鉴别失败";
			break;
		case "6400":
			info = "状态标志位没有变";
			break;
		case "6581":
			info = "内存失败";
			break;
		case "6600":
			info = "接收通讯超时";
			break;
		case "6601":
			info = "接收字符奇偶错";
			break;
		case "6602":
			info = "校验和不对";
			break;
		case "6603":
			info = "当前DF文件无FCI";
			break;
		case "6604":
			info = "当前DF下无SF或KF";
			break;
		case "6281":
			info = "回送数据可能出错";
			break;

		case "6283":
			info = "选中的文件无效";
			break;
		case "6284":
			info = "FCI 格式与 P2 指定的不符";
			break;
		case "6882":
			info = "不支持安全报文";
			break;
		case "6982":
			info = "操作条件（AC）不满足，没有校验 PIN";
			break;
		case "6985":
			info = "使用条件不满足";
			break;
		case "6987":
			info = "MAC 丢失";
			break;
		case "6988":
			info = "MAC 不正确";
			break;
		case "63C1":
			info = "校验失败，允许重试1次";
			break;
		case "63C2":
			info = "校验失败，允许重试2次";
			break;
		case "9301":
			info = "资金不足";
			break;
		case "9302":
			info = "MAC 无效";
			break;
		case "9303":
			info = "应用被永久锁定";
			break;
		case "9401":
			info = "交易金额不足";
			break;
		case "9402":
			info = "交易计数器达到最大值";
			break;
		case "9403":
			info = "密钥索引不支持";
			break;
		case "9406":
			info = "所需 MAC 不可用";
			break;
		// Any code not listed above maps to 未知错误.
		default:
			info = "未知错误";
		}

		return info;
	}

	public static void showTips(final TextView textview, final String msg) {
		// post queues the update on the view's UI thread, so this can be called from a background
		// thread.
		textview.post(new Runnable() {
			public void run() {
				textview.setText(msg);
			}
		});
	}
    
	/**
	 * Prints each field declared directly on obj's class, not inherited ones, to standard output;
	 * any failure, including a null obj, is caught and its stack trace printed.
	 */
	public void reflectByObj(Object obj){
		
	    try {
	        //获取对象的类型
	        Class cat = obj.getClass();
	        //获取该类中的所有属性
	        Field []fs = cat.getDeclaredFields();
	        for(int i = 0 ; i < fs.length; i++){
	            Field f = fs[i];
	            // Lets private fields be read by f.get below.
	            f.setAccessible(true); //设置些属性是可以访问的
	        Object val = f.get(obj);//得到此属性的值
	            System.out.println("属性名:"+f.getName()+" "+"属性值:"+val);
	        }
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }

	}

}
