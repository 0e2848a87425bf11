// Stand-in for com.baidu.mapapi.map.offline.MKOLUpdateElement (Baidu map SDK): the download state
// of one city's offline map.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int size;
    public int serversize;
    public int ratio;
    public int status;
}
