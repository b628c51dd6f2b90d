package com.garneno.cloud.ba.idic.util;

/**
 * String checks used by the platform dictionary controllers.
 */
public class StrUtils {

    /** True for null, "" and whitespace-only strings. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
