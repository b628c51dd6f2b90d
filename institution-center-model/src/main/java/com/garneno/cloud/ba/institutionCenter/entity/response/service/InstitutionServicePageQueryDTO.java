/*
 * Serializable @Data detail row for one service under an institution and source: service code and
 * name, a String status and the last update time.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.service;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 机构服务订阅详情行
 */
@Data
public class InstitutionServicePageQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String institutionCode;
    private String sourceCode;
    private String serviceCode;
    private String serviceName;
    private String status;
    private Date updateTime;
}
