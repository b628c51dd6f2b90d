// Stand-in for the outside com.garneno.jk service APIs: geolocation fence client (Feign name jk-geolocation).
package com.garneno.jk.api.geolocation;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.dto.geolocation.CheckPointsByFenderReq;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-geolocation", contextId = "fenderService")
public interface FenderService {

    @PostMapping("/geolocation/fender/checkPointsInRangeSingle")
    BaseResponse<Boolean> checkPointsInRangeSingle(@RequestBody CheckPointsByFenderReq req);
}
