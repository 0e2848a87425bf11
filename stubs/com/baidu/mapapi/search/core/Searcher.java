// Part of the Baidu search stand-ins (com.baidu.mapapi.search.*): hands a search's answer to its
// listener on the main thread, as the SDK does once Baidu's server has replied, and reads the places
// the searches answer from: the "places" of the server stand-in's seed (standin.StandInServer), each
// with name, province, city, district, street, address, lat and lng.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

public final class Searcher {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void answer(Runnable deliver) {
        HANDLER.post(deliver);
    }

    public static List<JSONObject> places() {
        return StandInServer.records("places").toJavaList(JSONObject.class);
    }

    /** The places whose name holds the keyword; with a city given, only those in it (onlyInCity) or those in it first. */
    public static List<JSONObject> named(String keyword, String city, boolean onlyInCity) {
        List<JSONObject> found = new ArrayList<JSONObject>(), elsewhere = new ArrayList<JSONObject>();
        for (JSONObject place : places()) {
            if (keyword == null || keyword.isEmpty() || !place.getString("name").contains(keyword)) continue;
            (city == null || city.isEmpty() || place.getString("city").contains(city.replace("市", "")) ? found : elsewhere).add(place);
        }
        if (!onlyInCity) found.addAll(elsewhere);
        return found;
    }

    public static LatLng location(JSONObject place) {
        return new LatLng(place.getDoubleValue("lat"), place.getDoubleValue("lng"));
    }

    public static PoiInfo poi(JSONObject place) {
        PoiInfo poi = new PoiInfo();
        poi.name = place.getString("name");
        poi.address = place.getString("address");
        poi.city = place.getString("city");
        poi.location = location(place);
        return poi;
    }
}
