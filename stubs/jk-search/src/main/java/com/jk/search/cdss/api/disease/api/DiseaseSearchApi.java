// Stand-in for the outside CDSS disease search API (com.jk.search.cdss): a Feign client to the outside-services
// host set by jk.search.url.
package com.jk.search.cdss.api.disease.api;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.jk.search.cdss.api.disease.request.SearchByKeywordReq;
import com.jk.search.cdss.api.disease.response.DiseaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-search", contextId = "diseaseSearchApi", url = "${jk.search.url}")
public interface DiseaseSearchApi {

    /** one page of the diseases whose name contains the keyword */
    @PostMapping("/cdss/disease/searchByKeyword")
    BaseResponse<PageResponse<DiseaseResponse>> searchDiseaseByKeyword(@RequestBody SearchByKeywordReq req);
}
