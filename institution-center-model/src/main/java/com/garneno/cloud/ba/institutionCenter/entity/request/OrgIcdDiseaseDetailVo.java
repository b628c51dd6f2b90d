/*
 * Filters institution ICD disease rows by institution, application, orgIcdCode, code or disease
 * name, with p defaulting to 1 and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 机构ICD疾病明细查询
 */
@Data
public class OrgIcdDiseaseDetailVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String applicationCode;
    private String orgIcdCode;
    private String code;
    private String diseaseName;
    private Integer p = 1;
    private Integer size = 10;
}
