package com.dranevo.env.bean;

import java.util.List;

public class Info {
    /**
     * typebid : A201605180001
     * content : 尊敬的用户：您的卡通余额为0.0元，为保障您正常的通行，请尽快前往自动充值终端或网点自助服务机充值，谢谢您对三沙湾收费站的支持！
     * sendtime : 2016/05/18 07:24:15.0
     * pushid : 1
     * types : 1
     * hadRead : false
     * mouduleCd : S002
     * refType : ACC_NOTIFY_LIST
     */

    public String typebid;
    public String content;
    public String sendtime;
    public String pushid;
    /**
     * A String, though the sample value is 1.
     */
    public String types;
    public String refType;
    /**
     * Defaults to false, so an unset message counts as unread.
     */
    public boolean hadRead;
    public String moduleCd;
    public String title;
    public List<String> imgUrls;

}
