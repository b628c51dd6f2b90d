/*
 * Serializable @Data row for one platform disease with id, code, name, concurrentName and update
 * time. Its fields match ConcurrentDiseaseDTO one for one.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 平台疾病
 */
@Data
public class InstitutionPlaDicDiseaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private String concurrentName;
    private Date updateTime;
}
