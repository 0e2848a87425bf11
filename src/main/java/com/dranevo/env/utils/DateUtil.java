/*
 * Collects static helpers that convert between date strings, Date, Timestamp and Unix-second
 * values, and build relative or calendar-based labels. Parsing goes through convertStrToDate,
 * which returns null for a bad string, and formatting goes through getDateString, which returns
 * null for a null date. Most other helpers are thin wrappers that fix a pattern. Each call builds
 * its own SimpleDateFormat, except formatDate, which also stores its formatter in the public field
 * df. Calendar and the formatters use the default time zone.
 */
package com.dranevo.env.utils;

import android.annotation.SuppressLint;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
    /**
     * Replaced on each formatDate call, so it holds the formatter from the most recent one.
     */
    public static SimpleDateFormat df;

    private static String FILE_NAME = "yyyyMMddHHmmss";
    private static String SHORT_FILENAME = "yyyyMMddHHmm";
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public static Date date = new Date();

    private static String ANAME="yyyy-MM-dd HH:mm:ss";

    /**
     * The input must already match pa, because it is parsed and then reformatted with the same
     * pattern; this normalises it, so for example a one-digit month gains a leading zero.
     */
    public static String formatDate(String date, String pa) {
        df = new SimpleDateFormat(pa);
        return df.format(convertStrToDate(date, pa));
    }

    public static String formatDate(Date date, String pa) {
        df = new SimpleDateFormat(pa);
        return df.format(date);
    }

    public static String getDateToString() {
        Calendar c = Calendar.getInstance();
        return getDateString(c.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Compact 14-digit form built from FILE_NAME, running from year down to seconds with no
     * separators.
     */
    public static String getTime() {
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        return getDateString(d, FILE_NAME);
    }

    //时间戳(s)转时间字符串

    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // s is a count of seconds since the epoch, so it is scaled to milliseconds, and "90"
        // becomes 90000 ms. A non-numeric string throws NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间转时间戳 (s)
     */
    public static long dateToStampLong(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = simpleDateFormat.parse(s);
        // Integer division drops the milliseconds; the seconds are zero anyway, because the
        // pattern stops at minutes.
        return date.getTime() / 1000;
    }

    public static Date convertStrToDate(String s) {
        return convertStrToDate(s, "yyyy-MM-dd");
    }

    public static Date convertStrToTime(String s) {
        return convertStrToDate(s, "HH:mm:ss");
    }

    public static Date getDateByStr(String s) {
        return convertStrToDate(s, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns null instead of throwing when s does not match pattern, so every caller has to be
     * ready for a null Date.
     */
    public static Date convertStrToDate(String s, String pattern) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            date = sdf.parse(s);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return date;
    }

    /**
     * Null in, null out; convertDateToTimestamp does the same conversion without this check and
     * needs a non-null date.
     */
    public static Timestamp convertStrToTimestamp(Date d) {
        if (d == null) {
            return null;
        }
        return new Timestamp(d.getTime());
    }

    public static String getDateString() {
        Calendar c = Calendar.getInstance();
        return getDateString(c.getTime(), "yyyy-MM-dd");
    }

    public static String getDateString(Date d) {
        return getDateString(d, "yyyy-MM-dd");
    }

    public static String getGeneralDateString(Date d) {
        return getDateString(d, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateString(Date d, String pattern) {
        if (d == null) {
            return null;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(d);
        }
    }

    public static Timestamp convertDateToTimestamp(Date d) {
        return new Timestamp(d.getTime());
    }

    /**
     * Returns null for a null argument or for any object that is not a date type.
     */
    public static final String toDateString(Object date) {
        String theDate = null;
        SimpleDateFormat sdf;
        if (date != null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (date instanceof Date) {
                theDate = sdf.format((Date) date);
            } else if (date instanceof java.sql.Date) {
                Date d = new Date(((java.sql.Date) date).getTime());
                theDate = sdf.format(d);
            } else if (date instanceof java.sql.Timestamp) {
                Date d = new Date(((java.sql.Timestamp) date).getTime());
                theDate = sdf.format(d);
            }
        }
        return theDate;
    }

    /**
     * def covers both a null argument and a non-date object, since either one leaves theValue
     * null.
     */
    public static final String toDateString(Object date, String def) {
        String theValue = null;
        if (date != null) {
            theValue = toDateString(date);
        }
        if (theValue == null) {
            theValue = def;
        }
        return theValue;
    }

    /**
     * num may be negative to go back in time. Calendar carries over month and year ends, so the
     * last day of a month plus 1 is the first day of the next month.
     */
    public static Date getNextDay(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, num);
        return calendar.getTime();
    }

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurMonth() {
        // Calendar.MONTH counts from 0, hence the +1 to get 1–12.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static List<HashMap<String, String>> getYears() {
        List<HashMap<String, String>> _list = new ArrayList<HashMap<String, String>>();
        int year = DateUtil.getCurYear();
        // Builds ten entries, from the current year down to nine years back, newest first. Each
        // map has a single key, the year number, mapped to its label with the year suffix.
        for (int i = 0; i < 10; i++) {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put(String.valueOf(year), year + "年");
            year--;
            _list.add(hm);
        }
        return _list;
    }

    public static List<String> getYearList() {
        List<String> _list = new ArrayList<String>();
        int year = DateUtil.getCurYear();
        for (int i = 0; i < 10; i++) {
            _list.add(year + "年");
            year--;
        }
        return _list;
    }

    /**
     * Expects at least eight characters in yyyyMMdd order and only inserts dashes, with no
     * validation; shorter input throws.
     */
    public static String formatJYDate(String date) {
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    /**
     * Same idea for HHmmss: "123456" becomes "12:34:56".
     */
    public static String formatJYTime(String time) {
        return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
    }

    /**
     * Returns an empty string for null or empty input. For a future time, or an age of three days
     * or more, it returns the input unchanged; otherwise it gives a count in the largest unit that
     * fits.
     */
    public static String getPDateString(String time) {
        String t = "";
        if (!StringUtil.removeNull(time).equals("")) {
            Date d = DateUtil.convertStrToDate(time, ANAME);
            long a = System.currentTimeMillis();
            long b = d.getTime();
            // Both values are cut to whole seconds before subtracting. For example, num = 7200
            // fails the first two ranges and gives 7200 / 3600 = 2 hours ago, while num = 259200
            // (three days) matches no range and keeps the original text.
            long num = (a / 1000) - (b / 1000);
            t = time;
            if (num >= 0 && num < 60) {
                t = num + "秒前";
            }
            if (num >= 60 && num < 3600) {
                t = (num / 60) + "分钟前";
            }
            if (num >= 3600 && num < 86400) {
                t = (num / 3600) + "小时前";
            }
            if (num >= 86400 && num < 86400 * 3) {
                t = (num / 86400) + "天前";
            }
        }
        return t;
    }

    public static String getCurrentMonthFirstDay(String cTime, int month) {
        Calendar c = Calendar.getInstance();
        if (!StringUtil.removeNull(cTime).equals("")) {
            c.setTime(DateUtil.getDateByStr(cTime));
        }
        // The month shift comes first, and a negative month goes back. An empty cTime means the
        // month is counted from now.
        c.add(Calendar.MONTH, month);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return getGeneralDateString(c.getTime());
    }

    public static String getCurrentMonthLastDay(String cTime, int month) {
        Calendar ca = Calendar.getInstance();
        if (!StringUtil.removeNull(cTime).equals("")) {
            ca.setTime(DateUtil.getDateByStr(cTime));
        }
        ca.add(Calendar.MONTH, month);
        // The maximum is taken after the shift, so it belongs to the target month. Adding a month
        // to a 31st first clamps to that month's last day, and this line keeps it there.
        ca.set(Calendar.DATE, ca.getActualMaximum(Calendar.DATE));
        ca.set(Calendar.HOUR_OF_DAY, 23);
        ca.set(Calendar.MINUTE, 59);
        ca.set(Calendar.SECOND, 59);
        return getGeneralDateString(ca.getTime());
    }

    /**
     * 按偏移量获取月份 sdate: yyyy-MM
     * step: 偏移量
     */
    public static String getMonth(String sdate, int step) {
        Calendar cal = Calendar.getInstance();
        // sdate must be in yyyy-MM form. A step of -1 from January gives December of the previous
        // year.
        cal.setTime(convertStrToDate(sdate, "yyyy-MM"));
        cal.add(Calendar.MONTH, step);
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM");
        String lastMonth = dft.format(cal.getTime());
        return lastMonth;
    }

    //时间戳(s)转时间字符串

    public static String stampToDate2(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the same seconds-to-milliseconds scaling as stampToDate, but shows only the
        // calendar day.
        long lt = new Long(s);
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }
    //时间戳(s)转时间字符串

    public static String stampToDate3(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampToDate(int d, String pa) {
        // d is widened to long before multiplying, because int seconds times 1000 would overflow
        // past 2147483 s, about 24.8 days.
        long lt = new Long(d);
        Date date = new Date(lt * 1000);
        SimpleDateFormat f = new SimpleDateFormat(pa);
        return f.format(date);
    }
}
