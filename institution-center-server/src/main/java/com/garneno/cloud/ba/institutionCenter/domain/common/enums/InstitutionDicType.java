/*
 * Names the institution and platform dictionary kinds. Each constant pairs a camelCase code with a
 * three-letter abbreviation held as its description. The lookup methods go from code to constant
 * and back and never search by abbreviation.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum InstitutionDicType {

    /**
     * 过敏词典
     */
    ORG_ALLERGY("orgAllergy", "OAY"),

    /**
     * 科室词典
     */
    ORG_DEPARTMENT("orgDepartment", "ODT"),

    /**
     * 疾病词典
     */
    ORG_DISEASE("orgDisease", "ODE"),

    /**
     * 频次字典
     */
    ORG_FREQUENCY("orgFrequency", "OFY"),

    /**
     * 药品编码字典
     */
    ORG_DRUG("orgDrug", "ODG"),

    /**
     * icd编码字典
     */
    ORG_ICD("orgIcd", "OGD"),

    /**
     * icd疾病编码对照
     */
    ORG_ICD_DISEASE("orgIcdDisease", "OIE"),

    /**
     * 人群分类词典
     */
    ORG_CROWD_CLASSIFICATION("orgPeopleClassification", "OPN"),

    /**
     * 用法字典
     */
    ORG_ROUTE("orgRoute", "ORE"),


    /**
     * 平台科室字典
     */
    PLA_DEPARTMENT("plaDepartment", "PDT"),

    /**
     * 平台疾病字典
     */
    PLA_DISEASE("plaDisease", "PDI"),

    /**
     * 平台频次字典
     */
    PLA_FREQUENCY("plaFrequency", "PFY"),

    /**
     * 平台ICD字典
     */
    PLA_ICD("plaIcd", "PID"),

    /**
     * 平台疾病ICD对照字典
     */
    PLA_ICD_DISEASE("plaIcdDisease", "PDE"),

    /**
     * 平台用法字典
     */
    PLA_ROUTE("plaRoute", "PRE"),

    /**
     * Code "serviceSub" with abbreviation "SVS"; unlike the other constants, this code has neither
     * the org nor the pla prefix.
     */
    SERVICE_SUB("serviceSub", "SVS"),

    ;


    /**
     * 编码
     */
    private String type;

    /**
     * 描述
     */
    private String desc;

    /**
     * Matches the camelCase code only: "orgDrug" gives ORG_DRUG and "ODG" gives null.
     * ORG_CROWD_CLASSIFICATION is found by "orgPeopleClassification", not by a string matching its
     * constant name.
     */
    public static InstitutionDicType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (InstitutionDicType itemType : InstitutionDicType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    InstitutionDicType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the given constant's code, or null for null; the loop finds the constant itself
     * among values().
     */
    public static String getInstitutionDicType(InstitutionDicType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (InstitutionDicType itemType : InstitutionDicType.values()) {
            if (itemType.getType().equals(auditStatus.type)) {
                return auditStatus.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Changing the code here changes it for every user of this constant and for later getByType
     * lookups.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
