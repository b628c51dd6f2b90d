/*
 * Describes one audit record: a text status, an integer type, the auditor's type, id and name, the
 * source code and name, a remark and an integer isTest.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构审核记录
 */
@Data
public class InstitutionAuditVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String auditStatus;
    private Integer auditType;
    private String auditerType;
    private String auditerId;
    private String auditerName;
    private String sourceCode;
    private String sourceName;
    private String remark;
    private Integer isTest;
}
