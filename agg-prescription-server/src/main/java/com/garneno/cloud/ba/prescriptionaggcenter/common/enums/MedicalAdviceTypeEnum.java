/*
 * Lists the categories of medical advice, each with a two-digit string code and a Chinese label.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

/**
 * 医嘱枚举
 */
public enum MedicalAdviceTypeEnum {

    /**
     * 医嘱枚举
     */
    MEDICINE("01","药品类医嘱"),
    INSPECT("02","检查类医嘱"),
    TEST("03","检验类医嘱"),
    OPERATION("04","手术类医嘱"),
    MANAGEMENT("05","处置类医嘱"),
    MATERIAL("06","材料类医嘱"),
    ENTRUST("07","嘱托医嘱"),
    BLOOD_TRANSFUSION("08","输血类医嘱"),
    /**
     * OTHER uses "99" rather than the next number in sequence, so the codes do not run
     * contiguously from "01".
     */
    OTHER("99","其他医嘱")
    ;

    private String code;

    private String desc;


    MedicalAdviceTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    MedicalAdviceTypeEnum() {
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
