package com.garneno.cloud.ba.quake.domain.common.util;

/**
 * String helpers of the audit code.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return str != null && !str.trim().isEmpty();
    }

    /**
     * A claim number: the organ code, a dash and the serial id.
     */
    public static String getDurId(String organCode, String id) {
        return organCode + "-" + id;
    }
}
