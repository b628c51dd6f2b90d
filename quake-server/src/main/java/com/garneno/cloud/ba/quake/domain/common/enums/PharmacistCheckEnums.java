/*
 * Maps the three check modes, system check, pharmacist check and pass on timeout, to index codes
 * "1" to "3".
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Pharmacist check modes.
 */
public enum PharmacistCheckEnums {

    SYSTEM("1", "系统审方"),
    PHARMACIST("2", "药师审方"),
    OVERTIME("3", "超时通过");

    private final String index;
    private final String name;

    PharmacistCheckEnums(String index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike the other lookups, an unknown index comes back unchanged, so "9" yields "9" and null
     * yields null.
     */
    public static String getNameByIndex(String index) {
        for (PharmacistCheckEnums e : values()) {
            if (e.index.equals(index)) {
                return e.name;
            }
        }
        return index;
    }
}
