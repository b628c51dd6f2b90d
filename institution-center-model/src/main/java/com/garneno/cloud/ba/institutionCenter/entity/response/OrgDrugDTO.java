/*
 * Serializable @Data row for one institution drug. InstitutionOrgDictController fills it with
 * BeanUtils.copyProperties from the drug entity, which copies a property when the names match and
 * the entity's type is assignable to this one. The controller then sets status and isApart with
 * Objects.toString, so a stored 1 arrives as "1" and null stays null.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 机构药品（编码字段转为描述）
 */
@Data
public class OrgDrugDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String institutionCode;
    private String applicationCode;
    private String productName;
    private String drugSpecifications;
    private String minUnit;
    private String price;
    private String baseDose;
    private String doseUnit;
    private String drugCscCode;
    private String drugDosageForm;
    private String enterpriseCnName;
    private String approvalNo;
    private String status;
    private String drugSourceName;
    private String medicalInsuranceCatalogue;
    private String medicalInsuranceCode;
    private String packageUnit;
    private String packageNum;
    private String recommendRouteCode;
    private String recommendFrequencyCode;
    private String recommendSingleDoseUnit;
    private String recommendSingleDose;
    private String storageConditions;
    private String isApart;
    private String mnemonics;
    private String productTypeValue;
    private String drugTypeValue;
    private String prescriptionTypeValue;
    /**
     * The Code fields here pair with the same-named fields above (minUnit, doseUnit,
     * drugDosageForm, packageUnit, recommendSingleDoseUnit). recommendRoute and recommendFrequency
     * pair with the route and frequency codes above.
     */
    private String minUnitCode;
    private String doseUnitCode;
    private String drugDosageFormCode;
    private String packageUnitCode;
    private String recommendRoute;
    private String recommendFrequency;
    private String recommendSingleDoseUnitCode;
    private String drugPrimaryId;
    private Date createTime;
    private Date updateTime;
}
