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
     * The code of a "name(code)" value (the template's dropdown cells), the whole value when it has no brackets.
     */
    public static String getSubString(String value) {
        if (value == null) {
            return null;
        }
        int i = value.lastIndexOf('(');
        return i < 0 || !value.endsWith(")") ? value : value.substring(i + 1, value.length() - 1);
    }

    /**
     * The name of a "name(code)" value, the whole value when it has no brackets.
     */
    public static String getName(String value) {
        if (value == null) {
            return null;
        }
        int i = value.lastIndexOf('(');
        return i < 0 || !value.endsWith(")") ? value : value.substring(0, i);
    }
}
