// Stand-in for the outside CDSS synonym API (com.garneno.jk.intelligence.synonym): a Feign client to the
// outside-services host set by intelligence.range.url; the present callers inject it but call nothing on it.
package com.garneno.jk.intelligence.synonym.api;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "intelligence-range", contextId = "searchSynomymApi", url = "${intelligence.range.url}")
public interface SearchSynomymApi {
}
