/*
 * Lombok data object for a PlatformDrugBaseInfo record, with chained setters and equals, hashCode
 * and toString over all twenty-nine fields. PlatformDrugBaseInfoAssembler copies every one of them
 * into the DTO.
 */
package com.garneno.cloud.ba.idic.model.request;

import java.math.BigDecimal;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugBaseInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugBaseInfoVo {

    private Long id;

    private String antiFlag;

    private String approvalNo;

    private String attrFlag;

    /**
     * Dose, capacity and unit fields are separate Strings; no number is parsed and no unit is
     * applied here.
     */
    private String baseDose;

    private String capacityUnit;

    private String capacityValue;

    private Long current;

    private String doseUnit;

    private String drugDosageForm;

    private String drugFrequency;

    private String drugName;

    private String drugRoute;

    private String drugSpecifications;

    private String drugStandardCode;

    private String enterpriseCnName;

    private String medicalName;

    private String menstruumCode;

    private String minUnit;

    private String nmpaStatus;

    /**
     * Lombok equals calls BigDecimal.equals, which counts scale, so two VOs with packageNum 1.0
     * and 1.00 are not equal.
     */
    private BigDecimal packageNum;

    private String packageSpecifications;

    private String packageUnit;

    private String platformDrugCode;

    private String productType;

    private String singleDose;

    private Long size;

    private String skuId;

    private String updateTime;
}
