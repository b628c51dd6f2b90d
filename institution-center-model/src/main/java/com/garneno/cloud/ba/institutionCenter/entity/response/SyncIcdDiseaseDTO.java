/*
 * Serializable @Data row for one platform ICD disease: its own code, plus icdCode,
 * icdRelationName, parentMainCode, name and update time.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 平台ICD疾病
 */
@Data
public class SyncIcdDiseaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String icdCode;
    private String icdRelationName;
    private String parentMainCode;
    private String name;
    private Date updateTime;
}
