/*
 * Defines the two top-level rule check groups, drug rules and management rules. Each has a
 * snake_case key, a short Chinese name and a longer Chinese description of what it reviews.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum RuleCheckBasicConfigEnum {


    /**
     * The key "drug_rule" is what getByType matches, and the name and description are only labels.
     */
    DRUGBASICCHECK("drug_rule", "药品规则", "针对各类药品适应症、给药频次、给药途径、剂量范围、极量、性别、年龄、重复用药、相互作用等维度进行审查，支持按照机构、科室维护药品规则，支持引用平台通用药品规则"),
    MANAGEMENTBASICCHECK("manage_rule", "管理规则", "针对科室、医生、处方类型的用药总量、用药金额、用药种类、不同处方类型的用药时长进行约束审查");

    private final String type;
    private final String name;
    private final String desc;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    RuleCheckBasicConfigEnum(String type, String name, String desc) {
        this.type = type;
        this.name = name;
        this.desc = desc;
    }

    /**
     * 根据类型的名称，返回类型的枚举实例。
     *
     * @param type 类型名称
     */
    public static RuleCheckBasicConfigEnum getByType(String type) {
        // Null or empty input returns null. Lookup is exact, so "DRUG_RULE" or "drugRule" returns
        // null; only "drug_rule" or "manage_rule" match.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (RuleCheckBasicConfigEnum typeEnum : RuleCheckBasicConfigEnum.values()) {
            if (type.equals(typeEnum.getType())) {
                return typeEnum;
            }
        }
        return null;
    }


}
