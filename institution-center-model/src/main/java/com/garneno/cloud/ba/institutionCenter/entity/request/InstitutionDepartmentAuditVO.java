/*
 * Describes a top-level department under audit along with its children. The children use a
 * separate flat type with no list of their own, so this tree stops at two levels.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 审核机构科室（一级科室及其子科室）
 */
@Data
public class InstitutionDepartmentAuditVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long institutionId;
    private Long parentId;
    private String departmentCode;
    private String departmentName;
    private String departmentLevel;
    private List<InstitutionDepartmentAuditChildVO> institutionDepartmentVOList;
}
