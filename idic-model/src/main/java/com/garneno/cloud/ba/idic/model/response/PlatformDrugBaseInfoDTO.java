/*
 * Carries one platform drug record, from identifiers and package data to dose, route and flag
 * fields, as a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import java.math.BigDecimal;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugBaseInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugBaseInfoDTO {

    private Long id;

    private String skuId;

    private String platformDrugCode;

    private String drugStandardCode;

    private String drugName;

    private String medicalName;

    private String approvalNo;

    private String drugDosageForm;

    private String drugSpecifications;

    private String packageSpecifications;

    private String packageUnit;

    /**
     * baseDose, capacityValue and singleDose are text, so any unit arithmetic needs parsing first.
     */
    private String baseDose;

    private String doseUnit;

    /**
     * The only BigDecimal; equals compares scale, so 5 and 5.0 give unequal records.
     */
    private BigDecimal packageNum;

    private String minUnit;

    private String capacityValue;

    private String capacityUnit;

    private String drugFrequency;

    private String drugRoute;

    private String singleDose;

    private String enterpriseCnName;

    private String productType;

    private String nmpaStatus;

    private String createTime;

    private String updateTime;

    private String isDeleted;

    private String isBaseDrug;

    private String drugAttr;

    private String antiFlag;

    private String attrFlag;

    private String menstruumCode;

    /**
     * current and size are part of equals and hashCode, so two objects with the same drug fields
     * but different current or size compare unequal.
     */
    private Long current;

    private Long size;
}
