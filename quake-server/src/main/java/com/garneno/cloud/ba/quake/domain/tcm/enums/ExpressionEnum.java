/*
 * Binds an expression variable name to its description. Its single constant names the taboo herbs
 * variable "taboos".
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

/**
 * 表达式校验规则相关枚举
 */
public enum ExpressionEnum {
    /**
     * 禁忌中药变量名
     */
    JING_JI_ZHONG_YAO("taboos", "禁忌中药");
    public String varName;
    public String desc;

    ExpressionEnum(String varName, String desc) {
        this.varName = varName;
        this.desc = desc;
    }

}
