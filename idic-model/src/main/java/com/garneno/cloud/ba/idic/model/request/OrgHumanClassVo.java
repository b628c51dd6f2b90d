/*
 * Lombok data object for an OrgHumanClass record. @Data adds accessors, equals, hashCode and
 * toString over every field, and setters chain by returning this.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgHumanClass; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgHumanClassVo {

    private Long id;

    private String auditOperating;

    private String auditStatus;

    private String code;

    private Long current;

    private String functionOperation;

    private String mapperStatus;

    private String name;

    private String operatingType;

    private String orgCode;

    /**
     * orgHumanNum is text like the codes, not a number, and nothing here parses it.
     */
    private String orgHumanNum;

    private String orgName;

    private String platformClassCode;

    private String platformClassName;

    private String remarks;

    private Long size;

    private String updateTime;
}
