/*
 * Prescription sources with a numeric index and a stored display name; the lookup goes from name
 * to index.
 */
package com.garneno.cloud.ba.quake.domain.prescription.enums;

/**
 * Prescription sources by index.
 */
public enum PrescriptionSourceEnum {

    HIS(1, "HIS"),
    INTERNET(2, "互联网医院"),
    PHARMACY(3, "药店");

    private final Integer index;
    private final String name;

    PrescriptionSourceEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive match on the name; an unknown or null name gives null, which
     * modifyPrescriptionStatus passes on as the callback's source.
     */
    public static Integer getIndexByName(String name) {
        for (PrescriptionSourceEnum e : values()) {
            if (e.name.equals(name)) {
                return e.index;
            }
        }
        return null;
    }
}
