/*
 * Holds one road section read from the server. roadSectionName has no getter and is exposed only
 * through toString, which returns null when the name is missing.
 */
package com.dranevo.env.pf.bean;

/**
 * 路段
 */
public class RoadSection {
    private String roadSectionId;
    private String roadSectionName;
    private String startName;//起点
    private String endName;//终点

    public String getRoadSectionId() {
        return roadSectionId;
    }

    public String getStartName() {
        return startName;
    }

    public String getEndName() {
        return endName;
    }

    /**
     * 下拉框显示路段名称
     */
    @Override
    public String toString() {
        return roadSectionName;
    }
}
