/*
 * Describes one honor under audit for an institution, as an integer honor type and its text.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 审核机构荣誉子项
 */
@Data
public class InstitutionHonorAuditChildVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long institutionId;
    private Integer honorWordType;
    private String honorWord;
}
