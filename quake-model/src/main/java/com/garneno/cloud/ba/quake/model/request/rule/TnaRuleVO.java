/*
 * Carries one rule's data, keeping both a display name and a raw code for rule type, warning level
 * and state, with the modification time held as text.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all eleven fields.
 */
@Data
public class TnaRuleVO {


    /**
     * id
     */
    private Long id;

    /**
     * 规则编码
     */
    private String code;

    /**
     * 规则类型
     */
    private String ruleTypeName;

    /**
     * 规则内容
     */
    private String ruleContent;

    /**
     * 预警等级
     */
    private String warningLevelName;

    /**
     * 提示内容
     */
    private String promptContent;

    /**
     * 规则状态
     */
    private String ruleStateName;

    /**
     * 修改时间
     */
    private String lastModifyTime;

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 预警等级
     */
    private String warningLevel;

    /**
     * 规则状态
     */
    private String ruleState;

}
