package com.garneno.cloud.ba.quake.domain.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the prescription records.
 */
public class DateUtils {

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * The current time in milliseconds, as text.
     */
    public static String getCurrentTimeSSSS() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static Date string2Date(String text) {
        return DateUtil.strToDate(text);
    }

    /**
     * The time the given number of hours before the time given as text, in the same pattern.
     */
    public static String getDate(int hours, String time, String pattern) {
        Date date = DateUtil.strToDate(time, pattern);
        if (date == null) {
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /**
     * Age in whole years on the given day (today when null) of someone born on the birthday.
     */
    public static String getAge(String birthday, Date on) {
        Date birth = DateUtil.strToDate(birthday);
        if (birth == null) {
            return null;
        }
        return String.valueOf(DateUtil.yearOffset(birth, on == null ? new Date() : on));
    }
}
