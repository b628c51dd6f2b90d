/*
 * Holds institution search filters by code, name, source code and a text checkState, with p
 * defaulting to 1 and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 按名称与审核状态查询机构
 */
@Data
public class InstitutionQueryVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String institutionName;
    private String sourceCode;
    private String checkState;
    private Integer p = 1;
    private Integer size = 10;
}
