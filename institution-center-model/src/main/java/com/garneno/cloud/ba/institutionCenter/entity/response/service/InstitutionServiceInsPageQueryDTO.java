/*
 * Serializable @Data list row for one institution and source, with their codes and names and
 * serviceNum, an Integer that stays null until set.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.service;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构服务订阅列表行
 */
@Data
public class InstitutionServiceInsPageQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String institutionCode;
    private String institutionName;
    private String sourceCode;
    private String sourceName;
    private Integer serviceNum;
}
