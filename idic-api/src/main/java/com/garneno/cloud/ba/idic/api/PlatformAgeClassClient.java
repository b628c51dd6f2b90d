/*
 * Pages, lists, creates and updates platform age classes on the idic service. Create and update
 * share the /platformAgeClass path and differ only by POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformAgeClassVo;
import com.garneno.cloud.ba.idic.model.response.PlatformAgeClassDTO;
import com.imedcloud.common.protocol.Result;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign client of the PlatformAgeClassController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformAgeClassClient {

    @PostMapping("/platformAgeClass/page")
    Result<Page<PlatformAgeClassDTO>> getPageByCondition(@RequestBody PlatformAgeClassVo infoVo);

    /**
     * Sends no parameters; the declared answer type is a Page of PlatformAgeClassDTO.
     */
    @GetMapping("/platformAgeClass/listAll")
    Result<Page<PlatformAgeClassDTO>> listAll();

    /**
     * POST on the shared path selects creation; the PUT below selects update.
     */
    @PostMapping("/platformAgeClass")
    Result save(@RequestBody PlatformAgeClassVo infoVo);

    @PutMapping("/platformAgeClass")
    Result update(@RequestBody PlatformAgeClassVo infoVo);
}
