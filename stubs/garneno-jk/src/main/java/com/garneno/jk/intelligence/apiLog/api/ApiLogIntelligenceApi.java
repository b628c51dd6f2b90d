// Stand-in for the outside com.garneno.jk service APIs: intelligence api-log client (Feign name jk-intelligence).
package com.garneno.jk.intelligence.apiLog.api;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.apiLog.request.ApiLogQueryIntelligenceReq;
import com.garneno.jk.intelligence.prescription.api.OcrResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-intelligence", contextId = "apiLogIntelligenceApi")
public interface ApiLogIntelligenceApi {

    @PostMapping("/intelligence/apiLog/getOne")
    BaseResponse<OcrResponse> getOne(@RequestBody ApiLogQueryIntelligenceReq req);
}
