/*
 * Names the five management rule kinds. Each type equals its constant name, so valueOf on a type
 * string also finds the entry.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Management rule kinds (their types are the management rule item types of RuleItemType).
 */
public enum ManageRuleType {

    DRUGAMOUNTLIMIT("DRUGAMOUNTLIMIT", "药品金额限制"),
    DRUGQUANTITYLIMIT("DRUGQUANTITYLIMIT", "药品数量限制"),
    DRUGKINDLIMIT("DRUGKINDLIMIT", "药品种类限制"),
    DRUGDURATIONLIMIT("DRUGDURATIONLIMIT", "用药时长限制"),
    DRUGTAKINGADVANCELIMIT("DRUGTAKINGADVANCELIMIT", "提前取药限制");

    /**
     * The type strings are upper-case and must match exactly, since they are the same text as the
     * constant names.
     */
    private final String type;
    private final String name;

    ManageRuleType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
