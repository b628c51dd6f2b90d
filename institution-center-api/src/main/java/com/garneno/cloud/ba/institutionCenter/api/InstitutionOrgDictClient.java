/*
 * Declares a Spring Cloud OpenFeign client through which other services query organisation-level
 * dictionaries held by the service registered as "institutionCenter": departments, drugs, dosing
 * frequencies, routes, ICD diagnoses, allergies and crowd classifications. Feign builds the
 * implementation at runtime. Each method becomes one HTTP call whose reply is decoded into the
 * Result wrapper. The methods share no state and can be called in any order, and failures go to
 * the JustThrowFallbackFactory set on the annotation.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionOrgDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoByDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionOrgDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.jk.common.api.PageResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 对外机构字典查询
 *
 * @Description: 对外机构字典查询
 */
@Api(tags = "对外机构字典查询接口")
@FeignClient(name = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionOrgDictClient {

    /**
     * Sends the VO as the JSON request body and returns all matching departments as one plain list
     * inside Result, with no paging wrapper.
     */
    @PostMapping("/dict/org/department/query")
    @ApiOperation("查询机构科室信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionOrgDepartmentDTO>> department(@RequestBody InstitutionOrgDepartmentVO request);

    @GetMapping("/dict/org/department/queryInstitutionByPlaDepartment")
    @ApiOperation("根据平台科室关联的机构科室查询所有关联的机构信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionInfoByDepartmentDTO>> institutionByPlaDepartment(@RequestParam("plaDepartmentCode") String plaDepartmentCode);
    /**
     * From here on, each query POSTs a filter object and gets back a PageResponse inside Result,
     * so a caller reads one page at a time. The path is sent exactly as written, including the
     * segment durg.
     */
    @PostMapping("/dict/org/durg/queryOrgDrugList")
    @ApiOperation("机构药品目录查询")
    @ApiVersion(group = "V1.8.0")
    Result<PageResponse<OrgDrugDTO>> queryOrgDrugList(@RequestBody OrgDrugListVo request);

    /**
     * Pages through the organisation's dosing frequencies using the filters carried in
     * OrgFrequencyVo.
     */
    @PostMapping("/dict/org/frequency/queryOrgFrequencyList")
    @ApiOperation("机构给药频次查询")
    @ApiVersion(group = "V1.8.0")
    Result<PageResponse<OrgFrequencyDTO>> queryOrgFrequencyList(@RequestBody OrgFrequencyVo request);

    /**
     * Pages through the organisation's drug routes using the filters in OrgRouteVo.
     */
    @PostMapping("/dict/org/route/queryOrgRouteList")
    @ApiOperation("机构给药途径查询")
    @ApiVersion(group = "V1.8.0")
    Result<PageResponse<OrgRouteDTO>> queryOrgRouteList(@RequestBody OrgRouteVo request);

    /**
     * The page element type OrgIcdDiseaseDetailDTO comes from the request package, not the
     * response package, so changing that class affects this response too.
     */
    @PostMapping("/dict/org/icdDetail/queryOrgIcdDiseaseDetail")
    @ApiOperation("机构ICD诊断查询")
    @ApiVersion(group = "V1.8.0")
    Result<PageResponse<OrgIcdDiseaseDetailDTO>> queryOrgIcdDiseaseDetail(@RequestBody OrgIcdDiseaseDetailVo request);

    /**
     * Pages through allergy records, filtered by InstitutionAllergyGetVO.
     */
    @PostMapping("/dict/org/allergy/queryOrgAllergy")
    @ApiOperation("机构过敏信息查询")
    @ApiVersion(group = "V1.8.0")
    Result<PageResponse<InstitutionAllergyDTO>> queryOrgAllergy(@RequestBody InstitutionAllergyGetVO request);

    /**
     * Pages through crowd classifications, filtered by OrgCrowdClassificationVo.
     */
    @PostMapping("/dict/org/crowd/queryOrgCrowdClassification")
    @ApiOperation("机构人群分类查询")
    @ApiVersion(group = "V1.8.0")
    Result<PageResponse<OrgCrowdClassificationDTO>> queryOrgCrowdClassification(@RequestBody OrgCrowdClassificationVo request);

}
