/*
 * Names the nine groups of check items used for rule-check tips. Each key equals its constant name
 * and carries a Chinese label, and getByType resolves a key to its constant.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum RuleCheckTipsTypeEnum {
    DRUGCHECK("DRUGCHECK", "药品规则审查维度"),
    CPDORWDCHECK("CPDORWDCHECK", "中成药，西药审查维度"),
    CHINESEDRUGCHECK("CHINESEDRUGCHECK", "中药审查项"),
    MANAGEMENTCHECK("MANAGEMENTCHECK", "管理审查项"),
    UNION("UNION", "联合审方"),
    UNIONRANGE("UNIONRANGE", "联合审方审查范围项"),
    UNION24RANGE("UNION24RANGE", "24小时内处方"),
    UNIONUNFINISHRANGE("UNIONUNFINISHRANGE", "历史用药疗程"),
    /**
     * The trailing comma before the semicolon is legal Java and adds no constant.
     */
    UNIONCHECK("UNIONCHECK", "联合审方审查项"),;

    private final String type;
    private final String name;


    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    RuleCheckTipsTypeEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 根据类型的名称，返回类型的枚举实例。
     *
     * @param type 类型名称
     */
    public static RuleCheckTipsTypeEnum getByType(String type) {
        // Null or empty keys return null. The input is compared case-sensitively against each key,
        // so "union" returns null while "UNION" returns UNION.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (RuleCheckTipsTypeEnum typeEnum : RuleCheckTipsTypeEnum.values()) {
            if (type.equals(typeEnum.getType())) {
                return typeEnum;
            }
        }
        return null;
    }


}
