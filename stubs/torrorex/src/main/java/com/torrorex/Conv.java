// Stand-in for the outside com.torrorex utility library: value conversion with a default for null, blank or
// unconvertible values.
package com.torrorex;

public final class Conv {

    private Conv() {
    }

    public static String asString(Object value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.toString();
        return text.trim().isEmpty() ? defaultValue : text;
    }

    public static Integer asInteger(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String text = asString(value, null);
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
