/*
 * StrToDate is the single parsing point for the fixed pattern. dateToStamp calls it after a blank
 * check, and a malformed string surfaces as IllegalArgumentException instead of the checked
 * ParseException.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 处方时间（yyyy-MM-dd HH:mm:ss）的解析、加天数与转时间戳
 */
public final class DateUtils {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static Date StrToDate(String str) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // parse needs only a leading match and ignores trailing text.
            return new SimpleDateFormat(DATE_TIME_PATTERN).parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式错误，应为" + DATE_TIME_PATTERN + "：" + str, e);
        }
    }

    public static String addDayToDate(int days, Date date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH carries into month and year, so one day after the last day of a
        // month is the 1st of the next. Negative days move back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /**
     * 时间字符串转毫秒时间戳；为空时返回 null
     */
    public static Long dateToStamp(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        return StrToDate(str).getTime();
    }
}
