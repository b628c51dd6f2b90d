/*
 * Calls the idic service through a Feign interface that OpenFeign implements, with failures
 * handled by the fallback factory named in the annotation.
 */
package com.garneno.cloud.ba.idic.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.IdicBaseVo;
import com.garneno.cloud.ba.idic.model.response.IdicBaseDTO;
import com.imedcloud.common.protocol.Result;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign client of the IdicBaseController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface IdicBaseClinet {

    /**
     * Posts the VO as a JSON body to /idicBase/selectData and returns the DTO wrapped in a Result.
     */
    @PostMapping("/idicBase/selectData")
    Result<IdicBaseDTO> selectData(@RequestBody IdicBaseVo baseVo);
}
