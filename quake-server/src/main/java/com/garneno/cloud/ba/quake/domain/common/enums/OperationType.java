/*
 * Maps the four union-check log operations, add, modify, enable and stop, to stored codes "1" to
 * "4".
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Operations recorded in the union-check log.
 */
public enum OperationType {

    ADD("1", "新增"),
    MODIFY("2", "修改"),
    ON("3", "启用"),
    STOP("4", "停用");

    private final String type;
    private final String name;

    OperationType(String type, String name) {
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
