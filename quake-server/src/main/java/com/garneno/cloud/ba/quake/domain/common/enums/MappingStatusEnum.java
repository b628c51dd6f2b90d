/*
 * Holds a single code-mapping state, mapped, stored as "1". No unmapped entry exists.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * State of a code mapping.
 */
public enum MappingStatusEnum {

    SORT("1", "已配码");

    private final String type;
    private final String name;

    MappingStatusEnum(String type, String name) {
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
