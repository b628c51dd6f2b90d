// Stand-in for the outside com.torrorex utility library: string helpers (handed on to commons-lang3).
package com.torrorex.platform;

import java.util.List;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(String value) {
        return org.apache.commons.lang3.StringUtils.isBlank(value);
    }

    public static boolean isNotBlank(String value) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(value);
    }

    public static String join(List<String> values, String separator) {
        return org.apache.commons.lang3.StringUtils.join(values, separator);
    }
}
