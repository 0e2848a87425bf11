/*
 * Keeps the locally stored user and card profile: card number, type and balance, plate,
 * certificate, phone, device and registration details. The constructor calls clear, so every
 * String starts empty, the two Integer fields start at 0 and the unbind password starts null. Most
 * accessors simply get and set a field. The exceptions are setMobileNo, which validates and falls
 * back to other sources; getUserName, which ignores the stored name; and the register-type checks,
 * which compare against fixed AUTOLOAD and MANUAL strings.
 */
package etc.obu.data;

import etc.obu.application.GoetcApp;
import etc.obu.util.XData;
import etc.obu.util.XDebug;

/// OBU的本地信息
public class UserInformation {
    private String card_no;
    private String card_type;
    private String card_type_name;//金卡、银卡、记名卡
    /**
     * Held as an Integer but read through getCardBalance as int, so setting it to null makes that
     * getter throw on unboxing. verify_ok behaves the same way with getVerifyOk.
     */
    private Integer card_balance;
    private String plate_no;
    private String cert_no;
    private String cert_type;
    private String mobile_no;
    private String mobile_hid;
    private String ex_device_type;//设备类型
    private String ex_device_id;//设备id
    private String user_name;
    private Integer verify_ok;//注册验证结果
    private String register_type;//注册方式 自动充值还是手动充值
    private String unbond_passwd;//解约密码

    public UserInformation(){
        clear();
    }

    public void clear(){
        card_no = "";
        card_type = "";
        card_type_name = "";
        card_balance = 0;
        plate_no = "";
        cert_no = "";
        cert_type = "";
        mobile_no = "";
        mobile_hid = "";
        ex_device_type = "";
        ex_device_id = "";
        user_name = "";
        register_type = "";/// AUTOLOAD "MANUAL"
        verify_ok = 0;
        // Left null rather than empty, unlike the other Strings, so getUnbondPasswd callers must
        // handle null.
        unbond_passwd = null;
    }

    /**
     * msg must not be null, since its length is read; a non-empty msg is shown in parentheses
     * after the class name. register_type and unbond_passwd are not printed.
     */
    public void printSelf(String msg){
        String s = "UserInformation: " + (msg.length() > 0 ? "("+ msg + ")" : msg);
        s += " {";
        s += "\r\n card_no       =" + card_no;
        s += "\r\n card_type     =" + card_type;
        s += "\r\n card_type_name =" + card_type_name;
        s += "\r\n card_balance  =" + card_balance;
        s += "\r\n plate_no    =" + plate_no;
        s += "\r\n cert_no    =" + cert_no;
        s += "\r\n cert_type    =" + cert_type;
        s += "\r\n mobile_no     =" + mobile_no;
        s += "\r\n mobile_hid     =" + mobile_hid;
        s += "\r\n ex_device_type =" + ex_device_type;
        s += "\r\n ex_device_id   =" + ex_device_id;
        s += "\r\n user_name     =" + user_name;
        s += "\r\n verify_ok     =" + verify_ok;
        s += "\r\n }";
        XDebug.print(s);
    }

    public void printSelf(){
        printSelf("");
    }

    public String getCardNo()
    {
        return card_no;
    }
    public String getCardType()
    {
        return card_type;
    }
    public String getCardTypeName() {return card_type_name;}
    public int getCardBalance()
    {
        return card_balance;
    }
    public String getPlateNo()
    {
        return plate_no;
    }
    public String getCertNo()
    {
        return cert_no;
    }
    public String getCertType()
    {
        return cert_type;
    }
    public String getMobileNo()
    {
        return mobile_no;
    }
    public String getMobileHid()
    {
        return mobile_hid;
    }
    public String getExDeviceType()
    {
        return ex_device_type;
    }
    public String getExDeviceId()
    {
        return ex_device_id;
    }
    public String getUserName()
    {
        return "";/////该数据不需要 （暂不用）
    }
    public String getRegisterType()
    {
        return register_type;
    }
    public String getUnbondPasswd()
    {
        return unbond_passwd;
    }

    /**
     * Both register-type checks are null-safe and case-sensitive, so a null or lowercase value
     * counts as neither.
     */
    public boolean isRegisterTypeAutoload(){
        return register_type != null && register_type.equals("AUTOLOAD");
    }

    public boolean isRegisterTypeManual(){
        return register_type != null && register_type.equals("MANUAL");
    }

    public int getVerifyOk(){
        return verify_ok;
    }
    public void setCardNo(String cardNo)
    {
        card_no = cardNo;
    }
    public void setCardType(String cardType)
    {
        card_type = cardType;
    }
    public void setCardTypeName(String cardTypeName) {card_type_name = cardTypeName;}
    public void setCardBalance(Integer cardBalance)
    {
        card_balance = cardBalance;
    }
    public void setPlateNo(String plateNo)
    {
        plate_no = plateNo;
    }
    public void setCertNo(String certNo)
    {
        cert_no = certNo;
    }
    public void setCertType(String certType)
    {
        cert_type = certType;
    }
    /**
     * A value that passes XData.isMobileNo is stored. Otherwise the device's own number is read
     * from the phone helper when the app provides one, and with no helper the field keeps its
     * previous value. If the field then fails XData.strValid, a fixed default number is stored.
     * Any exception is only printed, and the field keeps whatever was last assigned.
     */
    public void setMobileNo(String mobileNo)
    {
        try {
            if(XData.isMobileNo(mobileNo)){
                mobile_no = mobileNo;
            }
            else{
                if(GoetcApp.getInstance().getPhone() != null){
                    mobile_no = GoetcApp.getInstance().getPhone().getNativePhoneNumber();
                }
            }

            if( ! XData.strValid(mobile_no)){
                mobile_no = "13900001390";
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setMobileHid(String mobileHid)
    {
        mobile_hid = mobileHid;
    }

    public void setExDeviceType(String exDeviceType)
    {
        ex_device_type = exDeviceType;
    }// 设置设备类型
    public void setExDeviceId(String exDeviceId)
    {
        ex_device_id = exDeviceId;
    }//设置设备ID

    public void setUserName(String userName)
    {
        user_name = userName;
    }
    public void setRegisterType(String registerType)
    {
        register_type = registerType;
    }
    public void setUnbondPasswd(String unbondPasswd)
    {
        unbond_passwd = unbondPasswd;
    }
    public void setVerifyOk(Integer verifyOk) {verify_ok = verifyOk;}


}
