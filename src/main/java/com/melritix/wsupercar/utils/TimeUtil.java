/*
 * Formats dates and converts server times through one parse helper that accepts digit-only
 * timestamps or text in a given pattern. All formatting uses Locale.CHINA and creates a new
 * SimpleDateFormat on each call.
 */
package com.melritix.wsupercar.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类。服务器的时间可以是秒或毫秒的时间戳，也可以是 "yyyy-MM-dd HH:mm:ss" 这样的文字。
 */
public class TimeUtil {

    /**
     * 按格式输出时间，例如 (date, "HH:mm") 为 "10:30"
     */
    public static String getTime(Date date, String pattern) {
        // A new formatter on each call means no SimpleDateFormat is shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间转为月日，例如 "05月01日"
     */
    public static String getMonthDayStr(long millis) {
        return getTime(new Date(millis), "MM月dd日");
    }

    /**
     * 服务器时间转为 "yyyy-MM-dd HH:mm"，无法识别时原样返回
     */
    public static String getDateTimeStr(String time) {
        Date date = parse(time, "yyyy-MM-dd HH:mm:ss");
        return date == null ? Utils.isEmpty(time) : getTime(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 服务器时间按格式输出，例如 ("1619827200", "yyyy-MM-dd") 为 "2021-05-01"，无法识别时原样返回
     */
    public static String stringToDate(String time, String pattern) {
        Date date = parse(time, pattern);
        return date == null ? Utils.isEmpty(time) : getTime(date, pattern);
    }

    /**
     * 两个时间相隔的天数，按日期算不按小时算，例如 1日23:00 到 2日01:00 为 1；end 在前时为负数
     */
    public static int daysBetween(Date start, Date end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Formatting and then parsing again drops the time of day, leaving local midnight of each
        // date.
        long startDay = sdf.parse(sdf.format(start)).getTime();
        long endDay = sdf.parse(sdf.format(end)).getTime();
        // Rounding absorbs days of 23 or 25 hours around daylight-saving changes.
        return (int) Math.round((endDay - startDay) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * 全是数字时当作时间戳（10位及以下为秒，否则为毫秒），否则按格式解析开头部分
     */
    private static Date parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // Example: "1700" has 4 digits, so it counts as seconds and becomes 1700000 ms; a 13-digit
        // value is used as milliseconds as it stands.
        if (time.matches("[0-9]+")) {
            long value = Long.parseLong(time);
            return new Date(time.length() <= 10 ? value * 1000 : value);
        }
        try {
            // parse reads from the start of the text and ignores anything after the pattern, so
            // extra trailing characters still parse.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
