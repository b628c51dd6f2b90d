package com.garneno.cloud.ba.quake.domain.prescription.enums;

/**
 * Whether a prescription was checked by the rule engine only or also by a pharmacist.
 */
public enum PrescriptionTypeEnum {

    INTELLIGENT(1, "智能审方"),
    PHARMACY(2, "药师审方");

    private final Integer index;
    private final String name;

    PrescriptionTypeEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
