/*
 * Prescription kinds coded 1 to 3, exposing code and desc as public final fields rather than
 * getters.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * 西药纯中成药中草药处方区分 1-西药方 2-纯中成药方 3-中草药处方
 */
public enum PrescriptionSystemTypeEnum {
    XY(1, "西药处方"),
    ZCHY(2, "中成药处方"),
    ZCY(3, "中草药处方");
    public final Integer code;
    public final String desc;

    PrescriptionSystemTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
