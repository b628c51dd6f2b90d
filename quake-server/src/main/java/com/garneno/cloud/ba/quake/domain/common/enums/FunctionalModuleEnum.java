/*
 * Gives each functional module of the operation log a stored type code and a display label.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Functional module an operation log entry belongs to.
 */
public enum FunctionalModuleEnum {

    /**
     * Codes do not follow declaration order, since the config entries run from "15" down to "12".
     * Look entries up by type, not by position.
     */
    COMMON_RULE_MODIFY("10", "通用规则修改"),
    ENGINE_RULE_MODIFY("11", "引擎规则修改"),
    COMMON_RULE_CONFIG_SAVE("15", "智能审方配置新增"),
    COMMON_RULE_CONFIG_UPDATE("14", "智能审方配置修改"),
    COMMON_RULE_DURG_CONFIG_SAVE("13", "药师审方配置新增"),
    COMMON_RULE_DURG_CONFIG_UPDATE("12", "药师审方配置修改");

    private final String type;
    private final String value;

    FunctionalModuleEnum(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
