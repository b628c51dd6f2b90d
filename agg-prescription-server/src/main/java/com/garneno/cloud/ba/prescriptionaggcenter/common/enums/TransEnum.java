/*
 * Translation categories keyed by a camel-case type string, with lookups from string to constant
 * and from constant back to string.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import org.springframework.util.StringUtils;

public enum TransEnum {
    ALLERGY("allergy","过敏信息"),
    DISEASE("disease","疾病"),
    DEPARTMENT("department","部门"),
    FREQUENCY("frequency","频次"),
    DRUG("drug","药品SKU"),
    ICD("icd","icd版本"),
    iCDDISEASE("icdDisease","icd疾病"),
    PEOPLECLASSIFFICATION("peopleClassification","人群分类"),
    ROUTE("route","给药途径"),
    DRUGSPU("drugSpu","药品SPU")
    ;
    private String type;
    private String desc;
    /**
     * Null or empty input returns null without scanning; otherwise the match is exact and
     * case-sensitive, e.g. "drugSpu" gives DRUGSPU and "DrugSpu" gives null.
     */
    public static TransEnum getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (TransEnum itemType : values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    TransEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * The argument is itself among values(), so this normally returns operationType.type; it
     * returns null for a null argument.
     */
    public static String getType(TransEnum operationType) {
        if (operationType == null) {
            return null;
        }
        for (TransEnum itemType : values()) {
            if (itemType.getType().equals(operationType.type)) {
                return operationType.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Enum constants are singletons, so this changes the type string every caller sees and what
     * both lookups match.
     */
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
