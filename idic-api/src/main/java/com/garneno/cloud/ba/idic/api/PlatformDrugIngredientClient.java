/*
 * Declares the Feign contract for platform drug chemical-ingredient data on the idic service, with
 * paths under /platformDrugIngredient. Paging and update send a PlatformDrugIngredientVo. Single
 * reads pass an id or a drug standard code as query parameters. The remaining calls post lists of
 * codes or UnionPreCheckVO entries as JSON arrays.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugIngredientVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;

import java.util.List;
import java.util.Map;

import com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 平台药品化学成分 服务类
 */
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDrugIngredientClient {

    /**
     * 分页查询
     * @param vo
     * @return
     */
    @PostMapping(value = "/platformDrugIngredient/page")
    Result<Page<PlatformDrugInfoPageDTO>> page(@RequestBody PlatformDrugIngredientVo vo);


    /**
     * Posts a list of drug standard codes and decodes the reply data as a map from string to
     * string. The server decides which string is the key.
     */
    @PostMapping(value = "/platformDrugIngredient/listByDrugStandardCode")
    Result<Map<String, String>> listByDrugStandardCode(@RequestBody List<String> codeList);

    /**
     * 根据id获取
     * @param id
     * @return
     */
    @GetMapping(value = "/platformDrugIngredient")
    Result<PlatformDrugInfoPageDTO> getById(@RequestParam("id") Long id);

    /**
     * 修改
     * @param vo
     * @return
     */
    @PutMapping(value = "/platformDrugIngredient")
    Result update(@RequestBody PlatformDrugIngredientVo vo);

    /**
     * Sends one drug standard code as the query parameter drugStandardCode and decodes the reply
     * as a list of PlatformDrugChemicalCompositionDTO.
     */
    @GetMapping(value = "/platformDrugIngredient/listDrugIngredients")
    Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredients(@RequestParam("drugStandardCode") String drugStandardCode);

    /**
     * The raw List return type gives the decoder no element class. Callers therefore receive
     * untyped elements and must convert them themselves.
     */
    @PostMapping("/platformDrugIngredient/drugRefChemicalListByDrugStandardCode")
    Result<List> drugRefChemicalListByDrugStandardCode(@RequestBody List<UnionPreCheckVO> upcs);

    /**
     * Both posts and receives lists of UnionPreCheckVO, so the reply reuses the request type
     * rather than a separate response DTO.
     */
    @PostMapping("/platformDrugIngredient/getAllParantCodesByActCode")
    Result<List<UnionPreCheckVO>> getAllParantCodesByActCode(@RequestBody List<UnionPreCheckVO> actCodes);
}
