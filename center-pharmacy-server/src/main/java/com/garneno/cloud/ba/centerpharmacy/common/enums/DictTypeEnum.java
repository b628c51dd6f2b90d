/*
 * Maps dictionary type codes to constants with a description and a dictionary id; an unmatched
 * code gives NULL instead of a null reference.
 */
package com.garneno.cloud.ba.centerpharmacy.common.enums;

public enum DictTypeEnum {
    NULL("NULL", "空", ""),
    /**
     * 诊断
     */
    DIAGNOSIS("diagnosis", "诊断", ""),

    /**
     * 中医症候
     */
    SYMPTOM("symptom", "中医症候", "");


    public final String type;

    public final String desc;
    /**
     * 词典id
     */
    public final String dictId;

    DictTypeEnum(String type, String desc, String dictId) {
        this.type = type;
        this.desc = desc;
        this.dictId = dictId;
    }


    /**
     * Linear scan that calls equals on the constant's type, so a null argument gives NULL without
     * throwing; the match is case-sensitive, so "symptom" gives SYMPTOM but "Symptom" gives NULL.
     */
    public static DictTypeEnum getByType(String type) {
        for (DictTypeEnum value : DictTypeEnum.values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }

        return DictTypeEnum.NULL;
    }
}
