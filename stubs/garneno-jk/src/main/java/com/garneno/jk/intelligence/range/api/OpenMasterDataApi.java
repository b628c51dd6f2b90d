// Stand-in for the outside CDSS master-data API (com.garneno.jk.intelligence.range): a Feign client to the
// outside-services host set by intelligence.range.url.
package com.garneno.jk.intelligence.range.api;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

@FeignClient(name = "intelligence-range", contextId = "openMasterDataApi", url = "${intelligence.range.url}")
public interface OpenMasterDataApi {

    /** one page of a code table's entries, filtered by rangeCodes when given */
    @PostMapping("/open/masterData/pageSearch")
    BaseResponse<PageResponse<OpenDataResp>> openPageSearch(@RequestBody OpenMasterDataQueryReq req);

    /** a code table's entries as a tree (children below their parent) */
    @PostMapping("/open/masterData/hierarchicalQueries")
    BaseResponse<List<OpenDataResp>> hierarchicalQueries(@RequestBody OpenMasterDataQueryReq req);

    /** the medical-institution classification tree */
    @GetMapping("/open/masterData/treeMedicalInstitution")
    BaseResponse<List<OpenDataResp>> getTreeMedicalInstitution();
}
