/*
 * Prescription check states; every constant carries the same number as index and key, from 0 to 5.
 */
package com.garneno.cloud.ba.quake.domain.prescription.enums;

/**
 * States of t_prescription.prescription.
 */
public enum PrescriptionStateEnum {

    PREVIEWED(0, 0, "已预审"),
    FORCHECK(1, 1, "待审核"),
    QUESTION(2, 2, "质疑中"),
    REJECTED(3, 3, "未通过"),
    CANCELLED(4, 4, "已作废"),
    PASSED(5, 5, "已通过");

    private final int index;
    /**
     * Boxed copy of the index; listPage compares the prescription column with FORCHECK's key,
     * which is 1.
     */
    private final Integer key;
    private final String name;

    PrescriptionStateEnum(int index, Integer key, String name) {
        this.index = index;
        this.key = key;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
