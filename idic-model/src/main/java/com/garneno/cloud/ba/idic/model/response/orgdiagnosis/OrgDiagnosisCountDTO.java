package com.garneno.cloud.ba.idic.model.response.orgdiagnosis;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgDiagnosisCount; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgDiagnosisCountDTO {

    private Long id;

    private Long current;

    private String icd10Code;

    private String orgName;

    private Long size;

    /** number of rows counted for this group */
    private Integer num;
}
