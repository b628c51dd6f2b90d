/*
 * Holds allergy lookup filters by institution, application, code or name, with p defaulting to 1
 * and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构过敏信息查询
 */
@Data
public class InstitutionAllergyGetVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String applicationCode;
    private String code;
    private String name;
    private Integer p = 1;
    private Integer size = 10;
}
