// Stand-in for the outside CDSS entity-directory API (com.garneno.jk.intelligence.entity): a Feign client to the
// outside-services host set by intelligence.range.url.
package com.garneno.jk.intelligence.entity.api;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.entity.request.RangeQueryReq;
import com.garneno.jk.intelligence.entity.response.DirectoryEntityModelResp;
import com.garneno.jk.intelligence.entity.response.RangeResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

@FeignClient(name = "intelligence-range", contextId = "directoryEntityModelApi", url = "${intelligence.range.url}")
public interface DirectoryEntityModelApi {

    /** the entity directories (suggestion types) */
    @GetMapping("/open/directoryEntityModel/list")
    BaseResponse<List<DirectoryEntityModelResp>> queryDirectoryEntityModel();

    /** a page of range entries of the given directories whose name contains rangeName */
    @PostMapping("/open/directoryEntityModel/pageSearch")
    BaseResponse<PageResponse<RangeResp>> pageSearch(@RequestBody RangeQueryReq req);
}
