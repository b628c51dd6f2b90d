/*
 * Lists seven condition categories whose type string equals the constant's own name, plus a
 * Chinese label. getByType turns that string back into a constant, and getRuleType goes the other
 * way.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum CeType {
    Indication("Indication", "适应症"),
    Age("Age", "年龄"),
    HumanClassify("HumanClassify", "人群分类"),
    Weight("Weight", "体重"),
    WeightSize("WeightSize", "体重大小"),
    Route("Route", "给药途径"),
    InspectionResult("InspectionResult", "检验结果");

    private String type;
    private String desc;

    /**
     **
     *类型转枚举类
     */
    public static CeType getByType(String type) {
        // Matching is exact and case-sensitive: "Age" returns Age, but "age" or "" returns null.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (CeType itemType : CeType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    CeType(String type,String desc){
        this.type=type;
        this.desc=desc;
    }

    /**
     * The scan reaches the argument itself at the latest, so a non-null constant yields its own
     * type string and null yields null.
     */
    public static String getRuleType(CeType ceType) {
        if (ceType == null) {
            return null;
        }
        for (CeType itemType : CeType.values()) {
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
