// Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult (Baidu map SDK): the address and
// nearby places of a point: the address and its parts are the nearest place's, the places nearest
// first.
package com.baidu.mapapi.search.geocode;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.Searcher;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    private final LatLng mLocation;
    private final List<JSONObject> mNear;

    ReverseGeoCodeResult(LatLng location, List<JSONObject> near) {
        mLocation = location;
        mNear = near;
        error = near.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getAddress() {
        return mNear.isEmpty() ? null : mNear.get(0).getString("address");
    }

    public AddressComponent getAddressDetail() {
        if (mNear.isEmpty()) return null;
        AddressComponent parts = new AddressComponent();
        parts.province = mNear.get(0).getString("province");
        parts.city = mNear.get(0).getString("city");
        parts.district = mNear.get(0).getString("district");
        parts.street = mNear.get(0).getString("street");
        // streetNumber is never set here, so it stays null, unlike Baidu's SDK, which fills it
        // from the reverse-geocode answer.
        return parts;
    }

    public List<PoiInfo> getPoiList() {
        if (mNear.isEmpty()) return null;
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        for (JSONObject place : mNear) pois.add(Searcher.poi(place));
        return pois;
    }
}
