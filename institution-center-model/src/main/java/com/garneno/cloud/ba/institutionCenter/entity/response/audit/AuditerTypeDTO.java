/*
 * Holds one type value and its desc text; it has the same shape as AuditStatusDTO but is a
 * distinct class, so the two never compare equal.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.audit;

import java.io.Serializable;
import lombok.Data;

/**
 * 审核类型下拉项
 */
@Data
public class AuditerTypeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String desc;
}
