/*
 * Holds one professional road-condition report in the shape the form and the server use. Its place
 * is given both as a road section with start and end stake numbers and as x/y coordinates.
 */
package com.dranevo.env.pf.bean;

/**
 * 专业路况上报
 */
public class LkinfoSubmit {
    private String id;
    private String roadSectionId;//路段
    private String roadSectionName;
    private String startName;
    private String endName;
    /**
     * Stake positions are split into a kilometre part and a metre part, both kept as text.
     */
    private String startStakeK;//起点桩号公里
    private String startStakeM;//起点桩号米
    private String endStakeK;//终点桩号公里
    private String endStakeM;//终点桩号米
    /**
     * An int, so a new object starts at direction 0.
     */
    private int direction;//方向
    private String lane;//占道
    private String congestion;//拥堵情况
    private String speedLimit;//限速
    private String reason;//原因
    private String lk_desc;//描述
    private String x;
    private String y;
    /**
     * A new object starts at 0, the unprocessed state.
     */
    private int status;//状态 0未处理

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoadSectionId() {
        return roadSectionId;
    }

    public void setRoadSectionId(String roadSectionId) {
        this.roadSectionId = roadSectionId;
    }

    /**
     * This field has no setter here, so on an object built with new it stays null unless something
     * writes the field directly, such as reflection-based mapping; the same holds for startName,
     * endName and lk_desc.
     */
    public String getRoadSectionName() {
        return roadSectionName;
    }

    public String getStartName() {
        return startName;
    }

    public String getEndName() {
        return endName;
    }

    public String getStartStakeK() {
        return startStakeK;
    }

    public void setStartStakeK(String startStakeK) {
        this.startStakeK = startStakeK;
    }

    public String getStartStakeM() {
        return startStakeM;
    }

    public void setStartStakeM(String startStakeM) {
        this.startStakeM = startStakeM;
    }

    public String getEndStakeK() {
        return endStakeK;
    }

    public void setEndStakeK(String endStakeK) {
        this.endStakeK = endStakeK;
    }

    public String getEndStakeM() {
        return endStakeM;
    }

    public void setEndStakeM(String endStakeM) {
        this.endStakeM = endStakeM;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getLane() {
        return lane;
    }

    public void setLane(String lane) {
        this.lane = lane;
    }

    public String getCongestion() {
        return congestion;
    }

    public void setCongestion(String congestion) {
        this.congestion = congestion;
    }

    public String getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(String speedLimit) {
        this.speedLimit = speedLimit;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Read-only like roadSectionName; the name keeps its underscore as it stands.
     */
    public String getLk_desc() {
        return lk_desc;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
