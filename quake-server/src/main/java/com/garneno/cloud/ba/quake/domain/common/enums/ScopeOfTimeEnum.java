package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Time range of the prescriptions a union check looked at.
 */
public enum ScopeOfTimeEnum {

    RANGE24("1", "24小时内"),
    RANGEHIS("2", "历史处方");

    private final String type;
    private final String name;

    ScopeOfTimeEnum(String type, String name) {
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
