/*
 * Response type that inherits every field of the patient prescription creation request and adds
 * none.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.garneno.jk.center.patient.model.patient.recipe.request.PatientRecipeCreateReq;

public class PatientRecipeCreateDTO extends PatientRecipeCreateReq {
}
