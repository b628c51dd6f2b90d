package com.garneno.cloud.ba.idic.enums;

/**
 * Organisation dictionary types of the generic lookup; the mapper name is the simple name of the
 * dao interface that reads the type's table.
 */
public enum OrgBusinessTypeEnum {
    ORG_ALLERGY_INFO("orgAllergyInfo", "OrgAllergyInfoMapper"),
    ORG_DIAGNOSIS("orgDiagnosis", "OrgDiagnosisMapper"),
    ORG_DISEASE("orgDisease", "OrgDiseaseMapper"),
    ORG_HUMAN_CLASS("orgHumanClass", "OrgHumanClassMapper"),
    ORG_USE_DRUG_FREQUENCY("orgUseDrugFrequency", "OrgUseDrugFrequencyMapper"),
    ORG_USE_DRUG_ROUTE("orgUseDrugRoute", "OrgUseDrugRouteMapper");

    private final String type;
    private final String mapperName;

    OrgBusinessTypeEnum(String type, String mapperName) {
        this.type = type;
        this.mapperName = mapperName;
    }

    public static OrgBusinessTypeEnum getByType(String type) {
        for (OrgBusinessTypeEnum e : values()) {
            if (e.type.equals(type)) {
                return e;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getMapperName() {
        return mapperName;
    }
}
