/*
 * Lombok data object for a PlatformDiagnosis record. equals and hashCode span every field, the ids
 * set included, so changing an instance after using it as a hash key makes it unfindable.
 */
package com.garneno.cloud.ba.idic.model.request;

import java.util.Set;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDiagnosis; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDiagnosisVo {

    private Long id;

    private String code;

    private String createTime;

    private String diseaseCode;

    private String diseaseName;

    private String extCode;

    private String icd10Code;

    /**
     * The Lombok getter returns this Set itself, not a copy, and the field stays null until set.
     */
    private Set<String> ids;

    private String isDeleted;

    /**
     * leavel is a boxed Integer, so it may be null.
     */
    private Integer leavel;

    private String name;

    private String originalCode;

    private String parentNode;

    private String platformDiseaseCode;

    private String selfNode;

    private String status;

    private String updateTime;

    private String useStatus;
}
