// Stand-in for the outside com.garneno.jk service APIs: intelligence prescription OCR client (Feign name jk-intelligence).
package com.garneno.jk.intelligence.prescription.api;

import com.garneno.jk.common.api.BaseResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-intelligence", contextId = "intelligencePrescriptionApi")
public interface PrescriptionApi {

    @PostMapping("/intelligence/prescription/ocr")
    BaseResponse<OcrResponse> ocr(@RequestBody OcrRequest req);
}
