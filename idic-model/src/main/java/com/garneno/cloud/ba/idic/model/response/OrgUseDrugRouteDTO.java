/*
 * Carries one organisation drug route row with its platform code, name and abbreviation fields, as
 * a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgUseDrugRoute; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgUseDrugRouteDTO {

    private Long id;

    private String abbreviation;

    private String auditOperating;

    private String auditStatus;

    private String code;

    private String coefficient;

    private String createTime;

    /**
     * Boxed Long, null when unset, and compared in the generated equals.
     */
    private Long current;

    private String extCode;

    private String functionOperation;

    /**
     * A String, not Boolean, so Lombok names the accessors getIsBlood and setIsBlood.
     */
    private String isBlood;

    private String isDeleted;

    private String mapperStatus;

    private String name;

    private String operatingType;

    private String orgCode;

    private String orgName;

    private String platformAbbreviation;

    private String platformCode;

    private String platformName;

    private String remarks;

    private Long size;

    private String status;

    private String syncCode;

    private String updateTime;
}
