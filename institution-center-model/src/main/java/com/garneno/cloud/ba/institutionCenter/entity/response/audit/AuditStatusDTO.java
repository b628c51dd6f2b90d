/*
 * A type and desc String pair. @Data equality compares both, so two entries with the same type but
 * different desc are not equal.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.audit;

import java.io.Serializable;
import lombok.Data;

/**
 * 审核状态下拉项
 */
@Data
public class AuditStatusDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String desc;
}
