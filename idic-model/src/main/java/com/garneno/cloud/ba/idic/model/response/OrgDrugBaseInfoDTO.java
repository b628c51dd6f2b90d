/*
 * Carries one organisation drug record as a chainable Lombok bean; its 29 fields have the same
 * names and types as OrgDrugBaseInfoVo.
 */
package com.garneno.cloud.ba.idic.model.response;

import java.math.BigDecimal;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgDrugBaseInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgDrugBaseInfoDTO {

    private String approvalNo;

    private String auditStatus;

    private String baseDose;

    private String capacityUnit;

    private String capacityValue;

    private String doseUnit;

    private String drugDosageForm;

    private String drugFrequency;

    private String drugNature;

    private String drugStandardCode;

    private String drugStorage;

    /**
     * Price stays a String, so any number format the source supplies passes through unchanged.
     */
    private String drugUnitPrice;

    private String drugUsage;

    private String enterpriseCnName;

    private String enterpriseEnName;

    private String hospitalDirectoryType;

    private String isMedicalDirectory;

    private String mapperStatus;

    private String minUnit;

    private String orgCode;

    private String orgDrugCode;

    private String orgName;

    /**
     * BigDecimal equality includes scale, so two records with packageNum 2.0 and 2.00 are unequal
     * under the generated equals.
     */
    private BigDecimal packageNum;

    private String packageSpecifications;

    private String packageUnit;

    private String platformDrugCode;

    private String productEnglishName;

    private String productName;

    private String specifications;
}
