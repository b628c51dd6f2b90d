// Stand-in for the outside com.garneno.jk service APIs: store goods search client (Feign name jk-storegoods).
package com.garneno.jk.api.storegoods;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.dto.storesku.ChannelSkuInfo;
import com.garneno.jk.dto.storesku.SearchItemReq;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-storegoods", contextId = "commonItemInfoSearch")
public interface CommonItemInfoSearch {

    @PostMapping("/storegoods/commonChannelSkuInfoSearch")
    BaseResponse<PageResponse<ChannelSkuInfo>> commonChannelSkuInfoSearch(@RequestBody SearchItemReq req);
}
