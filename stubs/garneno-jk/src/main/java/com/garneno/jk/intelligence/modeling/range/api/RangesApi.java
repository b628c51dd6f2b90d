// Stand-in for the outside CDSS range-modelling API (com.garneno.jk.intelligence.modeling.range): a Feign client to
// the outside-services host set by intelligence.range.url.
package com.garneno.jk.intelligence.modeling.range.api;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;
import com.garneno.jk.intelligence.modeling.range.response.RangeDetailsResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

@FeignClient(name = "intelligence-range", contextId = "rangesApi", url = "${intelligence.range.url}")
public interface RangesApi {

    /** the child nodes of a range code in a code table */
    @GetMapping("/open/ranges/childNodeData")
    BaseResponse<List<RangeDetailsResp>> getChildNodeData(@RequestParam("rangeCode") String rangeCode,
                                                          @RequestParam("codeTableName") String codeTableName);

    /** whether any code of the first list is related to (the same as or under) a code of the second */
    @PostMapping("/open/ranges/nodeRelationship")
    BaseResponse<Boolean> getNodeRelationship(@RequestBody MasterJdsReq req);
}
