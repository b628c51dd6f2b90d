/*
 * Manages platform drug chemical-composition records on the idic service. Paging, saving and
 * updating send a PlatformDrugChemicalCompositionVo body, while lookups pass an id, a cnName
 * filter or a set of codes as query values. Create and update share one path and are told apart by
 * POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugChemicalCompositionVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformDrugChemicalCompositionController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDrugChemicalCompositionClient {

    @PostMapping("/platformDrugChemicalComposition/page")
    Result<Page<PlatformDrugChemicalCompositionDTO>> page(@RequestBody PlatformDrugChemicalCompositionVo vo);

    /**
     * The id is sent under the query key "id" and the answer is typed, unlike the raw Result of
     * save and update.
     */
    @GetMapping("/platformDrugChemicalComposition/getById")
    Result<PlatformDrugChemicalCompositionDTO> getById(@RequestParam("id") Long id);

    @PostMapping("/platformDrugChemicalComposition")
    Result save(@RequestBody PlatformDrugChemicalCompositionVo vo);

    /**
     * Despite the listAll path, this call takes a "cnName" query value alongside it.
     */
    @GetMapping("/platformDrugChemicalComposition/listAll")
    Result<List<PlatformDrugChemicalCompositionDTO>> listAll(@RequestParam("cnName") String cnName);

    /**
     * Feign sends each array element as its own "codes" query value, so a long array lengthens the
     * URL.
     */
    @GetMapping("/platformDrugChemicalComposition/listNameByCodes")
    Result<List<PlatformDrugChemicalCompositionDTO>> listNameByCodes(@RequestParam("codes") String[] codes);

    @PutMapping("/platformDrugChemicalComposition")
    Result update(@RequestBody PlatformDrugChemicalCompositionVo vo);
}
