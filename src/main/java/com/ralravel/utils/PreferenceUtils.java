package com.ralravel.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;

import java.util.List;

/**
 * 草稿的本地保存：以 JSON 存在默认 SharedPreferences 中
 */
public class PreferenceUtils {

    private static final Gson gson = new Gson();

    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 行程草稿列表转为 JSON
     */
    public static String toJson(List<TripPlan> list) {
        return gson.toJson(list);
    }

    /**
     * JSON 转为行程草稿列表，空串为 null
     */
    public static List<TripPlan> toListObject(String json) {
        return gson.fromJson(json, new TypeToken<List<TripPlan>>() {
        }.getType());
    }

    public static String toJsonObject(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON 转为游记草稿
     */
    public static TripNotes toObject(String json) {
        return gson.fromJson(json, TripNotes.class);
    }

    /**
     * JSON 转为活动草稿
     */
    public static TripActivity toTripActivity(String json) {
        return gson.fromJson(json, TripActivity.class);
    }
}
