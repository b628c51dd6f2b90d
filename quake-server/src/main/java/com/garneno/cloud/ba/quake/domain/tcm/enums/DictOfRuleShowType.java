/*
 * Pairs each rule display kind with an integer type and a label. Types 1, 2 and 3 cover category,
 * small-category and prescription rules.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

/**
 * 规则展示类型
 */
public enum DictOfRuleShowType {
    /**
     * 大分类规则
     */
    BIG_CATEGORY_RULE(1, "大类规则"),
    /**
     * 小分类规则
     */
    SMALL_CATEGORY_RULE(2, "小类规则"),
    /**
     * 处方规则
     */
    P_RULE(3, "处方规则");

    public Integer type;
    public String label;

    DictOfRuleShowType(Integer type, String label) {
        this.type = type;
        this.label = label;
    }
}
