/*
 * Describes one child department under audit, tied to an institution by institutionId and to a
 * parent by parentId, with code, name and level.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 审核机构子科室
 */
@Data
public class InstitutionDepartmentAuditChildVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long institutionId;
    private Long parentId;
    private String departmentCode;
    private String departmentName;
    private String departmentLevel;
}
