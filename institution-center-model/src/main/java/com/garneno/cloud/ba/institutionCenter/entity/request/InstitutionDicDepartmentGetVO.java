/*
 * Holds department lookup filters by institution, application, name or code, with p defaulting to
 * 1 and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构科室查询
 */
@Data
public class InstitutionDicDepartmentGetVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String applicationCode;
    private String name;
    private String code;
    private Integer p = 1;
    private Integer size = 10;
}
