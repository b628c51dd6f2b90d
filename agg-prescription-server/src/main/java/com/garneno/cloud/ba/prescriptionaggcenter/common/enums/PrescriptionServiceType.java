/*
 * Identifies the signature services on a prescription: the doctor's double signature and the seals
 * of the reviewing, compounding, checking and dispensing pharmacists. Each constant carries a
 * camelCase code and a Chinese label. getByType finds a constant from its code, and the static
 * getType goes the other way.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import org.springframework.util.StringUtils;

/**
 * 处方签章服务类型
 */
public enum PrescriptionServiceType {
    DOCTOR_DOUBLE_SIGNATURE("doctorDoubleSignature","医师双签"),
    PHARMACIST_SIGNATURE("pharmacistSignature","审方药师签章"),
    /**
     * The code here is spelled "dispensemeDicineSignature", and a lookup must use that exact
     * spelling and casing to resolve this constant.
     */
    DISPENSE_MEDICINE_SIGNATURE("dispensemeDicineSignature","调配药师签章"),
    CHECK_PHARMACIST_SIGNATURE("checkPharmacistSignature","核对药师签章"),
    DISPENSING_PHARMACIST_SIGNATURE("dispensingPharmacistSignature","发药药师签章");

    private String type;
    private String desc;

    /**
     * 通过关键字获取枚举
     *
     * @param type
     * @return
     */
    public static PrescriptionServiceType getByType(String type) {
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (PrescriptionServiceType itemType : PrescriptionServiceType.values()) {
            // A linear scan over the five constants in which the first exact, case-sensitive match
            // wins. Null is returned when no constant matches.
            if(itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    private PrescriptionServiceType(String type, String desc) {
        this.type=type;
        this.desc=desc;
    }

    /**
     *  通过枚举获取编码
     * @param operationType
     * @return
     */
    public static String getType(PrescriptionServiceType operationType){
        if(operationType==null){
            return null;
        }
        for (PrescriptionServiceType itemType : PrescriptionServiceType.values()) {
            if(itemType.getType().equals(operationType.type)){
                return operationType.type;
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
