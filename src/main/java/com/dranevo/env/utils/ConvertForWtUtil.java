/*
 * Turns raw numbers and date strings into short Chinese display text: durations in seconds,
 * distances in meters, sizes in bytes, and travel-record dates. Each method is static and
 * independent; whole-number results are truncated, while the one-decimal kilometre and megabyte
 * forms are rounded.
 */
package com.dranevo.env.utils;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ConvertForWtUtil {

    public static String second2NormalString(int second) {
        String resultString = "";

        if (second < 60) {
            resultString = "小于1分钟";
        } else {
            // Whole minutes by truncation. For example, 3725 s gives 62 minutes, which shows as 1
            // hour and 62 - 60 = 2 minutes.
            int minute = second / 60;

            if (minute < 60) {
                resultString = minute + "分钟";
            } else {
                int hour = minute / 60;
                resultString = hour + "小时" + (minute - hour * 60) + "分钟";
            }
        }

        return resultString;
    }

    public static String miles2NormalString(double miles) {
        // The value is treated as meters and truncated for the under-1000 check: 999.9 shows as
        // 999 meters, and 1530 shows as 1.5 kilometres.
        int startmiles = (int) miles;
        String resultString = "";
        DecimalFormat df = new DecimalFormat("#.0");
        if (startmiles < 1000) {
            resultString = startmiles + "米";
        } else {
            resultString = df.format(miles / 1000) + "公里";
        }
        return resultString;
    }

    @SuppressLint("DefaultLocale")
    public static String bytes2NormalString(int size) {
        String ret = "";
        if (size < (1024 * 1024)) {
            // Below 1 MiB the kilobyte count is truncated, so 1500 bytes shows 1K and anything
            // under 1024 shows 0K; 1572864 bytes shows 1.5M.
            ret = String.format("%dK", size / 1024);
        } else {
            ret = String.format("%.1fM", (double) size / (1024 * 1024));
        }

        return ret;
    }

    public static String TravelRecordTime2NormalString(String date) {
        // Drops the first five characters, such as a leading yyyy- prefix; input shorter than five
        // characters throws.
        return date.substring(5, date.length());
    }

    public static String TravelRecordDate2NormalString(String date) {
        SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat dFormat2 = new SimpleDateFormat("yyyy年MM月dd日");
        Date date2 = new Date();
        try {
            // If parsing fails, date2 keeps the current time, so the result is today's date rather
            // than an error.
            date2 = dFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dFormat2.format(date2);
    }
}
