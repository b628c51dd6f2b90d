/*
 * Manages platform human classes on the idic service. Two paged queries post a
 * PlatformHumanClassVo, and a match call pages by name through query values. A batch lookup posts
 * a list of codes. Create and update share one path and are told apart by POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformHumanClassVo;
import com.garneno.cloud.ba.idic.model.response.PlatformHumanClassDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformHumanClassController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformHumanClassClient {

    @PostMapping("/platformHumanClass/page")
    Result<Page<PlatformHumanClassDTO>> getPageByCondition(@RequestBody PlatformHumanClassVo infoVo);

    @PostMapping("/platformHumanClass")
    Result save(@RequestBody PlatformHumanClassVo infoVo);

    @PutMapping("/platformHumanClass")
    Result update(@RequestBody PlatformHumanClassVo infoVo);

    @PostMapping("/platformHumanClass/listPlatformHumanClass")
    Result<Page<PlatformHumanClassDTO>> listPlatformHumanClass(@RequestBody PlatformHumanClassVo infoVo);

    /**
     * The page number goes under the query key "p", not "page"; the annotation values set the
     * keys, not the Java names. The answer is a raw Page, so its records' type is not declared.
     */
    @GetMapping("/platformHumanClass/matchPlatformHumanClass")
    Result<Page> matchPlatformHumanClass(@RequestParam("name") String name, @RequestParam("p") Integer p, @RequestParam("size") Integer size);

    /**
     * The codes list is sent as a POST body rather than as query values, so its length does not
     * grow the URL.
     */
    @PostMapping("/platformHumanClass/getByCodes")
    Result<List<PlatformHumanClassDTO>> getByCodes(@RequestBody List<String> codes);
}
