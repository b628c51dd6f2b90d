/*
 * Static helpers that convert between Date and pattern strings, shift a date by days or months,
 * and measure the gap between two date strings. Every formatting and parsing call builds a new
 * SimpleDateFormat, which uses the default time zone. compareDate works out each input's pattern
 * from its length.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 处方中心日期工具
 */
public class DateUtils {

    /**
     * The full date-time pattern. It is also the fallback in parse for any input that is not 8 or
     * 10 characters long.
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String addDayToDate(int days, Date date, String fmt) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative value moves backwards. Calendar carries the change across month and year
        // ends, so adding one day to the last day of a month gives the 1st of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return date2String(calendar.getTime(), fmt);
    }

    public static String addMothToDate(int months, Date date, String fmt) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar clamps the day of the month. For example, day 31 plus one month into a 30-day
        // month gives day 30.
        calendar.add(Calendar.MONTH, months);
        return date2String(calendar.getTime(), fmt);
    }

    /**
     * Days from a to b (b - a), both read with the pattern given by their length
     * (yyyyMMdd, yyyy-MM-dd or yyyy-MM-dd HH:mm:ss); type 1 counts months instead of days.
     */
    public static int compareDate(String a, String b, int type) throws ParseException {
        Date first = parse(a);
        Date second = parse(b);
        if (type == 1) {
            Calendar c1 = Calendar.getInstance();
            c1.setTime(first);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(second);
            // Counts only from the year and month fields and ignores the days. The 31st of one
            // month to the 1st of the next counts as 1.
            return (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
        }
        // Divides the millisecond gap by one day and truncates toward zero. Two midnights 48 hours
        // apart give 2, and a 47-hour gap gives 1. When b is earlier than a, the result is
        // negative.
        return (int) ((second.getTime() - first.getTime()) / (24L * 3600 * 1000));
    }

    private static Date parse(String s) throws ParseException {
        // An 8-character input is read as yyyyMMdd and a 10-character one as yyyy-MM-dd. Anything
        // else is read with DEFAULT_FORMAT, so a 19-character date-time fits.
        String fmt = s.length() == 8 ? "yyyyMMdd" : s.length() == 10 ? "yyyy-MM-dd" : DEFAULT_FORMAT;
        return new SimpleDateFormat(fmt).parse(s);
    }

    public static String date2String(Date date, String fmt) {
        // A new formatter is built on every call because SimpleDateFormat keeps mutable state.
        return new SimpleDateFormat(fmt).format(date);
    }

    public static String date2String(Date date) {
        return date2String(date, DEFAULT_FORMAT);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Today truncated to the pattern, e.g. "yyyy-MM-dd" gives today 00:00:00.
     */
    public static Date getCurrentDate(String fmt) {
        // The round trip through text drops any field the pattern lacks. With DEFAULT_FORMAT, only
        // the milliseconds are lost.
        return string2Date(getCurrentTime(fmt), fmt);
    }

    public static String getCurrentTime(String fmt) {
        return date2String(new Date(), fmt);
    }

    /**
     * Parses with the pattern; null when the text does not match.
     */
    public static Date string2Date(String date, String fmt) {
        // The default formatter is lenient and reads only a matching prefix. Trailing text is
        // ignored, and an out-of-range field such as month 13 rolls over instead of failing.
        try {
            return new SimpleDateFormat(fmt).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
