/*
 * Holds a single audit state, passed, stored as "1". No other audit state has an entry here.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Audit state of a code mapping.
 */
public enum MappingExamineStatusEnum {

    PASS("1", "审核通过");

    private final String type;
    private final String name;

    MappingExamineStatusEnum(String type, String name) {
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
