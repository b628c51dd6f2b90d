/*
 * Feign client to the quake service with one call: it sends a login token as an optional query
 * parameter to /client/getUserInfoByToken and returns an untyped Result.
 */
package com.garneno.cloud.ba.quake.api.user;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface OperateClient {


    /**
     * token is sent as a query parameter.
     */
    @GetMapping("/client/getUserInfoByToken")
    Result getOperateInfo(@RequestParam(value = "token", required = false) String token);
}
