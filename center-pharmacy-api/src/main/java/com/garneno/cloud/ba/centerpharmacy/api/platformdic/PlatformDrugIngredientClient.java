package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugBaiscInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.CompInofsForDrugCscCodeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 平台药品成分接口
 * </p>
 *
 */
@Api(tags = "平台药品成分表 （药品成分属性）")
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDrugIngredientClient {

    /**
     * 根据药品本位码，获取药品成分关系
     *
     * @param drugStandardCode
     * @return
     */
    @GetMapping(value = "/platformDrugIngredient/listDrugIngredients")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredients(@RequestParam(value = "drugStandardCode") String drugStandardCode);

    /**
     * 根据标准库skuId，获取药品成分
     *
     * @param skuId
     * @return
     */
    @GetMapping(value = "/platformDrugIngredient/listDrugIngredientsBySkuId")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    @ApiOperation("根据药品skuId获取药品成分")
    Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredientsBySkuId(@RequestParam(value = "skuId") String skuId);

    /**
     * 根据药品本位码获取药品成分名称
     *
     * @param drugStandardCodes
     * @return
     */
    @PostMapping(value = "/platformDrugIngredient/listByDrugStandardCode")
    @ApiOperation(value = "根据药品本位码获取药品成分名称", notes = "根据药品本位码获取药品成分名称")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    Result<Map<String, String>> listByDrugStandardCode(@RequestBody List<String> drugStandardCodes);

    /**
     * 根据药品skuId获取药品成分名称
     *
     * @param skuIds
     * @return
     */
    @PostMapping(value = "/platformDrugIngredient/listBySkuIds")
    @ApiOperation("根据药品skuId获取药品成分名称")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    Result<Map<String, String>> listBySkuIds(@RequestBody List<String> skuIds);

    /**
     * 获得多个药品相同类别的药品成分id集合
     *
     * @param unionPreCheckVos
     * @return
     */
    @PostMapping(value = "/platformDrugIngredient/drugRefChemicalListByDrugStandardCode")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    Result<List> drugRefChemicalListByDrugStandardCode(@RequestBody List<UnionPreCheckVO> unionPreCheckVos);

    /**
     * 获得多个药品相同类别的药品成分id集合
     *
     * @param drugBaiscInfo
     * @return
     */
    @PostMapping(value = "/platformDrugIngredient/drugRefChemicalListByDrugBaiscInfos")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_8_0)
    Result<List> getDrugRefChemicalListByDrugBasicInfos(@RequestBody DrugBaiscInfo drugBaiscInfo);

    /**
     * 根据药品活性成分获得入参药品别名的父token信息集合
     *
     * @param vos
     * @return
     */
    @PostMapping(value = "/platformDrugIngredient/getAllParantCodesByActCode")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    Result<List<UnionPreCheckVO>> getAllParantCodesByActCode(@RequestBody List<UnionPreCheckVO> vos);


    /**
     * 根据入参药品本位码集合 获取成分信息
     *
     * @param drugCodes 本位码集合
     * @return
     */
    @PostMapping(value = "/platformDrugIngredient/getCompInfosByDrugCscCode")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_8_0)
    Result<List<CompInofsForDrugCscCodeDTO>> getCompInfosByDrugCscCode(@RequestBody List<String> drugCodes);



    /**
     * 根据药品spuId获取药品成分
     *
     * @param spuId
     * @return
     */
    @GetMapping(value = "/platformDrugIngredient/listDrugIngredientsBySpuId")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_9_0)
    @ApiOperation("根据药品skuId获取药品成分")
    Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredientsBySpuId(@RequestParam(value = "spuId") String spuId);
}
