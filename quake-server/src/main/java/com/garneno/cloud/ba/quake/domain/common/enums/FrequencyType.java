/*
 * Names the two dosage rule kinds with their stored type codes: "1" for a single dose and "2" for
 * a daily amount.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Dosage rule kinds: per dose or per day.
 */
public enum FrequencyType {

    ONCE("1", "单次"),
    DAILY("2", "每日");

    private final String type;
    private final String name;

    FrequencyType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives the same result as frequencyType.getType(). A null argument throws
     * NullPointerException.
     */
    public static String getFrequencyTyp(FrequencyType frequencyType) {
        return frequencyType.type;
    }
}
