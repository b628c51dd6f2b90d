/*
 * Filters ICD counts by institution name and application code, with p defaulting to 1 and size to
 * 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构ICD统计查询
 */
@Data
public class OrgIcdListVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionName;
    private String applicationCode;
    private Integer p = 1;
    private Integer size = 10;
}
