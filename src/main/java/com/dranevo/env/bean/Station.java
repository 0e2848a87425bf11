/*
 * Describes one operating station: its location, its neighbouring stops, its camera list, its lane
 * counts for entry and exit, whether entry and exit are available, and whether the user has saved
 * or subscribed to it. All state is private and read through plain getters and setters, none of
 * which check values. The two BaseBean overrides return the station id and the name, so BaseBean's
 * id and name follow whatever setStationid and setName last stored.
 */
package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 营运站点信息
 */
public class Station extends BaseBean{

    /* 营运站点代码 */
    private String stationid;

    /*营运单位名称 */
    private String lxbm;

    /*营运站点名称 */
    private String name;

    /*营运站点地址 */
    private String address;

    /*下一站 */
    private String next_place;

    /*上一站 */
    private String last_place;

    /*最终驶向 */
    private String out_place;

    /*经度 */
    private String lng;

    /*纬度 */
    private String lat;

    /*营运站点地址链接 */
    private String url;

    /*车道抓拍 */
    private List<Cream> cameras=new ArrayList<>();
    /*入口车道数 */
    private int erkcount;

    /*出口车道数 */
    private int eckcount;

    /*入口车道数 */
    private int rkcount;

    /*出口车道数 */
    private int ckcount;

    /*站点更新时间 */
    private String updatetime;

    /*是否收藏 */
    private boolean issc;

    /*是否订阅 */
    private boolean isdy;

    /*营运单位名称*/
    private String lxbmname;

    /*入口站点是否可用 0不可用 1 可用 */
    private int rkstatus;

    /*出口站点是否可用 0不可用 1 可用 */
    private int ckstatus;

    /**
     * erkcount and rkcount carry the same entry-lane note but are separate fields with their own
     * accessors; setting one leaves the other unchanged.
     */
    public int getErkcount() {
        return erkcount;
    }

    public void setErkcount(int erkcount) {
        this.erkcount = erkcount;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * The same split holds for exit lanes: eckcount and ckcount are independent and carry the same
     * note.
     */
    public int getEckcount() {
        return eckcount;
    }

    public void setEckcount(int eckcount) {
        this.eckcount = eckcount;
    }

    public String getLxbmname() {
        return lxbmname;
    }

    public void setLxbmname(String lxbmname) {
        this.lxbmname = lxbmname;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getLxbm() {
        return lxbm;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNext_place() {
        return next_place;
    }

    public void setNext_place(String next_place) {
        this.next_place = next_place;
    }

    public String getLast_place() {
        return last_place;
    }

    public void setLast_place(String last_place) {
        this.last_place = last_place;
    }

    public String getOut_place() {
        return out_place;
    }

    public void setOut_place(String out_place) {
        this.out_place = out_place;
    }

    /**
     * Longitude and latitude are kept as Strings, not numbers, so callers must parse them; both
     * are null until set.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCkcount() {
        return ckcount;
    }

    public void setCkcount(int ckcount) {
        this.ckcount = ckcount;
    }

    public int getRkcount() {
        return rkcount;
    }

    public void setRkcount(int rkcount) {
        this.rkcount = rkcount;
    }

    /**
     * The field note gives 0 as unusable and 1 as usable, and a new Station returns 0 until the
     * value is set; ckstatus follows the same rule.
     */
    public int getRkstatus() {
        return rkstatus;
    }

    public void setRkstatus(int rkstatus) {
        this.rkstatus = rkstatus;
    }

    public int getCkstatus() {
        return ckstatus;
    }

    public void setCkstatus(int ckstatus) {
        this.ckstatus = ckstatus;
    }

    /**
     * Returns the stored list itself, not a copy. A new Station starts with an empty ArrayList, so
     * this is non-null unless setCameras(null) was called.
     */
    public List<Cream> getCameras() {
        return cameras;
    }

    /**
     * Stores the given list by reference, so later changes to that list show through getCameras.
     */
    public void setCameras(List<Cream> cameras) {
        this.cameras = cameras;
    }

    /**
     * Subscribed flag; like the saved flag below it, it defaults to false.
     */
    public boolean isIsdy() {
        return isdy;
    }

    public void setIsdy(boolean isdy) {
        this.isdy = isdy;
    }

    public boolean isIssc() {
        return issc;
    }

    public void setIssc(boolean issc) {
        this.issc = issc;
    }

    /**
     * A station's BaseBean id is its stationid, so this returns null until setStationid has been
     * called.
     */
    @Override
    public String getBaseBeanId() {
        return getStationid();
    }

    /**
     * The BaseBean name is the station's name field, which is null until set.
     */
    @Override
    public String getBaseBeanName() {
        return getName();
    }
}
