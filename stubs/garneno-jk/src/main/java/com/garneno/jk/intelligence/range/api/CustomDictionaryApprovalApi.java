// Stand-in for the outside custom-dictionary approval API (com.garneno.jk.intelligence.range): a Feign client to the
// outside-services host set by intelligence.range.url.
package com.garneno.jk.intelligence.range.api;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.SubmitCreateReq;
import com.garneno.jk.intelligence.range.response.SubmitFailResp;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "intelligence-range", contextId = "customDictionaryApprovalApi", url = "${intelligence.range.url}")
public interface CustomDictionaryApprovalApi {

    /** submits new words for approval; data lists the entries that were refused */
    @PostMapping("/open/customDictionary/submitData")
    BaseResponse<List<SubmitFailResp>> submitData(@RequestBody SubmitCreateReq req);
}
