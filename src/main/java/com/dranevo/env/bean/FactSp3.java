package com.dranevo.env.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description :黄页信息Bean
 */

public class FactSp3 implements Serializable{


    /**
     * blid : bb999
     * content : bbb
     * portrait : /dffd41f9-426f-4296-99b1-c9154221d860
     * location : 你猜
     * imgUrls : ["/F_dffd41f9-426f-4296-99b1-c9154221d860"]
     * thumbnailUrls : ["/S3_dffd41f9-426f-4296-99b1-c9154221d860"]
     * createTime : 2018-01-24 18:08:00
     * dzstateDesc : 点赞
     * commentNum : 1
     * browserNum : 44
     * shareNum : 0
     * dzState : 0
     * isTop : 0
     * distanceDesc :高速口100米      距离较远
     * hasNew : 1
     */

    public String accountId;//账户ID
    public String blid;
    public String content;//内容
    public String userName;//用户名
    public String portrait;//头像
    public String location;//位置
    public String createTime;//创建时间
    public String createTimeDesc;//创建时间描述
    public int praiseNum;//点赞
    public int commentNum;//评论数量
    public int browserNum;//浏览次数
    public String failReason;//失败原因
    public int shareNum;//分享数量
    public int dzState;//点赞状态
    public int isTop;//是否置顶
    public String distanceDesc;//距离描述
    public int hasNew;//1是新状态(在1Km以内)
    /**
     * Boxed Doubles, so they can be null. Unboxing a null into a double throws
     * NullPointerException.
     */
    public Double lng;
    public Double lat;
    /**
     * Defaults to 0. No codes for it are given here.
     */
    public int status;

    //黄页标签名字
    public List<String> tagNames;
    //图片地址
    public List<String> imgUrls;
    public List<String> stateChangeDescs;
    /**
     * Also boxed and nullable, like lng and lat.
     */
    public Double distance;
    //缩略图地址
    public List<String> thumbnailUrls;
    public String updateTimeDesc;
}
