package com.dranevo.env.bean;

import java.io.File;

/**
 * Description :图片上传
 */

public class ImageUpload {
    public String id;
    public String name;
    public String original;//图片名字
    public int size;
    public String url;//网络请求图片(有后缀名字)
    public String path;//网络请求图片路径
    /**
     * The file on the device. url and path describe the uploaded image.
     */
    public File localFile;//本地图片URL

    //车辆备案上传提交类型
    public String idCardNum;//身份证
    public String idCardName;//姓名
    public String idCardAddress;//人地址
    public String issue_date;//发证时间
    public String cardvehplate;//车牌
    public String use_character;//使用性质
    public String vehicletype;//车类型
    public String vehiclevin;//车架型号
    public String vehicleenginenum;//发动机号码
    public String vehicleregisterdate;//初次登记日期
    public String vehiclemodel;//车辆型号
    public String vehicleowner;//车辆使用人
    public String applyId;//申请Id

    /**
     * Starts at 0 before any upload.
     */
    public int loadNum=0;//上传的态度
}
