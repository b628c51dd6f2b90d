/*
 * Numbers the prescription sources from 1 to 3: outpatient, emergency and inpatient.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

/**
 * 处方来源
 */
public enum DictOfPrescriptionSource {
    OUTPATIENT_CLINIC(1),
    EMERGENCY(2),
    HOSPITALIZED(3);
    public Integer code;

    DictOfPrescriptionSource(Integer code) {
        this.code = code;
    }
}
