// Stand-in for the outside com.garneno.jk service APIs: patient centre basic-data client (Feign name jk-center-patient).
package com.garneno.jk.center.patient.api.patient.basic;

import com.garneno.jk.center.patient.model.patient.basic.request.PatientNoQueryByRequest;
import com.garneno.jk.center.patient.model.patient.basic.response.PatientBasicResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-center-patient", contextId = "patientBasicApi")
public interface PatientBasicApi {

    @PostMapping("/patient/basic/queryPatientBasicByPatientNo")
    PatientBasicResp queryPatientBasicByPatientNo(@RequestBody PatientNoQueryByRequest req);
}
