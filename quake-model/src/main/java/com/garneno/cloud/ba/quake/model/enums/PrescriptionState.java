/*
 * Maps each review state to an integer code and a Chinese display label, both fixed per constant.
 */
package com.garneno.cloud.ba.quake.model.enums;

/**
 * Pharmacist review state of a prescription (PrescriptionStatusVO.prescriptionStatus):
 * 1 awaiting review, 2 questioned, 3 rejected, 5 passed.
 */
public enum PrescriptionState {

    FORCHECK(1, "待审核"),
    QUESTION(2, "质疑中"),
    REJECTED(3, "未通过"),
    PASSED(5, "已通过");

    private final int index;
    private final String name;

    PrescriptionState(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Same code as getIndex, boxed to Integer; for PASSED both give 5.
     */
    public Integer getKey() {
        return index;
    }

    public String getName() {
        return name;
    }
}
