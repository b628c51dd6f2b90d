/*
 * Maps prescription sources to codes "1" to "3" and offers lookups by code and by display text.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Where a prescription comes from.
 */
public enum PrescriptionSource {

    HIS("1", "HIS"),
    INTERNET("2", "互联网医院"),
    PHARMACY("3", "药店");

    private final String source;
    private final String desc;

    PrescriptionSource(String source, String desc) {
        this.source = source;
        this.desc = desc;
    }

    public String getSource() {
        return source;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns null when no source code matches, and a null argument also gives null.
     */
    public static PrescriptionSource getInstance(String source) {
        for (PrescriptionSource e : values()) {
            if (e.source.equals(source)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Needs the exact display text, such as "HIS" or "药店". Any other text, null included, gives
     * null.
     */
    public static PrescriptionSource getInstanceByDesc(String desc) {
        for (PrescriptionSource e : values()) {
            if (e.desc.equals(desc)) {
                return e;
            }
        }
        return null;
    }
}
