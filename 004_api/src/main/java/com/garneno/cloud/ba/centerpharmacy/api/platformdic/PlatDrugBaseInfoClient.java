/*
 * Declares a Feign client for the center-pharmacy service that looks up platform drug base data by
 * standard code, SPU id or TCM SKU codes, and pages TCM base records. Every method is a POST whose
 * single argument is sent as the request body, and every reply comes back wrapped in Result.
 * Callers use the implementation that Spring Cloud OpenFeign generates, and the methods share no
 * state and need no call order. Each method is tagged with an ApiVersion group from
 * ApiVersionConstant. The paging query and findPlatDrugBaseInfoBySpuId also raise the read timeout
 * to 60000 ms through DayuFeginOptions.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PageVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.QuerySpuGroupRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmBasicSkuQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.QuerySpuGroupResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * With no url given, Spring Cloud OpenFeign resolves the name center-pharmacy through the load
 * balancer, so every path below is relative to that service. When a call fails, the fallback comes
 * from JustThrowFallbackFactory, and what the caller sees then depends on that factory's code. The
 * Swagger tag only groups these operations in the generated API docs.
 */
@FeignClient(value = "center-pharmacy",fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台药品基本信息接口")
public interface PlatDrugBaseInfoClient {
    /**
     * 方法描述：根据本位码批量查询平台药品
     * @param code
     * @return
     */
    @PostMapping("/platBaseDrugInfo/getCommonJntdrugs")
    @ApiOperation(value = "根据本位码批量查询平台药品")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> getCommonJntdrugs(@RequestBody List<String> code);


    /**
     * 方法描述： 根据标准码查询
     * @param map
     * @return
     */
    @PostMapping("/platBaseDrugInfo/listByDrugScsCode")
    @ApiOperation(value = "条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<List<PlatDrugBaseInfoDTO>> listByDrugScsCode(@RequestBody Map<String,Object> map);

    /**
     * 方法描述： 条件查询平台中药药品信息
     * @param request
     * @return
     */
    @PostMapping("/platBaseDrugInfo/listTcmSkusBySkuCodes")
    @ApiOperation(value = "条件查询平台中药药品信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_2_2)
    @ResponseBody
    Result<List<TcmBasicSkuExtra>> listTcmSkusBySkuCodes(@RequestBody @Valid TcmBasicSkuQueryRequest request);

    /**
     * 根据spuid查询单个数据信息(中药基本信息单个查询)
     *
     * @param spuId
     * @return
     */
    @PostMapping("/platBaseDrugInfo/getBySpuId")
    @ApiOperation(value = "条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<PlatDrugSpuDTO> listBySpuId(@RequestBody String spuId);

    /**
     * 通过中药querycode查询中药详情
     * @param querycode
     * @return
     */
    @PostMapping("/platBaseDrugInfo/getDrugInfoBySpuId")
    @ApiOperation(value = "条件查询平台药品本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<Map<String,Object>> getDrugInfoBySpuId(@RequestBody String querycode);


    /**
     * 功能描述：中药基本信息分页查询
     *
     * @param pageVo
     * @return Result<Page<PlatDrugSpuInfoDTO>> 分页结果
     */
    @PostMapping("/platBaseDrugInfo/page")
    @ApiOperation(value = "中药基本信息分页查询")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @DayuFeginOptions(readTimeoutMillis = 60000)
    @ResponseBody
    Result<Page<PlatDrugSpuInfoDTO>> getPlatDrugBaseInfoPage(@RequestBody PageVo pageVo);

    @PostMapping("/platBaseDrugInfo/getGroupSpuInfoByDrugCscCode")
    @ApiOperation(value = "根据本位码获取对应spuid集合下的所有本位码")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @ResponseBody
    Result<QuerySpuGroupResponse> getGroupSpuInfoByDrugCscCode(@RequestBody @Valid QuerySpuGroupRequest request);
    /**
     * 方法描述： 根据spu查询平台基本信息
     * @param spuId
     * @return
     */
    @PostMapping("/platBaseDrugInfo/findPlatDrugBaseInfoBySpuId")
    @ApiOperation(value = "根据spu查询基本信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @DayuFeginOptions(readTimeoutMillis = 60000)
    @ResponseBody
    Result<PlatDrugSpuInfoDTO> findPlatDrugBaseInfoBySpuId(@RequestBody String spuId);


    /**
     * Sends all SPU ids together in one body and returns a single flat list of standard codes, so
     * the reply does not show which code belongs to which id. Like the call above, it keeps the
     * default read timeout.
     */
    @PostMapping("/platBaseDrugInfo/getAllDrugStandardCodeBySpuId")
    @ApiOperation(value = "根据spu查询所有的本位码信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_2_7_1)
    @ResponseBody
    Result<List<String>> getAllDrugStandardCodeBySpuId(@RequestBody List<String> spuId);

}
