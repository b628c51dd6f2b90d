/*
 * Holds department lookup filters by institution, application, code and name, with no p or size
 * fields.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构科室查询（对外）
 */
@Data
public class InstitutionOrgDepartmentVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String applicationCode;
    private String code;
    private String name;
}
