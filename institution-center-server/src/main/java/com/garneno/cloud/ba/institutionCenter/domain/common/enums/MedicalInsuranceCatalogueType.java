/*
 * Marks medical insurance catalogue membership with string codes. YES holds "1", described as
 * outside insurance, and NO holds "2", described as insured, so callers should go by the codes and
 * descriptions.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum MedicalInsuranceCatalogueType {

    /**
     * 非医保
     */
    YES("1", "非医保"),

    /**
     * 医保
     */
    NO("2", "医保"),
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
     * Exact string match, so "2" gives NO, while null, an empty string or an unknown code gives
     * null.
     */
    public static MedicalInsuranceCatalogueType getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (MedicalInsuranceCatalogueType itemType : MedicalInsuranceCatalogueType.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    MedicalInsuranceCatalogueType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Null gives null; otherwise the given constant's own code.
     */
    public static String getType(MedicalInsuranceCatalogueType auditStatus) {
        if (auditStatus == null) {
            return null;
        }
        for (MedicalInsuranceCatalogueType itemType : MedicalInsuranceCatalogueType.values()) {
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
     * Changes the shared constant's code, which affects later getByType matches.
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
