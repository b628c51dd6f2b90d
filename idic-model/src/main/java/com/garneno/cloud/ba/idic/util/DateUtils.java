package com.garneno.cloud.ba.idic.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for the CDSS word DTOs.
 */
public class DateUtils {

    /** "yyyy-MM-dd HH:mm:ss"; null for a null date. */
    public static String dataToString(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** Same format as dataToString. */
    public static String dateToString(Date date) {
        return dataToString(date);
    }
}
