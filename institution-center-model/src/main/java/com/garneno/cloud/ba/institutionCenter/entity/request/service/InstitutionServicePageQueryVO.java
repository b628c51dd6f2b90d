/*
 * Filters an institution's service subscriptions by id, service code, service name and integer
 * status, with p defaulting to 1 and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.service;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构服务订阅详情查询
 */
@Data
public class InstitutionServicePageQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String serviceCode;
    private String serviceName;
    private Integer status;
    private Integer p = 1;
    private Integer size = 10;
}
