/*
 * Filters drug counts by the field instituteName and by application code, with p defaulting to 1
 * and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构药品统计查询
 */
@Data
public class OrgDrugCountVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String instituteName;
    private String applicationCode;
    private Integer p = 1;
    private Integer size = 10;
}
