package com.garneno.cloud.ba.quake.domain.common.util;

/**
 * String helpers of the prescription and CDSS code.
 */
public class StringUtil {

    /**
     * A claim number: the organ code, a dash and the serial id.
     */
    public static String getDurId(String organCode, String id) {
        return StringUtils.getDurId(organCode, id);
    }

    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The code part of a "code|name" (or "code-name") value, the whole value when it has no separator.
     */
    public static String getSubString(String value) {
        if (value == null) {
            return null;
        }
        int i = separator(value);
        return i < 0 ? value : value.substring(0, i);
    }

    /**
     * The name part of a "code|name" (or "code-name") value, the whole value when it has no separator.
     */
    public static String getName(String value) {
        if (value == null) {
            return null;
        }
        int i = separator(value);
        return i < 0 ? value : value.substring(i + 1);
    }

    private static int separator(String value) {
        int i = value.indexOf('|');
        return i >= 0 ? i : value.indexOf('-');
    }
}
