// Stand-in for the outside com.garneno.jk service APIs: intelligence NER client (Feign name jk-intelligence),
// served by the outside-services stand-in.
package com.garneno.jk.intelligence.algorithm.ner;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.algorithm.search.request.DeductionQuery;
import com.garneno.jk.intelligence.algorithm.search.response.EntityResp;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-intelligence", contextId = "nerApi")
public interface NerApi {

    /** Recognises the named entities (code and name) in the input text. */
    @PostMapping("/intelligence/algorithm/ner/cdssnerV2")
    BaseResponse<List<EntityResp>> cdssnerV2(@RequestBody DeductionQuery query);
}
