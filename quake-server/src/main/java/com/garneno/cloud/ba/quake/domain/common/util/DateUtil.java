package com.garneno.cloud.ba.quake.domain.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers of the rule checks (ages, day counts, parsing).
 */
public class DateUtil {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String dateToString(Date date) {
        return date == null ? null : new SimpleDateFormat(DEFAULT_FORMAT).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null when the text is neither.
     */
    public static Date strToDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        Date date = strToDate(text, DEFAULT_FORMAT);
        return date != null ? date : strToDate(text, "yyyy-MM-dd");
    }

    /**
     * Parses the text with the pattern; null for blank or unparsable text.
     */
    public static Date strToDate(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date parsed with the pattern, plus the given number of days.
     */
    public static Date addDate(String text, int days, String pattern) throws ParseException {
        Date date = new SimpleDateFormat(pattern).parse(text);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Whole days from begin to end (negative when end is earlier).
     */
    public static Integer dayOffse(Date begin, Date end) {
        TimeZone zone = TimeZone.getDefault();
        long diff = (end.getTime() + zone.getOffset(end.getTime())) - (begin.getTime() + zone.getOffset(begin.getTime()));
        return (int) TimeUnit.MILLISECONDS.toDays(diff);
    }

    /**
     * Calendar days from begin to end, the time of day left out.
     */
    public static Integer dayOffseNoTime(Date begin, Date end) {
        return dayOffse(startOfDay(begin), startOfDay(end));
    }

    /**
     * Whole months from begin to end.
     */
    public static Integer monthOffset(Date begin, Date end) {
        Calendar b = Calendar.getInstance();
        b.setTime(begin);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        int months = (e.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        if (e.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    /**
     * Whole years from begin to end (an age in years).
     */
    public static Integer yearOffset(Date begin, Date end) {
        return monthOffset(begin, end) / 12;
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
