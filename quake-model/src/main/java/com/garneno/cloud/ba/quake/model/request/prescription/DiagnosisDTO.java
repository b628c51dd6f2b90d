/*
 * Diagnosis code and name plus a requestNo, held in PrescriptionDTO.diagnosis.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import lombok.Data;

@Data
public class DiagnosisDTO {

    private String code;
    private String name;
    private String requestNo;
}
