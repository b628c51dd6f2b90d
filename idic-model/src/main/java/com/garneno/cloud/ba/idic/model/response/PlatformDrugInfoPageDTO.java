/*
 * Carries one platform drug list row combining base drug data with an extId, several is* fields
 * and ingredient fields, as a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugInfoPage; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugInfoPageDTO {

    private Long id;

    /**
     * A second Long beside id; both are boxed and null until set.
     */
    private Long extId;

    private String skuId;

    private String platformDrugCode;

    private String drugStandardCode;

    private String drugName;

    private String medicalName;

    private String approvalNo;

    private String drugDosageForm;

    private String drugSpecifications;

    private String packageSpecifications;

    private String enterpriseCnName;

    private String productType;

    private String isBaseDrug;

    /**
     * The is* fields are Strings, so Lombok generates getIsMenstruum and the like, not
     * isMenstruum.
     */
    private String isMenstruum;

    private String isInjection;

    private String antiLevel;

    private String antiFlag;

    private String drugAttr;

    private String attrFlag;

    private String isAnesthetic;

    private String isPsychotropic;

    private String ingredient;

    private String ingredientCode;

    private String updateTime;
}
