/*
 * Pairs an application code with its display name for an application linked to an institution.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构关联应用
 */
@Data
public class InstitutionChannleRelationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String applicationCode;
    private String applicationName;
}
