/*
 * Allergy code and name on a prescription, held in PrescriptionDTO.allergyList.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import lombok.Data;

@Data
public class AllergyDTO {

    private String code;
    private String name;
}
