/*
 * Formats time spans and timestamps as short Chinese display strings. The relative-time methods
 * subtract the given moment from a reference time and walk a fixed ladder of thresholds (seconds,
 * minutes, hours, days, weeks) built from the millisecond constants, falling back to a yyyy-MM-dd
 * date once the gap reaches 28 days; they differ only in input unit and in the just-now threshold.
 * MONTH__MULTIPLE uses a long literal because 28 days is 2,419,200,000 ms, past the int maximum.
 * secToTime and unitFormat turn a second count into a zero-padded clock string.
 */
package com.ralravel.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类。
 */
public final class DateRelativeDisplayUtils {

    /**
     * 一秒单位时间
     */
    public static final long SECOND_MULTIPLE = 1 * 1000;
    /**
     * Ten seconds in milliseconds; only the long-millisecond overload uses it, as its just-now
     * threshold.
     */
    public static final long SECOND_TEN_MULTIPLE = 10 * 1000;
    /**
     * 一分钟单位时间
     */
    public static final long MINUTE_MULTIPLE = 1 * 60 * 1000;
    /**
     * 一小时单位时间
     */
    public static final long HOUR__MULTIPLE = 1 * 60 * 60 * 1000;
    /**
     * 一天单位时间
     */
    public static final long DAY__MULTIPLE = 1 * 24 * 60 * 60 * 1000;
    /**
     * 一星期单位
     */
    public static final long WEEK__MULTIPLE = 7 * 24 * 60 * 60 * 1000;
    /**
     * 一个月的单位（28天）
     */
    public static final long MONTH__MULTIPLE = 4L * 7 * 24 * 60 * 60 * 1000;

    /**
     * 私有禁止默认构造
     */
    private DateRelativeDisplayUtils() {
    }

    /**
     * 获取相对当前时间的显示值
     *
     * @param date 日期
     * @return 显示值字符串
     */
    public static String getRelativeNowDisplayText(final Date date) {
        Date now = Calendar.getInstance().getTime();
        return getRelativeDisplayText(date, now);
    }

    /**
     * 获取相对当前时间的显示值
     *
     * @param date 时间戳（秒）
     * @return 显示值字符串
     */
    public static String getRelativeDisplayText1(int date) {
        Date now = Calendar.getInstance().getTime();
        // Multiplying by 1000L keeps the seconds-to-milliseconds step in long arithmetic; in int,
        // any value above 2,147,483 seconds would overflow.
        long mdate = date * 1000L;
        long nt = now.getTime();
        // 计算间隔毫秒数
        long intervalMillisecond = nt - mdate;
        String s;
        // Negative gaps, from timestamps in the future, also fall under the first threshold and
        // read as just now. Example: a 90,000 ms gap passes the 60,000 check, stays under an hour
        // and gives 90,000 / 60,000 = 1 minute.
        if (intervalMillisecond < SECOND_MULTIPLE) {
            s = "刚刚";
        } else if (intervalMillisecond < MINUTE_MULTIPLE) {
            s = intervalMillisecond / SECOND_MULTIPLE + "秒前";

        } else if (intervalMillisecond < HOUR__MULTIPLE) {
            s = intervalMillisecond / MINUTE_MULTIPLE + "分钟前";

        } else if (intervalMillisecond < DAY__MULTIPLE) {
            s = intervalMillisecond / HOUR__MULTIPLE + "小时前";

        } else if (intervalMillisecond < WEEK__MULTIPLE) {
            s = intervalMillisecond / DAY__MULTIPLE + "天前";

        } else if (intervalMillisecond < MONTH__MULTIPLE) {
            // Only gaps of 7 to 27 days reach here, so the week count is 1, 2 or 3.
            s = intervalMillisecond / WEEK__MULTIPLE + "周前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is
            // formatted directly, in the default time zone.
            s = sdf.format(mdate);
        }
        return s;
    }

    /**
     * 获取相对于所给参照时间的显示值
     *
     * @param date         日期
     * @param relativeDate 参照时间
     * @return 时间展示值
     */
    public static String getRelativeDisplayText(final Date date, final Date relativeDate) {

        // Null for either date throws rather than being treated as the current time.
        if (date == null || relativeDate == null) {
            throw new NullPointerException();
        }

        // 计算间隔毫秒数
        long intervalMillisecond = relativeDate.getTime() - date.getTime();
        String s;
        if (intervalMillisecond < SECOND_MULTIPLE) {
            s = "刚刚";
        } else if (intervalMillisecond < MINUTE_MULTIPLE) {
            s = intervalMillisecond / SECOND_MULTIPLE + "秒前";

        } else if (intervalMillisecond < HOUR__MULTIPLE) {
            s = intervalMillisecond / MINUTE_MULTIPLE + "分钟前";

        } else if (intervalMillisecond < DAY__MULTIPLE) {
            s = intervalMillisecond / HOUR__MULTIPLE + "小时前";

        } else if (intervalMillisecond < WEEK__MULTIPLE) {
            s = intervalMillisecond / DAY__MULTIPLE + "天前";

        } else if (intervalMillisecond < MONTH__MULTIPLE) {
            s = intervalMillisecond / WEEK__MULTIPLE + "周前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            s = sdf.format(date);
        }

        return s;
    }

    public static String getRelativeDisplayText1(long date) {
        Date now = Calendar.getInstance().getTime();
        long nt = now.getTime();
        // 计算间隔毫秒数
        long intervalMillisecond = nt - date;
        String s;
        // Gaps under 10 seconds read as just now, so the seconds text starts at 10 here instead of
        // 1.
        if (intervalMillisecond < SECOND_TEN_MULTIPLE) {
            s = "刚刚";
        } else if (intervalMillisecond < MINUTE_MULTIPLE) {
            s = intervalMillisecond / SECOND_MULTIPLE + "秒前";

        } else if (intervalMillisecond < HOUR__MULTIPLE) {
            s = intervalMillisecond / MINUTE_MULTIPLE + "分钟前";

        } else if (intervalMillisecond < DAY__MULTIPLE) {
            s = intervalMillisecond / HOUR__MULTIPLE + "小时前";

        } else if (intervalMillisecond < WEEK__MULTIPLE) {
            s = intervalMillisecond / DAY__MULTIPLE + "天前";

        } else if (intervalMillisecond < MONTH__MULTIPLE) {
            s = intervalMillisecond / WEEK__MULTIPLE + "周前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            s = sdf.format(date);
        }
        return s;
    }


    public static String secToTime(int time) {
        String timeStr;
        int hour;
        int minute;
        int second;
        if (time <= 0) {
            return "00:00";
        } else {
            // Example: 125 gives 2 minutes and 5 seconds, "02:05"; 3725 reaches the hour branch
            // with minute 62, hour 1, minute 2 and second 3725 - 3600 - 120 = 5, giving
            // "01:02:05". From 360,000 seconds the hour would exceed 99, so the result is capped.
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr;
        // Pads only 0 to 9; negative and multi-digit values pass through unchanged.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }


    public static String getToday() {
        // Builds a new formatter per call, so no SimpleDateFormat instance is shared; the date is
        // taken in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }
}
