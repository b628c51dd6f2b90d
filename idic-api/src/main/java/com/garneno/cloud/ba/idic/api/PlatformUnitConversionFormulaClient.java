/*
 * Reads and edits platform unit-conversion formulas on the idic service. Paged and unpaged queries
 * post the same PlatformUnitConversionFormulaVo and differ only in path and in whether a Page or a
 * List comes back. Adding and editing each use their own path, /addFormulaInfo and
 * /editFormulaInfo, rather than a shared one.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.garneno.cloud.ba.idic.model.request.PlatformUnitConversionFormulaVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformUnitConversionFormulaController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformUnitConversionFormulaClient {

    /**
     * Declares the checked JsonProcessingException, so every caller must catch it or declare it
     * too; list below does the same.
     */
    @PostMapping("/platformUnitConversionFormula/page")
    Result<Page<PlatformUnitConversionFormulaDTO>> getPageByCondition(@RequestBody PlatformUnitConversionFormulaVo infoVo) throws JsonProcessingException ;

    @PostMapping("/platformUnitConversionFormula/list")
    Result<List<PlatformUnitConversionFormulaDTO>> list(@RequestBody PlatformUnitConversionFormulaVo vo) throws JsonProcessingException ;

    @PostMapping("/platformUnitConversionFormula/addFormulaInfo")
    Result addFormulaInfo(@RequestBody PlatformUnitConversionFormulaVo infoVo);

    @PutMapping("/platformUnitConversionFormula/editFormulaInfo")
    Result editFormulaInfo(@RequestBody PlatformUnitConversionFormulaVo infoVo);

    /**
     * Takes the name filter as the "ucfName" query value and answers with a plain list.
     */
    @GetMapping("/platformUnitConversionFormula/listDic")
    Result<List<PlatformUnitConversionFormulaDTO>> listDic(@RequestParam("ucfName") String ucfName);
}
