package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Which prescription data a CDSS match is made against.
 */
public enum MacthCdssDataType {

    PRESENT("1", "当前处方"),
    HISTORY("2", "历史处方");

    private final String type;
    private final String name;

    MacthCdssDataType(String type, String name) {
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
