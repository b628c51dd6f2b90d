/*
 * Links each rule-log operation code to the rule status it produces. It resolves both directions,
 * falling back to NULL.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

/**
 * 日志操作类型枚举
 */
public enum LogOperatorTypeEnum {

    NULL(null, "", null),
    OPERATE_AUDIT(1, "审核通过", 4),
    OPERATE_REJECT(2, "驳回", 5),
    OPERATE_SUBMIT(3, "提交审核", 3);

    public final Integer code;
    public final String desc;
    public final Integer ruleStatus;

    LogOperatorTypeEnum(Integer code, String desc, Integer ruleStatus) {
        this.code = code;
        this.desc = desc;
        this.ruleStatus = ruleStatus;
    }

    public static LogOperatorTypeEnum getByOperatorType(Integer operatorType) {
        for (LogOperatorTypeEnum value : values()) {
            // Skipping NULL first avoids calling equals on its null code. An unknown or null
            // operatorType returns NULL.
            if (value != NULL
                    && value.code.equals(operatorType)) {
                return value;
            }
        }
        return NULL;
    }

    /**
     * Maps a status back to an operation code: 4 gives 1, 5 gives 2, and 3 gives 3. Any other
     * status returns NULL's code, which is null.
     */
    public static Integer getByRuleStatus(Integer ruleStatus){
        for (LogOperatorTypeEnum value : values()) {
            if (value != NULL
                    && value.ruleStatus.equals(ruleStatus)) {
                return value.code;
            }
        }
        return NULL.code;
    }
}
