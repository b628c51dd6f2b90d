/*
 * Gives the outpatient and emergency prescription kinds the numeric values 1 and 2, with display
 * names.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Prescription kinds.
 */
public enum PrescriptionType {

    OUTPATIENT(1, "门诊"),
    EMERGENCY(2, "急诊");

    /**
     * The value is a primitive int, unlike the String codes of most sibling enums.
     */
    private final int value;
    private final String name;

    PrescriptionType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
