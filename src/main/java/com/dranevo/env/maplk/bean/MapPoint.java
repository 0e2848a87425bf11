package com.dranevo.env.maplk.bean;

import android.graphics.Bitmap;

/**
 * 地图点（坐标为数值）
 */
public class MapPoint {
    public String id;
    public String type;//点类型
    public String text;//名称
    public double lat;
    public double lng;
    public String imgUrl;//图片
    public int index;//在同类列表中的位置
    public transient Bitmap localBitmap;//已下载的图片
    private String myType;//覆盖物分类

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }
}
