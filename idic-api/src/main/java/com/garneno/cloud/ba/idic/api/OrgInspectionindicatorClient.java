/*
 * Reads and edits inspection indicators on the idic service. Paged and grouped paged queries post
 * an OrgInspectionindicatorVo. Single records are addressed by the "id" query value. Create and
 * update share one path and are told apart only by POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.OrgInspectionindicatorVo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorAndChildDTO;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorDTO;
import com.imedcloud.common.protocol.Result;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the OrgInspectionindicatorController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgInspectionindicatorClient {

    @PostMapping("/orgInspectionindicator/page")
    Result<Page<OrgInspectionindicatorDTO>> page(@RequestBody OrgInspectionindicatorVo query);

    /**
     * Raw Result: the payload type is not declared, so callers convert it themselves.
     */
    @GetMapping("/orgInspectionindicator/getById")
    Result getById(@RequestParam("id") Long id);

    /**
     * Unlike update and save, this call has its own path, /deleteById, and uses the DELETE verb
     * with the id as a query value.
     */
    @DeleteMapping("/orgInspectionindicator/deleteById")
    Result deleteById(@RequestParam("id") Long id);

    @PutMapping("/orgInspectionindicator")
    Result update(@RequestBody OrgInspectionindicatorVo infoVo);

    /**
     * Same path as update; POST selects creation.
     */
    @PostMapping("/orgInspectionindicator")
    Result save(@RequestBody OrgInspectionindicatorVo infoVo);

    /**
     * Takes the same query object as page but answers with OrgInspectionindicatorAndChildDTO, a
     * separate response type.
     */
    @PostMapping("/orgInspectionindicator/pageInspectionIndicatorByGroup")
    Result<Page<OrgInspectionindicatorAndChildDTO>> pageInspectionIndicatorByGroup(@RequestBody OrgInspectionindicatorVo infoVo);
}
