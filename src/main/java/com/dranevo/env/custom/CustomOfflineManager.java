/*
 * Holds an offline map update element together with an isFirst flag and a title string. The flag
 * defaults to false, the title to an empty string, and the element stays null until setBean is
 * called.
 */
package com.dranevo.env.custom;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;

public class CustomOfflineManager {
    private boolean isFirst=false;
    private String titleString="";
    private MKOLUpdateElement bean;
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
    public MKOLUpdateElement getBean() {
        return bean;
    }
    public void setBean(MKOLUpdateElement bean) {
        this.bean = bean;
    }

}
