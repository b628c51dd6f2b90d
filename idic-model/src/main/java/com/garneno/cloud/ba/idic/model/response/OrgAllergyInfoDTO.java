/*
 * Carries one organisation allergy row with its platform allergy code and name and its audit and
 * mapping status, as a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgAllergyInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgAllergyInfoDTO {

    private Long id;

    private String allergyNum;

    private String auditOperating;

    private String auditStatus;

    private String code;

    /**
     * current and size sit beside the row fields, so the generated equals and hashCode also differ
     * when only these two differ.
     */
    private Long current;

    private String extCode;

    private String functionOperation;

    private String isDeleted;

    private String mapperStatus;

    private String name;

    private String operatingType;

    private String orgCode;

    private String orgName;

    private String platformAllergyCode;

    private String platformAllergyName;

    private String remarks;

    private Long size;

    private String updateTime;
}
