/*
 * Codes twelve drug attributes as the strings "1" to "12", each with a Chinese label. Rules use
 * these codes, and the static methods convert between code and constant.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum DrugAttrEnum {
    ESSENTIALDRUGS("1", "基药"),
    ANTIBACTERIALS("2", "抗菌用药"),
    INJECTABLEDRUGS("3", "注射药"),
    ANAESTHETICS("4", "麻醉药"),
    FIRSTCLASSPSYCHOTROPICSUBSTANCES("5", "一精药品"),
    SECDCLASSPSYCHOTROPICSUBSTANCES("6", "二精药品"),
    EXPENSIVEDRUGS("7", "贵重药"),
    TOXICDRUGS("8", "毒性药"),
    BIOLOGICALAGENT("9", "生物制剂"),
    POISONABLECHEMICALS("10", "易制毒药品"),
    MEDICALINSURANCEDRUGS("11", "医保特药"),
    MONITORINGDRUGS("12", "监控药品"),
    ;

    private String type;
    private String desc;


    /**
     **类型转枚举类
     */
    public static DrugAttrEnum drugAttrEnum(String type) {
        // Null or empty input returns null. Codes are compared as whole strings, so "10" finds
        // POISONABLECHEMICALS rather than ESSENTIALDRUGS, and "01" finds nothing.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (DrugAttrEnum itemType : DrugAttrEnum.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    DrugAttrEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Gives back the argument's own code for any non-null constant. For example, MONITORINGDRUGS
     * yields "12".
     */
    public static String getRuleType(DrugAttrEnum ceType) {
        if (ceType == null) {
            return null;
        }
        for (DrugAttrEnum itemType : DrugAttrEnum.values()) {
            if (itemType.getType().equals(ceType.type)) {
                return ceType.getType();
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
