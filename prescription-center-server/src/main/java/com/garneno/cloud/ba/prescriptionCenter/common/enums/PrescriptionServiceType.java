/*
 * Links five signature service codes to constants with description texts. Callers resolve a code
 * string to a constant with getByType and read a constant's code back with getType.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.enums;

import org.springframework.util.StringUtils;

public enum PrescriptionServiceType {

    DOCTOR_DOUBLE_SIGNATURE("doctorDoubleSignature", "医师双签"),

    PHARMACIST_SIGNATURE("pharmacistSignature", "审方药师签章"),

    DISPENSE_MEDICINE_SIGNATURE("dispensemeDicineSignature", "调配药师签章"),

    CHECK_PHARMACIST_SIGNATURE("checkPharmacistSignature", "核对药师签章"),

    DISPENSING_PHARMACIST_SIGNATURE("dispensingPharmacistSignature", "发药药师签章");

    private String type;
    private String desc;

    /**
     * Lookups must use the codes exactly as declared, including case:
     * getByType("checkPharmacistSignature") gives CHECK_PHARMACIST_SIGNATURE, whereas
     * "CheckPharmacistSignature", null and empty input give null.
     */
    public static PrescriptionServiceType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (PrescriptionServiceType itemType : PrescriptionServiceType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }
    private PrescriptionServiceType (String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * For any non-null constant, returns its own code, for example "pharmacistSignature" for
     * PHARMACIST_SIGNATURE, because the loop finds the argument among values(); null returns null.
     */
    public static String getType(PrescriptionServiceType operationType) {
        if (null == operationType) {
            return null;
        }
        for(PrescriptionServiceType itemType: PrescriptionServiceType.values()) {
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
     * Changing a code here affects the shared constant, so getByType then matches the new string
     * instead of the declared one.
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
