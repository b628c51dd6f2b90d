package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of DiseaseAndDiagnosis; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class DiseaseAndDiagnosisDTO {

    private String code;

    private String diagnosisCode;

    private String diagnosisName;
}
