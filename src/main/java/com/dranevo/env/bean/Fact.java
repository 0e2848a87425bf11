/*
 * Holds one traffic report: its text, place, distance, time, uploader name and avatar, traffic
 * type, road, share address, pinned flag and attached media. All fields are public and have
 * getters. Only the like state and like count also have setters, so those two are the ones the
 * code here expects to change after loading.
 */
package com.dranevo.env.bean;

import java.util.List;

/**
 * 路况爆料
 */
public class Fact {
    public String blid;//爆料id
    public String content;
    public String location;//位置
    public String distance;//距离
    public String time;
    public String image;//头像
    public String uploadusername;//上传人
    public String trafficType;//路况类型
    public String roadId;
    public String pageurl;//分享地址
    /**
     * The like state is a string code, not a boolean, so it is compared as text.
     */
    public String dz_state;//点赞状态
    public int support_count;//点赞数
    /**
     * The pinned flag is an int, not a boolean.
     */
    public int isTop;//是否置顶
    /**
     * The list of image or voice items attached to the report.
     */
    public List<FactContent> medias;//图片/语音

    public String getBlid() {
        return blid;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public String getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getUploadusername() {
        return uploadusername;
    }

    public String getTrafficType() {
        return trafficType;
    }

    public String getRoadId() {
        return roadId;
    }

    public String getPageurl() {
        return pageurl;
    }

    public String getDz_state() {
        return dz_state;
    }

    public void setDz_state(String dz_state) {
        this.dz_state = dz_state;
    }

    public int getSupport_count() {
        return support_count;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public int getIsTop() {
        return isTop;
    }

    public List<FactContent> getMedias() {
        return medias;
    }
}
