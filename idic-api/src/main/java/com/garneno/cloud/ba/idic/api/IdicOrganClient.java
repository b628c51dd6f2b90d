/*
 * Calls the organ endpoints of the idic service through Feign. Create, update and delete share
 * /idicOrgan under POST, PUT and DELETE, and there are also a delete by code and two sync calls,
 * one for a single changed organ and one for a batch.
 */
package com.garneno.cloud.ba.idic.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.IdicOrganVo;
import com.garneno.cloud.ba.idic.model.response.IdicOrganDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the IdicOrganController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface IdicOrganClient {

    /**
     * The filter VO travels as a JSON body.
     */
    @PostMapping("/idicOrgan/list")
    Result<List<IdicOrganDTO>> list(@RequestBody IdicOrganVo dicOrganVo);

    @PostMapping("/idicOrgan")
    Result<IdicOrganDTO> save(@RequestBody IdicOrganVo dicOrganVo);

    @PutMapping("/idicOrgan")
    Result update(@RequestBody IdicOrganVo dicOrganVo);

    @DeleteMapping("/idicOrgan")
    Result delete(@RequestParam("id") Long id);

    /**
     * Deletes by organ code instead of database id, with the code sent as a query parameter.
     */
    @DeleteMapping("/idicOrgan/deleteByCode")
    Result deleteByCode(@RequestParam("code") String code);

    /**
     * Sends one changed organ as the request body.
     */
    @PostMapping("/idicOrgan/syncChangeData")
    Result syncChangeData(@RequestBody IdicOrganVo vo);

    /**
     * Sends the whole list in a single request body.
     */
    @PostMapping("/idicOrgan/syncIncrementData")
    Result syncIncrementData(@RequestBody List<IdicOrganVo> vos);
}
