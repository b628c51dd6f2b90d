/*
 * Holds the one diagnosis rule entry kind, stored as type "1" with the display name ICD.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Kind of a diagnosis rule entry.
 */
public enum IcdTypeEnum {

    ICD("1", "ICD");

    private final String type;
    private final String name;

    IcdTypeEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
