// Stand-in for the outside CDSS disease-matching API (com.garneno.jk.intelligence.range): a Feign client to the
// outside-services host set by intelligence.range.url.
package com.garneno.jk.intelligence.range.api;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.DiseaseMatchBaseReq;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

@FeignClient(name = "intelligence-range", contextId = "diseaseMatchOpenApi", url = "${intelligence.range.url}")
public interface DiseaseMatchOpenApi {

    /** the ICD versions known for a channel */
    @PostMapping("/open/diseaseMatch/icdVersion")
    BaseResponse<List<IcdVersionResp>> getIcdVersion(@RequestBody DiseaseMatchBaseReq req);

    /** the ICD versions known for a channel (same answer as getIcdVersion) */
    @PostMapping("/open/diseaseMatch/icdVersionList")
    BaseResponse<List<IcdVersionResp>> getIcdVersionList(@RequestBody DiseaseMatchBaseReq req);

    /** the CDSS ranges matched to each disease (ICD code, name and version) of the request */
    @PostMapping("/open/diseaseMatch/matchByIcdAndName")
    BaseResponse<List<DiseaseMatchResp>> matchByIcdAndName(@RequestBody DiseaseMatchReq req);
}
