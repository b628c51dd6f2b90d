/*
 * Describes an honor under audit that also holds a list of the flat child type, which has no list
 * of its own, so grouping stops at two levels.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 审核机构荣誉（按荣誉类型分组）
 */
@Data
public class InstitutionHonorAuditVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long institutionId;
    private Integer honorWordType;
    private String honorWord;
    private List<InstitutionHonorAuditChildVO> institutionHonorVOList;
}
