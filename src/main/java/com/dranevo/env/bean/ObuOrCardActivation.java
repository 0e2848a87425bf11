/*
 * Holds the full state of one OBU or card activation request. This covers the applicant, the
 * vehicle with its size and axles, the uploaded proof pictures, review and order progress, and the
 * OBU and card validity times. Every field is public and has no logic. Status codes are plain ints
 * whose meanings appear only in the field notes, so a new object reads 0 in each of them until a
 * value is assigned.
 */
package com.dranevo.env.bean;

/**
 * Description :Obu/卡激活对象
 */
public class ObuOrCardActivation {
    public int activityStatus;
    public int activityType;
    public String accountId;
    public String idcardnum;//身份证号
    /**
     * Pictures come in pairs: a value field and a matching field with the Path suffix. The same
     * pattern repeats for the six prove pictures, the licence pictures, the unit certificate and
     * the introduction letter.
     */
    public String idcardpic1;
    public String idcardpic1Path;
    public String idcardpic2;
    public String idcardpic2Path;
    public String drivinglicensepic;
    public String drivinglicensepicPath;
    public String cardvehplate;//车牌
    public String username;//用户名
    public int usertype;
    /**
     * The prove pictures are numbered 1 to 6, and each number has its own Path twin.
     */
    public String provePic1;//申请原因
    public String provePic1Path;//申请原因
    public String provePic2;
    public String provePic2Path;
    public String provePic3;
    public String provePic3Path;
    public String provePic4;
    public String provePic4Path;
    public String provePic5;
    public String provePic5Path;
    public String provePic6;
    public String provePic6Path;
    public int submit;
    public String createTime;
    public String address;
    public String phoneNumber;
    public String reviewRemark;
    public String errMsg;
    public String applyId;
    public String updateTime;
    public String updater;
    public String vehiclevin;//车辆识别代码
    public String vehicletype;//车辆类型
    public int vehicletypecode;
    public String vehicleenginenum;//发动机号
    public String vehicleregisterdate;//车辆登记日期
    public String vehiclemodel;//车辆型号
    public String vehicleowner;//车辆使用人
    public int certifiType;//标识证据个数 证据标识符，分别代表一证一本的个数，行驶证与委托证明，企业介绍信，外地车辆批文，单位证明
    /**
     * A new object starts at 0 here, which is the first state listed above, until a value is
     * assigned.
     */
    public int reviewStatus;//0: 待提交审核 1：审核成功，2：审核失败,订单退款状态，4：订单退款失败, 订单标示状态
    public int plateColor;//车牌颜色
    public int processTag;//订单进度 1: 资料待提交 2：资料审核中 3：资料通过，支付押金,5:净额支付,6:申请完成,7：快递中，8：待领取，9：订单终止
    public int applytype;
    public int depositeMoney;//押金
    public String drivinglicensepic2;
    public String drivinglicensepic2Path;
    public String drivinglicensepic3;
    public String drivinglicensepic3Path;
    public String drivinglicensepic4;
    public String drivinglicensepic4Path;
    public String unitcertificatepic;
    public String unitcertificatepicPath;
    public String introductionletterpic;
    public String introductionletterpicPath;
    public String videoqq;//视频地址
    public int zhimaCredit;//芝麻信用

    //订单信息
    public String obuId;
    /**
     * The OBU start and end times sit next to obuId, and the ecard times sit next to ecardNo, all
     * as strings.
     */
    public String obuStartTime;
    public String obuEndTime;
    public String ecardNo;
    public String ecardStartTime;
    public String ecardEndTime;
    public int obuType;//1,2
    /*
    * 证件类型:
        0：身份证
        1：护照
        2：军人证
        3：台湾、港澳居民身份证
        4：组织机构代码证，
        5: 营业执照
        6：社会信用代码证
        对应证件号码：
        当为0/2/3，对应身份证号，
        当为1时，对应护照编号；
        当为4/5/6时，对应公司组织号。
        服务类型（0：纯eth，1：ETC+粤通卡）
    * */
    public String protoclUrl;

    /**
     * Both plateNumber and cardvehplate hold a plate; they are separate fields, and setting one
     * leaves the other unchanged.
     */
    public String plateNumber;//车牌号
    public String applyTime;//申请时间
    //车辆信息（长宽高、轴距单位毫米）
    public int vehicleLength;
    public int vehicleWidth;
    public int vehicleHeight;
    public int vehicleWheelCount;//车轮数
    public int vehicleAxleCount;//车轴数
    /**
     * The axle distance is in millimetres, the same unit as the length, width and height above it.
     */
    public int vehicleAxleDistance;//轴距
    public int vehicleApprovedCount;//核定载人数
    public int vehicleClass;//收费车型

}
