/*
 * Lombok bean carrying doctor, department, drug and rule inputs for a drug-data calculation
 * request.
 */
package com.garneno.cloud.ba.quake.model.request.outer;

import lombok.Data;

@Data
public class CalDrugDataReq {
    private String doctorCode;
    private String doctorTitle;
    private String deptCode;
    private String prescriptionSource;
    private String standardCode;
    private String drugAttr;
    private String drugQtyUnit;
    /**
     * Primitive, so an unset rule type reads as 0, not null.
     */
    private int ruleType;
    private String timeUnit;
}
