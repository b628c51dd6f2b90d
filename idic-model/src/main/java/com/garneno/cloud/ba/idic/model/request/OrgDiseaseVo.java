/*
 * Lombok data object for an OrgDisease record, with setters that chain. It holds the org-side code
 * and name beside platformDiseaseCode and platformDiseaseName, plus audit and mapping status
 * strings.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgDisease; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgDiseaseVo {

    private Long id;

    private String auditOperating;

    private String auditStatus;

    private String code;

    private String createTime;

    /**
     * current is a boxed Long, so it is null when the caller leaves it unset.
     */
    private Long current;

    private String extCode;

    private String functionOperation;

    private String mapperStatus;

    private String name;

    private String operatingType;

    private String orgCode;

    private String orgName;

    private String platformDiseaseCode;

    private String platformDiseaseName;

    private String remarks;

    private Long size;
}
