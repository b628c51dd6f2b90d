/*
 * Query parameters for loading rule data. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.load.dto;

import java.util.List;

import lombok.Data;

/**
 * 查询条件
 *
 */
@Data
public class RuleDataQueryDto {
    /**
     * drugCscCode
     */
    private String drugCscCode;

    /**
     * Undocumented, and stays null unless set.
     */
    private String ruleFromType;
    /**
     * 是否加载药品扩展信息
     */
    private boolean loadExtendInfo;

    /**
     * 规则类型
     */
    private List<String> ruleTypes;
    /**
     * 强制重跑
     */
    private boolean forceRun;
}
