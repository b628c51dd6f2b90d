/*
 * Prescription categories with public final code 1 to 3 and a description; unlike the nested
 * enums, it has no getKey or getValueByKey method.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.enums;

public enum  PrescriptionSystemTypeEnum {

    /**
     * 西药处方
     */
    XY(1,"西药处方"),

    /**
     * 中成药处方
     */
    ZCHY(2,"中成药处方"),

    /**
     * 中草药处方
     */
    ZCY(3,"中草药处方");


    public final Integer code;

    public final String desc;

    PrescriptionSystemTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
