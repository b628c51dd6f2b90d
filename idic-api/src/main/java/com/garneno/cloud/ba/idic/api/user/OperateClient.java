/*
 * Declares a Feign interface that sends a GET to /client/getUserInfoByToken on the service
 * registered as idic and returns that service's Result.
 */
package com.garneno.cloud.ba.idic.api.user;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the OperateController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface OperateClient {

    /**
     * The token goes out as the query parameter named token. Failed calls are routed to the
     * declared fallback factory.
     */
    @GetMapping("/client/getUserInfoByToken")
    Result getOperateInfo(@RequestParam("token") String token);
}
