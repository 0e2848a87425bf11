/*
 * Sorts one list of map points by their myType into nine buckets: 2, 3, 5, 7, 20, 41, 42, 43 and
 * 44. Each bucket is drawn by its own MapPointOverlay with a fixed icon. Callers can show, hide or
 * copy a bucket by its type string. init must run before setData, addToMap and the ByType methods,
 * because the overlays are null until then. setData fills the buckets and hands them to the
 * overlays, but only addToMap or addToMapByType puts markers on the map. A tapped marker selects
 * its bucket, and getSelectedLatLng then looks up points in that bucket by index.
 */
package com.dranevo.env.maplk.custom;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.env.R;
import com.dranevo.env.maplk.bean.MapPoint;
import com.dranevo.env.utils.VlifeEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverlayTypeManager {
    private Marker selectedMarker;
    /**
     * After a selection this is the bucket list itself from typeListMap, not a copy. It becomes
     * null if the type has no entry, for example before setData has run.
     */
    private List<MapPoint> selectedMapPointsList = new ArrayList<>();
    private List<MapPoint> list2 = new ArrayList<MapPoint>();
    private List<MapPoint> list3 = new ArrayList<MapPoint>();
    private List<MapPoint> list5 = new ArrayList<MapPoint>();
    private List<MapPoint> list7 = new ArrayList<MapPoint>();
    private List<MapPoint> list20 = new ArrayList<MapPoint>();
    private List<MapPoint> list41 = new ArrayList<MapPoint>();
    private List<MapPoint> list42 = new ArrayList<MapPoint>();
    private List<MapPoint> list43 = new ArrayList<MapPoint>();
    private List<MapPoint> list44 = new ArrayList<MapPoint>();
    /**
     * Filled by setData, keyed by the same myType strings that markers carry in their extra
     * Bundle.
     */
    private Map<String, List<MapPoint>> typeListMap = new HashMap<>();

    /**
     * Each overlay stays null until init runs.
     */
    private MapPointOverlay mpOverlay2 = null;
    private MapPointOverlay mpOverlay3 = null;
    private MapPointOverlay mpOverlay5 = null;
    private MapPointOverlay mpOverlay7 = null;
    private MapPointOverlay mpOverlay20 = null;
    private MapPointOverlay mpOverlay41 = null;
    private MapPointOverlay mpOverlay42 = null;
    private MapPointOverlay mpOverlay43 = null;
    private MapPointOverlay mpOverlay44 = null;

    /**
     * A fresh set of descriptors is created on every non-null setData call.
     */
    private BitmapDescriptor bitmap2 = null;
    private BitmapDescriptor bitmap3 = null;
    private BitmapDescriptor bitmap5 = null;
    private BitmapDescriptor bitmap7 = null;
    private BitmapDescriptor bitmap20 = null;
    private BitmapDescriptor bitmap41 = null;
    private BitmapDescriptor bitmap42 = null;
    private BitmapDescriptor bitmap43 = null;
    private BitmapDescriptor bitmap44 = null;

    /**
     * Every overlay is tied to the same BaiduMap. Calling init again only replaces the references,
     * and nothing is removed from the map here.
     */
    public void init(BaiduMap mBaiduMap) {
        mpOverlay2 = new MapPointOverlay(mBaiduMap);
        mpOverlay3 = new MapPointOverlay(mBaiduMap);
        mpOverlay5 = new MapPointOverlay(mBaiduMap);
        mpOverlay7 = new MapPointOverlay(mBaiduMap);
        mpOverlay20 = new MapPointOverlay(mBaiduMap);
        mpOverlay41 = new MapPointOverlay(mBaiduMap);
        mpOverlay42 = new MapPointOverlay(mBaiduMap);
        mpOverlay43 = new MapPointOverlay(mBaiduMap);
        mpOverlay44 = new MapPointOverlay(mBaiduMap);
    }

    /**
     * A null argument leaves every bucket, icon and overlay as it was.
     */
    public void setData(List<MapPoint> data) {
        if (data != null) {
            // The lists are cleared in place, so the overlays and typeListMap keep pointing at the
            // same list objects.
            list2.clear();
            list3.clear();
            list5.clear();
            list7.clear();
            list20.clear();
            list41.clear();
            list42.clear();
            list43.clear();
            list44.clear();
            for (int i = 0; i < data.size(); i++) {
                MapPoint temMapPoint = data.get(i);
                // A point whose myType matches none of the nine values is dropped, and a null
                // myType throws here. The index is the bucket size before the add. For example,
                // the third point of type "41" gets index 2, so index always equals the point's
                // position in its bucket.
                if (temMapPoint.getMyType().equals("20")) {
                    temMapPoint.index = list20.size();
                    list20.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("41")) {
                    temMapPoint.index = list41.size();
                    list41.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("42")) {
                    temMapPoint.index = list42.size();
                    list42.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("43")) {
                    temMapPoint.index = list43.size();
                    list43.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("44")) {
                    temMapPoint.index = list44.size();
                    list44.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("2")) {
                    temMapPoint.index = list2.size();
                    list2.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("3")) {
                    temMapPoint.index = list3.size();
                    list3.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("5")) {
                    temMapPoint.index = list5.size();
                    list5.add(temMapPoint);

                } else if (temMapPoint.getMyType().equals("7")) {
                    temMapPoint.index = list7.size();
                    list7.add(temMapPoint);
                }
            }
            // The same list objects are put back each time, so earlier entries are simply
            // overwritten.
            typeListMap.put("2", list2);
            typeListMap.put("3", list3);
            typeListMap.put("5", list5);
            typeListMap.put("7", list7);
            typeListMap.put("20", list20);
            typeListMap.put("41", list41);
            typeListMap.put("42", list42);
            typeListMap.put("43", list43);
            typeListMap.put("44", list44);

            bitmap20 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_sfz_clouse);
            bitmap41 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_sg);
            bitmap42 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_jtgz);
            bitmap43 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_jtsg);
            bitmap44 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_jtzd);


            bitmap2 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_sfz_open);
            bitmap3 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_fwq);
            bitmap5 = BitmapDescriptorFactory.fromResource(R.drawable.fwwd_icon_yyt);
            bitmap7 = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_kp);
            // The overlays only receive the list and icon here; the map is not touched until a
            // later addToMap call.
            mpOverlay2.setDate(list2, bitmap2);
            mpOverlay3.setDate(list3, bitmap3);
            mpOverlay5.setDate(list5, bitmap5);
            mpOverlay7.setDate(list7, bitmap7);
            mpOverlay20.setDate(list20, bitmap20);
            mpOverlay41.setDate(list41, bitmap41);
            mpOverlay42.setDate(list42, bitmap42);
            mpOverlay43.setDate(list43, bitmap43);
            mpOverlay44.setDate(list44, bitmap44);


        }
    }

    /**
     * One try block covers all nine calls, so an exception from any overlay skips the ones after
     * it.
     */
    public void removeFromMap() {
        try {
            removeNullFromMap(mpOverlay2);
            removeNullFromMap(mpOverlay3);
            removeNullFromMap(mpOverlay5);
            removeNullFromMap(mpOverlay7);
            removeNullFromMap(mpOverlay20);
            removeNullFromMap(mpOverlay41);
            removeNullFromMap(mpOverlay42);
            removeNullFromMap(mpOverlay43);
            removeNullFromMap(mpOverlay44);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips overlays that are still null, so removeFromMap also works before init.
     */
    private void removeNullFromMap(MapPointOverlay mpOverlay) {
        if (mpOverlay != null) {
            mpOverlay.removeFromMap();
        }
    }

    /**
     * There is no null check here. Before init the first call throws, the exception is caught and
     * printed, and nothing is added.
     */
    public void addToMap() {
        try {

            mpOverlay2.addToMap();
            mpOverlay3.addToMap();
            mpOverlay5.addToMap();
            mpOverlay7.addToMap();
            mpOverlay20.addToMap();
            mpOverlay41.addToMap();
            mpOverlay42.addToMap();
            mpOverlay43.addToMap();
            mpOverlay44.addToMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-numeric type throws NumberFormatException, which is not caught. A number with no case,
     * including 4, hides nothing, but the event is still posted.
     */
    public void removeFromMapByType(String type) {
        int t = Integer.parseInt(type);
        switch (t) {
            case 2:
                mpOverlay2.removeFromMap();
                break;
            case 3:
                mpOverlay3.removeFromMap();
                break;

            case 5:
                mpOverlay5.removeFromMap();
                break;
            case 7:
                mpOverlay7.removeFromMap();
                break;


            case 20:
                mpOverlay20.removeFromMap();
                break;
            case 41:
                mpOverlay41.removeFromMap();
                break;
            case 42:
                mpOverlay42.removeFromMap();
                break;
            case 43:
                mpOverlay43.removeFromMap();
                break;
            case 44:
                mpOverlay44.removeFromMap();
                break;


        }
        // Every call ends by posting an event with isClearMapRp set to the default EventBus, even
        // when no overlay was removed.
        VlifeEvent event = new VlifeEvent();
        event.isClearMapRp = true;
        EventBus.getDefault().post(event);
    }

    /**
     * Returns a new list holding the bucket's points, so changing the result does not change the
     * bucket. The points inside are shared, not copied. An unknown number gives an empty list.
     */
    public List<MapPoint> getListByType(String type) {
        List<MapPoint> _result = new ArrayList<>();
        int t = Integer.parseInt(type);
        switch (t) {
            case 2:
                _result.addAll(list2);
                break;
            case 3:
                _result.addAll(list3);
                break;

            case 5:
                _result.addAll(list5);
                break;
            case 7:
                _result.addAll(list7);
                break;


            case 20:
                _result.addAll(list20);
                break;
            case 41:
                _result.addAll(list41);
                break;
            case 42:
                _result.addAll(list42);
                break;
            case 43:
                _result.addAll(list43);
                break;
            case 44:
                _result.addAll(list44);
                break;
        }
        return _result;
    }

    /**
     * Unlike removeFromMapByType, this posts no event, and numbers with no case do nothing.
     */
    public void addToMapByType(String type) {
        int t = Integer.parseInt(type);
        switch (t) {
            case 2:
                mpOverlay2.addToMap();
                break;
            case 3:
                mpOverlay3.addToMap();

                break;

            case 5:
                mpOverlay5.addToMap();

                break;
            case 7:
                mpOverlay7.addToMap();

                break;
            case 4:
                // 4 shows every road-condition overlay (20, 41-44) at once
                mpOverlay20.addToMap();
                mpOverlay41.addToMap();
                mpOverlay42.addToMap();
                mpOverlay43.addToMap();
                mpOverlay44.addToMap();

                break;

            case 20:
                mpOverlay20.addToMap();
                break;
            case 41:
                mpOverlay41.addToMap();
                break;
            case 42:
                mpOverlay42.addToMap();
                break;
            case 43:
                mpOverlay43.addToMap();
                break;
            case 44:
                mpOverlay44.addToMap();
                break;


        }
    }

    public List<MapPoint> getSelectedMapPointsList() {
        return selectedMapPointsList;
    }

    public void setSelectedMapPointsList(List<MapPoint> selectedMapPointsList) {
        this.selectedMapPointsList = selectedMapPointsList;
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    /**
     * position is meant to be the "index" value from a marker's Bundle, which matches the point's
     * place in its bucket. It throws if no bucket is selected or the position is out of range.
     */
    public LatLng getSelectedLatLng(int position) {
        return new LatLng(selectedMapPointsList.get(position).lat, selectedMapPointsList.get(position).lng);

    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;

        // Reads myType from the Bundle that MapPointOverlay.getOverlayOptions attached, then looks
        // up that type's bucket.
        selectedMapPointsList = typeListMap.get(selectedMarker.getExtraInfo().get("myType"));

    }

    /**
     * Only the bucket changes; selectedMarker keeps its previous value.
     */
    public void setSelectedMapPoint(MapPoint mp) {
        selectedMapPointsList = typeListMap.get(mp.getMyType());
    }

    public List<MapPoint> getList2() {
        return list2;
    }

    /**
     * Replacing a bucket does not update typeListMap or the overlay, which keep the old list until
     * the next setData call. That call clears this new list and hands it to both. The same holds
     * for the other list setters below.
     */
    public void setList2(List<MapPoint> list2) {
        this.list2 = list2;
    }

    public List<MapPoint> getList3() {
        return list3;
    }

    public void setList3(List<MapPoint> list3) {
        this.list3 = list3;
    }

    public List<MapPoint> getList5() {
        return list5;
    }

    public void setList5(List<MapPoint> list5) {
        this.list5 = list5;
    }

    public List<MapPoint> getList7() {
        return list7;
    }

    public void setList7(List<MapPoint> list7) {
        this.list7 = list7;
    }

    public List<MapPoint> getList20() {
        return list20;
    }

    public void setList20(List<MapPoint> list20) {
        this.list20 = list20;
    }

    public List<MapPoint> getList41() {
        return list41;
    }

    public void setList41(List<MapPoint> list41) {
        this.list41 = list41;
    }

    public List<MapPoint> getList42() {
        return list42;
    }

    public void setList42(List<MapPoint> list42) {
        this.list42 = list42;
    }

    public List<MapPoint> getList43() {
        return list43;
    }

    public void setList43(List<MapPoint> list43) {
        this.list43 = list43;
    }

    public List<MapPoint> getList44() {
        return list44;
    }

    public void setList44(List<MapPoint> list44) {
        this.list44 = list44;
    }
}
