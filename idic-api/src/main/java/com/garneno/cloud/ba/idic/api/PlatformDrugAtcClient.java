/*
 * Manages platform drug ATC records on the idic service. Paging, saving and updating send a
 * PlatformDrugAtcVo body, while lookups pass an id, a classify name or a drug standard code as
 * query values. Create and update share one path and are told apart by POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugAtcVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformDrugAtcController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDrugAtcClient {

    @PostMapping("/platformDrugAtc/page")
    Result<Page<PlatformDrugAtcDTO>> page(@RequestBody PlatformDrugAtcVo vo);

    @GetMapping("/platformDrugAtc/getById")
    Result<PlatformDrugAtcDTO> getById(@RequestParam("id") Long id);

    @PostMapping("/platformDrugAtc")
    Result save(@RequestBody PlatformDrugAtcVo vo);

    /**
     * Both list calls return PlatformDrugAtcClassifyDTO rather than PlatformDrugAtcDTO; the query
     * key is "classifyName".
     */
    @GetMapping("/platformDrugAtc/listAtcClassify")
    Result<List<PlatformDrugAtcClassifyDTO>> listAtcClassify(@RequestParam("classifyName") String classifyName);

    /**
     * The query key is "drugStandardCode". The annotation value sets it, not the Java name, so
     * renaming the parameter alone changes nothing on the wire.
     */
    @GetMapping("/platformDrugAtc/listAtcByDrugStandardCode")
    Result<List<PlatformDrugAtcClassifyDTO>> listAtcByDrugStandardCode(@RequestParam("drugStandardCode") String drugStandardCode);

    /**
     * Same path as save; PUT selects update.
     */
    @PutMapping("/platformDrugAtc")
    Result update(@RequestBody PlatformDrugAtcVo vo);
}
