/*
 * One row linking an institution department to a platform department. InstitutionOrgDictController
 * fills one row per department and leaves institutionName null when no institution record matches.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台科室关联的机构
 */
@Data
public class InstitutionInfoByDepartmentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String institutionName;
    private String applicationCode;
    private String departmentCode;
    private String departmentName;
}
