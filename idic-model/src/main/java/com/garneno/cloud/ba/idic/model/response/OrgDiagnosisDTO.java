/*
 * Carries one organisation diagnosis row with its icd10Code and the platform diagnosis code, ext
 * code and name fields, as a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgDiagnosis; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgDiagnosisDTO {

    private Long id;

    private String auditOperating;

    private String auditStatus;

    private String code;

    private String createTime;

    /**
     * current and size are included in the generated equals, hashCode and toString along with the
     * row fields.
     */
    private Long current;

    private String extCode;

    private String functionOperation;

    private String icd10Code;

    private String isDeleted;

    private String mapperStatus;

    private String name;

    private String operatingType;

    private String orgCode;

    private String orgDiseaseCode;

    private String orgName;

    private String platformDiagnosisCode;

    private String platformDiagnosisExtCode;

    private String platformDiagnosisName;

    private String remarks;

    private String searchWord;

    private Long size;

    /**
     * status is separate from auditStatus and mapperStatus; all three are free text.
     */
    private String status;
}
