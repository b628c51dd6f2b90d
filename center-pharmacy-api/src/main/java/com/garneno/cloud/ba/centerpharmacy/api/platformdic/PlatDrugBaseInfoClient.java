/*
 * Declares the OpenFeign client on the "center-pharmacy" service for platform drug base data:
 * look-ups by drug standard code (本位码), by spu id and by sku id, spu-to-code groupings, and paged
 * searches. Each method is an independent remote call that returns its payload inside Result; no
 * state is shared and no call order is needed. Most methods POST their argument as a JSON body,
 * while the GetMapping ones send it as query parameters, so a list passed that way is expanded
 * into repeated parameters in the URL. Methods marked with DayuFeginOptions set readTimeoutMillis
 * to 60000 or 120000 for that call only, and ApiVersion groups tie each method to a label from
 * ApiVersionConstant.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.InjectionFluidInfoVO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PageVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugBaseInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.QuerySpuGroupRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.SKuBaseQueryConditionVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmBasicSkuQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.BasePageResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.CompInofsForDrugCscCodeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatSpuBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.QuerySpuGroupResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 基本数据-药品基础信息-调用接口
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台药品基本信息接口")
public interface PlatDrugBaseInfoClient {


    /**
     * 查询skuinfo
     *
     * @param ids
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/getCommonJntdrugs")
    @ApiOperation("根据本位码批量查询平台药品")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> getCommonJntdrugs(@RequestBody List<String> ids);

    /**
     * 根据条件查询平台药品本位码
     *
     * @param params
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/listByDrugScsCode")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCode(@RequestBody Map<String, List<String>> params);


    /**
     * 根据条件查询平台药品本位码，可选是否处理重复sku
     * @param params
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/listByDrugScsCodeForDup")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_6_0)
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCodeForDup(@RequestBody Map<String, List<String>> params,@RequestParam(value = "duplicateSku", required = false)Boolean duplicateSku);

    /**
     * 根据条件分页查询平台药品
     * @param params
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/pageByParam")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_8_0)
    @ResponseBody
    Result<Page<PlatDrugBaseInfoDTO>> pageByParam(@RequestBody Map<String, Object> params);

    /**
     * 条件查询平台中药药品信息
     * @param tcmBasicSkuQueryRequest
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/listTcmSkusBySkuCodes")
    @ApiOperation("条件查询平台中药药品信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_2)
    @ResponseBody
    Result<List<TcmBasicSkuExtra>> listTcmSkusBySkuCodes(@RequestBody @Valid TcmBasicSkuQueryRequest tcmBasicSkuQueryRequest);

    /**
     * 通过平台spuId 查询平台药品信息
     *
     * @param spiId
     * @return
     */
    @GetMapping(value = "/platBaseDrugInfo/listBySpuIdDup")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_6_0)
    @ResponseBody
    Result<PlatDrugSpuDTO> listBySpuIdDup(@RequestParam(value = "spiId") String spiId);

    /**
     * 通过平台spuId 查询平台药品信息
     * @param spuId
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/getBySpuId")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<PlatDrugSpuDTO> listBySpuId(@RequestBody String spuId);

    /**
     * 通过平台spuId 查询平台药品信息
     * @param spuId
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/getDrugInfoBySpuId")
    @ApiOperation("条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_8_0)
    @ResponseBody
    Result<Map<String, Object>> getDrugInfoBySpuId(@RequestBody String spuId);

    /**
     * POSTs the paging and filter fields of PageVo and gets back a MyBatis-Plus Page of spu-level
     * records, so page number, size and total travel with the rows. readTimeoutMillis of 60000
     * gives this call 60 seconds to answer, in contrast to the methods that carry no such option.
     */
    @PostMapping(value = "/platBaseDrugInfo/page")
    @ApiOperation("中药基本信息分页查询")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @DayuFeginOptions(readTimeoutMillis = 60000)
    @ResponseBody
    Result<Page<PlatDrugSpuInfoDTO>> getPlatDrugBaseInfoPage(@RequestBody PageVo pageVo);


    /**
     * 根据本位码获取对应spuid集合下的所有本位码
     *
     * @param querySpuGroupRequest
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/getGroupSpuInfoByDrugCscCode")
    @ApiOperation("根据本位码获取对应spuid集合下的所有本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @ResponseBody
    Result<QuerySpuGroupResponse> getGroupSpuInfoByDrugCscCode(@RequestBody @Valid QuerySpuGroupRequest querySpuGroupRequest);

    /**
     * 根据spu查询基本信息
     *
     * @param spuId
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/findPlatDrugBaseInfoBySpuId")
    @ApiOperation("根据spu查询基本信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @DayuFeginOptions(readTimeoutMillis = 60000)
    @ResponseBody
    Result<PlatDrugSpuInfoDTO> findPlatDrugBaseInfoBySpuId(@RequestBody String spuId);

    /**
     * 根据spu，查询所有的本位码信息
     *
     * @param spuIds
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/getAllDrugStandardCodeBySpuId")
    @ApiOperation("根据spu查询所有的本位码信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @ResponseBody
    Result<List<String>> getAllDrugStandardCodeBySpuId(@RequestBody List<String> spuIds);

    /**
     * 根据spu，查询所有的本位码信息
     *
     * @param spuIds
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/getDrugStandardCodesBySpuId")
    @ApiOperation("根据spu查询所有的本位码信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @ResponseBody
    Result<Map<String, List<String>>> getDrugStandardCodeBySpuId(@RequestBody List<String> spuIds);



    /**
     * 根据本位码查询药品信息
     *
     * @param drugScsCodes
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/selectDrugInfoByDrugCscCodes")
    @ApiOperation("根据本位码集合查询药品信息")
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> selectDrugInfoByDrugCscCodes(@RequestBody List<String> drugScsCodes);

    /**
     * 根据本位码查询药品信息及其附属spu信息
     *
     * @param drugScsCodes
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/selectDrugInfoByDrugCscCodesWithExtInfo")
    @ApiOperation("根据本位码集合查询药品信息及其附属spu信息")
    @ResponseBody
    @DayuFeginOptions(readTimeoutMillis = 120000)
    Result<List<PlatDrugBaseInfoDTO>> selectDrugInfoByDrugCscCodesWithExtInfo(@RequestBody List<String> drugScsCodes);

    /**
     * 根据平台本位码集合查询药品skuId
     *
     * @param drugScsCodes
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/selectSkuIdByDrugCscCodes")
    @ApiOperation("根据本位码集合查询药品skuId")
    @ResponseBody
    @DayuFeginOptions(readTimeoutMillis = 120000)
    Result<List<CompInofsForDrugCscCodeDTO>> selectSkuIdByDrugCscCodes(@RequestBody List<String> drugScsCodes);

    /**
     * spu关联本位码信息查询
     */
    @PostMapping(value = "/platBaseDrugInfo/spuDrugCscCodeList")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_8_1)
    @ApiOperation(value = "spu关联本位码规则列表", notes = "spu关联本位码规则列表")
    Result<Page<PlatSpuBaseInfoDTO>> spuDrugCscCodeList(@RequestBody @Valid PlatDrugBaseInfoVo platDrugBaseInfoVo);

    /**
     * 分页查询sku信息
     * @param condition
     * @return
     */
    @PostMapping(value = "/platBaseDrugInfo/getPagesOfBaseInfoByCondition")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ApiOperation("分页查询sku信息")
    Result<BasePageResponse<PlatDrugBaseInfoResponse>> getPagesOfBaseInfoByCondition(@RequestBody @Valid SKuBaseQueryConditionVo condition);

    /**
     * 根据平台skuid批量查询药品信息
     * @param skuIds
     * @return
     */
    @GetMapping(value = "/platBaseDrugInfo/selectDrugInfoBySkuIds")
    @ApiOperation("根据sku集合查询药品信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    @ResponseBody
    Result<List<PlatDrugBaseInfoResponse>> selectDrugInfoBySkuIds(@RequestParam ("skuIds") List<String> skuIds);

    /**
     * Takes the same kind of sku id list as selectDrugInfoBySkuIds but sends it as a JSON array
     * body via POST instead of as query parameters, so the list length is not bounded by the URL;
     * each returned InjectionFluidInfoVO carries injection fluid data for the requested skus.
     */
    @PostMapping(value = "/platBaseDrugInfo/getInjectionFluidInfoBySkuIds")
    @ApiOperation("根据sku集合查询药品信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_0)
    @ResponseBody
    Result<List<InjectionFluidInfoVO>> getInjectionFluidInfoBySkuIds(@RequestBody List<String> skuIds);
}
