/*
 * Holds one drug line of a prescription, tied to it by jztClaimNo, with specification, quantity,
 * route, once-dose, frequency, supply-day, group, price and special-use fields.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 处方药品明细 (same properties as PrescriptionDrugsVO)
 */
@Data
public class PrescriptionDrugsDetailsVO extends ToString {
    /**
     * Lombok derives getId and setId from the capital-I field, so bean-based mappers such as
     * Jackson expose the property as id.
     */
    private Integer Id;
    private String jztClaimNo;
    private String drugCode;
    private String drugName;
    private String drugSpecifications;
    private String drugDosageForm;
    /**
     * drugQty is a BigDecimal while onceDose, drugDaysSupply and drugUnitPrice are Strings, so
     * arithmetic across them needs parsing first.
     */
    private BigDecimal drugQty;
    private String drugQtyUnit;
    private String drugUnitAttr;
    private String drugRouteCode;
    private String drugRoute;
    private String onceDose;
    private String onceUnit;
    private String medicationFrequency;
    private String medicationFrequencyCode;
    private String drugDaysSupply;
    private String isDelete;
    private Date createTime;
    private Date updateTime;
    private String drugGroup;
    private String drugUnitPrice;
    private String drugSpecialUseCode;
    private String drugSpecialUseName;


}
