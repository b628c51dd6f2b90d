/*
 * Declares a Feign client for the service registered as institutionCenter; Spring Cloud OpenFeign
 * builds the implementation and decodes each JSON answer into the declared Result type. Each
 * method but one POSTs a request object as the JSON body, and most answers are pages.
 * queryDrugDetails and orgDepartmentPage return a single object, and icdVersionsPullDownList is
 * the only GET, with a raw Result. Calls that fail go to fallbacks from JustThrowFallbackFactory,
 * and the ApiVersion groups sort the operations for the API docs.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionPlaDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaConcurrentListVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionDicPlaAllergySearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.ConcurrentDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDepartmentStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDiseaseStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgIcdCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaRouteDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncIcdDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncPlaIcdDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionConfDictListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionDicPlaAllergyListResp;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Same service name and fallback factory as the audit and split clients. These paths have no
 * shared prefix, unlike /audit and /split. A new mapping must not reuse a path already mapped by
 * another institutionCenter client.
 */
@Api(tags = "获取平台和机构信息1")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionObtainInfoClient {

    /**
     * Each list and count endpoint posts a query object as the JSON body and expects an IPage
     * back. Paging fields therefore travel inside the request object, not as query parameters.
     */
    @PostMapping("/frequencyCountList")
    @ApiOperation(value = "查询频次统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgFrequencyCountDTO>> frequencyCountList(@RequestBody OrgFrequencyCountVo orgFrequencyCountVo);

    /**
     * Organisation frequencies; the platform side below has its own request and DTO types, so
     * either can change without the other.
     */
    @PostMapping("/pageOrgFrequency")
    @ApiOperation(value = "获取机构频次信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgFrequencyDTO>> pageOrgFrequency(@RequestBody OrgFrequencyVo orgFrequencyVo);

    /**
     * Platform frequencies, paged like the organisation side.
     */
    @PostMapping("/pagePlaFrequency")
    @ApiOperation(value = "获取平台频次信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<PlaFrequencyDTO>> pagePlaFrequency(@RequestBody PlaFrequencyVo plaFrequencyVo);


    /**
     * AllergyCountList, OrgDepartmentCountList and diseaseCountList all take
     * InstitutionDicDepartmentCountVO. Any change to that class changes the request of all three
     * endpoints.
     */
    @PostMapping("/allergyCount")
    @ApiOperation(value = "查询机构过敏统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionAllergyStatisticsDTO>> AllergyCountList(@RequestBody InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO);

    /**
     * Feign routes by the path in the mapping, not the method name, so a method can be renamed
     * freely but changing "/allergyList" changes the call.
     */
    @PostMapping("/allergyList")
    @ApiOperation(value = "查询机构过敏信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionAllergyDTO>> getAllergy(@RequestBody InstitutionAllergyGetVO institutionAllergyGetVO);

    /**
     * The second endpoint on the shared count request type.
     */
    @PostMapping("/orgDepartmentCount")
    @ApiOperation(value = "查询机构部门统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionDepartmentStatisticsDTO>> OrgDepartmentCountList(@RequestBody InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO);

    /**
     * The declared response is a single InstitutionDicDepartmentDTO, not an IPage. The server's
     * payload must match that shape to decode.
     */
    @PostMapping("/orgDepartmentList")
    @ApiOperation(value = "查询机构部门信息")
    @ApiVersion(group = "V1.1.0")
    Result<InstitutionDicDepartmentDTO> orgDepartmentPage(@RequestBody InstitutionDicDepartmentGetVO institutionDicDepartmentGetVO);

    /**
     * Returns InstitutionPlaDepartmentDTO pages, not a statistics DTO, although the mapping is
     * named like the count endpoints.
     */
    @PostMapping("/plaDepartmentCount")
    @ApiOperation(value = "查询平台科室信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionPlaDepartmentDTO>> PlaDepartmentCountList(@RequestBody InstitutionPlaDepartmentVO institutionPlaDepartmentVO);

    /**
     * The third endpoint on the shared count request type, answered with disease statistics.
     */
    @PostMapping("/diseaseCount")
    @ApiOperation(value = "查询机构疾病统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionDiseaseStatisticsDTO>> diseaseCountList(@RequestBody InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO);

    /**
     * Organisation diseases, paged.
     */
    @PostMapping("/diseaseList")
    @ApiOperation(value = "查询机构疾病信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionDicDiseaseDTO>> getOrgDisease(@RequestBody InstitutionDiseaseGetVo institutionDiseaseGetVo);

    /**
     * The request type of this call is imported from the entity.response package, unlike the other
     * request bodies.
     */
    @PostMapping("/plaDiseaseList")
    @ApiOperation(value = "查询平台疾病信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<InstitutionPlaDicDiseaseDTO>> getPlaDiseaseAll(@RequestBody InstitutionPlaDiseaseGetVo institutionPlaDiseaseGetVo);

    /**
     * Concurrent diseases on the platform side, paged.
     */
    @PostMapping("/plaConcurrentList")
    @ApiOperation(value = "查询平台并发疾病信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<ConcurrentDiseaseDTO>> plaConcurrentList(@RequestBody PlaConcurrentListVO plaConcurrentListVO);

    /**
     * First of the drug calls: counts, then the list, then details of one drug.
     */
    @PostMapping("/drugCountList")
    @ApiOperation(value = "查询机构药品字典统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgDrugCountDTO>> drugCountList(@RequestBody OrgDrugCountVo orgDrugCountVo);

    /**
     * Pages carry the same OrgDrugDTO that queryDrugDetails returns alone.
     */
    @PostMapping("/queryDrugList")
    @ApiOperation(value = "查询机构药品字典列表信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgDrugDTO>> queryDrugList(@RequestBody OrgDrugListVo orgDrugListVo);

    @PostMapping("/queryDrugDetails")
    @ApiOperation(value = "查询机构药品字典详情信息")
    @ApiVersion(group = "V1.1.0")
    Result<OrgDrugDTO> queryDrugDetails(@Valid @RequestBody OrgDrugDetailsVo orgDrugDetailsVo);

    /**
     * The answer is paged SyncLogVo rows, a type from the request package used here as a response.
     */
    @PostMapping("/queryDicLog")
    @ApiOperation(value = "查询日志列表信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<SyncLogVo>> queryDicLog(@RequestBody @Valid SyncLogListVo syncLogListVo);


    /**
     * Organisation routes, built like pageOrgFrequency.
     */
    @PostMapping("/pageOrgRoute")
    @ApiOperation(value = "获取机构用药途径信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgRouteDTO>> pageOrgRoute(@RequestBody OrgRouteVo orgRouteVo);


    /**
     * Platform routes, the counterpart of pagePlaFrequency.
     */
    @PostMapping("/pagePlaRoute")
    @ApiOperation(value = "获取平台用药途径信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<PlaRouteDTO>> pagePlaRoute(@RequestBody PlaRouteVo plaRouteVo);

    /**
     * Route statistics, paged like the other count calls.
     */
    @PostMapping("/routeCountList")
    @ApiOperation(value = "查询用药途径统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgRouteCountDTO>> routeCountList(@RequestBody OrgRouteCountVo orgRouteCountVo);

    /**
     * Organisation crowd classifications, paged.
     */
    @PostMapping("/pageOrgCrowdClassification")
    @ApiOperation(value = "获取人群分类信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgCrowdClassificationDTO>> pageOrgCrowdClassification(@RequestBody OrgCrowdClassificationVo orgCrowdClassificationVo);

    /**
     * Crowd classification statistics, paged.
     */
    @PostMapping("/crowdClassificationCountList")
    @ApiOperation(value = "查询人群分类统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgCrowdClassificationCountDTO>> crowdClassificationCountList(@RequestBody OrgCrowdClassificationCountVo orgCrowdClassificationCountVo);

    /**
     * Platform ICD entries, paged; details come from plaIcdDetails with its own request type.
     */
    @PostMapping("/plaIcdList")
    @ApiOperation(value = "查询平台ICD字典列表信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<SyncPlaIcdDTO>> plaIcdList(@RequestBody SyncPlaIcdListVo syncPlaIcdListVo);

    /**
     * Although named details, the response is paged like the list endpoints.
     */
    @PostMapping("/plaIcdDetails")
    @ApiOperation(value = "查询平台ICD字典详细信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<SyncIcdDiseaseDTO>> plaIcdDetails(@RequestBody @Valid SyncPlaIcdDetailsVo syncPlaIcdDetailsVo);

    /**
     * The request type is named for a list, but the answer holds count DTOs.
     */
    @PostMapping("/orgIcdCountList")
    @ApiOperation(value = "查询机构ICD字典统计信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgIcdCountDTO>> orgIcdCountList(@RequestBody OrgIcdListVo orgIcdListVo);

    /**
     * The element type OrgIcdDiseaseDetailDTO is imported from the entity.request package.
     */
    @PostMapping("/queryOrgIcdList")
    @ApiOperation(value = "查询机构ICD疾病列表信息")
    @ApiVersion(group = "V1.1.0")
    Result<IPage<OrgIcdDiseaseDetailDTO>> queryOrgIcdDiseaseDetailList(@RequestBody OrgIcdDiseaseDetailVo orgIcdDiseaseDetailVo);

    /**
     * The wire parameter is channelCode, bound to the Java parameter icdVersion and optional. The
     * raw Result gives the decoder no type for its data.
     */
    @GetMapping("/icdVersionsPullDownList")
    @ApiOperation(value = "查询idc版本下拉数据")
    @ApiVersion(group = "V1.1.0")
    Result icdVersionsPullDownList(@RequestParam(name = "channelCode", required = false) String icdVersion);

    /**
     * Group V1.11.0 is a different label from V1.1.0. It groups this and institutionConfDict apart
     * from the rest of the interface.
     */
    @PostMapping("/plaAllergyList")
    @ApiOperation(value = "查询平台过敏信息")
    @ApiVersion(group = "V1.11.0")
    Result<IPage<InstitutionDicPlaAllergyListResp>> plaAllergyList(@RequestBody InstitutionDicPlaAllergySearchReq institutionDicPlaAllergySearchReq);

    /**
     * The configuration dictionary list, in the same V1.11.0 group as plaAllergyList.
     */
    @PostMapping("/institutionConfDict")
    @ApiOperation(value = "查询配置管理-机构字典列表")
    @ApiVersion(group = "V1.11.0")
    Result<IPage<InstitutionConfDictListResp>> institutionConfDict(@RequestBody InstitutionConfDictSearchReq institutionConfDictSearchReq);
}
