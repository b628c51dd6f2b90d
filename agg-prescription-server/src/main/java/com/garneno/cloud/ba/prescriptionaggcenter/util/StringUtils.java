/*
 * Thin static wrappers that pass null and blank checks straight to commons-lang3 `StringUtils`, so
 * both give the same results.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

/**
 * 字符串判空工具（语义同 commons-lang3 StringUtils）
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isEmpty(cs);
    }

    public static boolean isBlank(CharSequence cs) {
        // True for null, empty and whitespace-only input.
        return org.apache.commons.lang3.StringUtils.isBlank(cs);
    }

    public static boolean isNotBlank(CharSequence cs) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(cs);
    }
}
