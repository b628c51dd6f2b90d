/*
 * Serializable @Data summary of one institution: code, name, province, city and area names,
 * address, phone and description text, all held as plain Strings.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构详情（疾病中心）
 */
@Data
public class InstitutionDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String institutionName;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String tel;
    private String institutionDescribe;
}
