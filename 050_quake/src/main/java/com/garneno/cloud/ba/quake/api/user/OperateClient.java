package com.garneno.cloud.ba.quake.api.user;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface OperateClient {


    /**
     * gtoken has no annotation, so Feign sends it as the request body rather than as a query
     * parameter.
     */
    @GetMapping("/client/getUserInfoByToken")
    Result getOperateInfo(String gtoken);
}
