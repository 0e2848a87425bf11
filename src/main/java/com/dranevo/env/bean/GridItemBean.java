/*
 * Describes one grid menu cell: an icon resource, a label, separate visibility flags for icon and
 * title, and a click listener, all set by callers and read back through getters.
 */
package com.dranevo.env.bean;

import android.view.View;

/**
 * 首页宫格菜单项
 */
public class GridItemBean {
    private int imgId;//图标
    private String menuName;//名称
    /**
     * Holds a View visibility constant and defaults to VISIBLE, so the icon shows unless a caller
     * sets INVISIBLE or GONE.
     */
    private int isImgShow = View.VISIBLE;
    private int isTitleShow = View.VISIBLE;
    /**
     * Stays null until a caller sets a handler.
     */
    private View.OnClickListener listener;

    public int getImgId() {
        return imgId;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getIsImgShow() {
        return isImgShow;
    }

    public int getIsTitleShow() {
        return isTitleShow;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setIsImgShow(int isImgShow) {
        this.isImgShow = isImgShow;
    }

    public void setIsTitleShow(int isTitleShow) {
        this.isTitleShow = isTitleShow;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
