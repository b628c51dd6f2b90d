// Stand-in for the outside com.imedcloud common library: date formatting helpers.
package com.imedcloud.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static String parseTime(Date date) {
        return date == null ? null : new SimpleDateFormat(DEFAULT_PATTERN).format(date);
    }

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
