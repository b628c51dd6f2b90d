/*
 * Names the rule workflow actions (import, submit for review, reject, temporary storage, pass) by
 * camel-case keys with Chinese labels, and resolves a key back to its action.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum CommonRuleOperatEnum {
    IMPORT( "import", "导入"),
    SUBMIT_REVIEW( "submitReview", "提交审核"),
    REJECT( "reject", "驳回"),
    TEMPORARY_STORAGE("temporaryStorage", "暂存"),
    PASS("pass", "审核通过");

    private final String type;
    private final String value;


    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    CommonRuleOperatEnum( String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * 根据类型的名称，返回类型的枚举实例。
     *
     * @param type 类型名称
     */
    public static CommonRuleOperatEnum getByType(String type) {
        // Null or empty keys return null. The input string sits on the left of equals, and
        // matching is case-sensitive, so "submitreview" finds nothing.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (CommonRuleOperatEnum typeEnum : CommonRuleOperatEnum.values()) {
            if (type.equals(typeEnum.getType())) {
                return typeEnum;
            }
        }
        return null;
    }


}
