/*
 * Holds an offline map search record together with an isFirst flag, a title string and an int
 * type, each read and written through its own getter and setter. The record stays null until it is
 * set.
 */
package com.dranevo.env.custom;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;

public class CustomOfflineType {
    private boolean isFirst = false;// ture有标题
    private String titleString = "";
    private MKOLSearchRecord mKOLSearchRecord;
    /**
     * Starts at 0; this class does not check the range of values passed to setType.
     */
    private int type=0;

    public MKOLSearchRecord getmKOLSearchRecord() {
        return mKOLSearchRecord;
    }

    public void setmKOLSearchRecord(MKOLSearchRecord mKOLSearchRecord) {
        this.mKOLSearchRecord = mKOLSearchRecord;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
