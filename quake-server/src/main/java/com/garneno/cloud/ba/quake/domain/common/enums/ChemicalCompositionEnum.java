/*
 * Tells apart a single composition ("1") from a composition category ("2"). The two static methods
 * convert between the code string and the constant, and each constant carries a Chinese label.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum ChemicalCompositionEnum {
    COMPOSITION("1", "成分"),
    COMPOSITION_TYPE("2", "成分类别");

    private String type;
    private String desc;


    public static ChemicalCompositionEnum getChemicalCompositionEnumByType(String type) {
        // Null or empty codes return null, and so do codes outside "1" and "2", such as "3".
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (ChemicalCompositionEnum itemType : ChemicalCompositionEnum.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    ChemicalCompositionEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * For any non-null constant the scan finds the argument itself, so this returns its code, for
     * example "2" for COMPOSITION_TYPE.
     */
    public static String getRuleType(ChemicalCompositionEnum ceType) {
        if (ceType == null) {
            return null;
        }
        for (ChemicalCompositionEnum itemType : ChemicalCompositionEnum.values()) {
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
