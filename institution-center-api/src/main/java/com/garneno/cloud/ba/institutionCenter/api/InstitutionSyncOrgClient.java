/*
 * Declares the Feign client for pushing institution-level dictionary data to the institutionCenter
 * service: routes, frequencies, crowd classifications, drugs, ICD versions and diseases,
 * allergies, departments and diseases. Every method posts a ValidList batch as the JSON body. Most
 * return a raw Result, whose payload type the compiler does not check. The two department calls
 * are typed and return one InstitutionDicDepartmentSaveDTO list per batch.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergySaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseSaveVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDepartmentSaveDTO;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Shares the institutionCenter service name and fallback factory with the other clients here, so
 * all of these calls go to the same service instances.
 */
@Api(tags = "同步机构字典")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionSyncOrgClient {

    /**
     * Method names start with an uppercase letter while the paths start lowercase; Feign takes the
     * request path only from the mapping, so renaming a method does not change what is sent.
     */
    @PostMapping("/syncOrgRoute")
    @ApiOperation("同步机构给药途径")
    @ApiVersion(group = "V1.1.0")
    Result SyncOrgRoute(@RequestBody ValidList<SyncOrgRouteVo> syncOrgRouteVo);

    @PostMapping("/syncOrgFrequency")
    @ApiOperation("同步机构给药频次")
    @ApiVersion(group = "V1.1.0")
    Result SyncOrgFrequency(@RequestBody ValidList<SyncOrgFrequencyVo> syncOrgFrequencyVo);

    /**
     * Later calls keep the same shape. The department pair splits creation and update into
     * separate endpoints with distinct request types, InstitutionDicDepartmentSaveVO and
     * InstitutionDicDepartmentUpdateVO, but both return the same DTO list type, so a caller can
     * handle either reply with one code path.
     */
    @PostMapping("/syncOrgCrowdClassification")
    @ApiOperation("同步机构人群分类")
    @ApiVersion(group = "V1.1.0")
    Result SyncOrgCrowdClassification(@RequestBody ValidList<SyncOrgCrowdClassificationVo> syncOrgCrowdClassificationVo);

    /**
     * 同步机构药品
     */
    @PostMapping("/syncDrugInfo")
    @ApiOperation("同步机构药品")
    @ApiVersion(group = "V1.1.0")
    Result saveDrugInfo(@RequestBody ValidList<OrgDrugVo> orgDrugVos);

    /**
     * 同步机构icd版本信息
     */
    @PostMapping("/syncOrgIcdInfo")
    @ApiOperation("同步机构icd版本信息")
    @ApiVersion(group = "V1.1.0")
    Result saveOrgIcdInfo(@RequestBody ValidList<OrgIcdVo> orgIcdVo);

    /**
     * 同步机构icd疾病信息
     */
    @PostMapping("/syncOrgIcdDisease")
    @ApiOperation("同步机构icd疾病信息")
    @ApiVersion(group = "V1.1.0")
    Result saveOrgIcdDisease(@RequestBody ValidList<OrgIcdDiseaseVo> orgIcdDiseaseVo);

    /**
     * 同步机构过敏信息
     */
    @PostMapping("/syncOrUpdateAllergy")
    @ApiOperation("同步机构过敏信息")
    @ApiVersion(group = "V1.1.0")
    Result saveOrUpdateAllergy(@RequestBody ValidList<InstitutionAllergySaveVO> vo);

    /**
     * 新增机构科室信息
     */
    @PostMapping("/dic/org/department/add")
    @ApiOperation("新增机构科室信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionDicDepartmentSaveDTO>> addDepartment(@RequestBody ValidList<InstitutionDicDepartmentSaveVO> saveVO);

    /**
     * 更新机构科室信息
     */
    @PostMapping("/dic/org/department/update")
    @ApiOperation("更新机构科室信息")
    @ApiVersion(group = "V1.1.0")
    Result<List<InstitutionDicDepartmentSaveDTO>> updateDepartment(@RequestBody ValidList<InstitutionDicDepartmentUpdateVO> saveVO);

    /**
     * 同步机构疾病信息
     */
    @PostMapping("/syncOrUpdateDisease")
    @ApiOperation("同步机构疾病信息")
    @ApiVersion(group = "V1.1.0")
    Result saveOrUpdateDisease(@RequestBody ValidList<InstitutionDiseaseSaveVo> vo);
}
