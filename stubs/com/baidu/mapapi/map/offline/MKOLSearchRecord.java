// Stand-in for com.baidu.mapapi.map.offline.MKOLSearchRecord (Baidu map SDK): a city whose offline
// map can be downloaded.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public int size;
    public int cityType;
    public ArrayList<MKOLSearchRecord> childCities;
}
