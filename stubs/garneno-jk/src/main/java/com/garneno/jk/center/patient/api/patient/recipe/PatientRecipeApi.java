// Stand-in for the outside com.garneno.jk service APIs: patient centre recipe client (Feign name jk-center-patient).
package com.garneno.jk.center.patient.api.patient.recipe;

import com.garneno.jk.center.patient.model.patient.recipe.request.PatientRecipeCreateReq;
import com.garneno.jk.center.patient.model.patient.recipe.response.PatientRecipeCreateResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-center-patient", contextId = "patientRecipeApi")
public interface PatientRecipeApi {

    @PostMapping("/patient/recipe/addPatientRecipe")
    PatientRecipeCreateResp addPatientRecipe(@RequestBody PatientRecipeCreateReq req);
}
