/*
 * Ranks rule sources from common rules at 1 up to management rules at 4.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Precedence of rule sources: a higher value wins.
 */
public enum OrderEnum {

    COMMONORDER(1, "通用规则"),
    CUSTMERORDER(2, "自定义规则"),
    DEPTORDER(3, "科室规则"),
    MANAGEORDER(4, "管理规则");

    /**
     * Ordinals rise in the same order, but type is the value that carries the rank.
     */
    private final Integer type;
    private final String name;

    OrderEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
