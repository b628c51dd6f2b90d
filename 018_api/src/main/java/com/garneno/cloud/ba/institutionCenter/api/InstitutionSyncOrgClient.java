/*
 * Declares a Feign client that pushes an institution's own dictionary data into the
 * institutionCenter service: administration routes, frequencies, crowd classifications, drugs, ICD
 * versions and diseases, allergies, departments and diseases. Every method POSTs a ValidList of
 * records as the JSON body to a path at the service root and returns the untyped Result. The Java
 * method names do not always match the paths, so the path string, not the method name, must agree
 * with the server.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergySaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseSaveVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 同步机构字典 feign接口
 */
@Api(tags = "同步机构字典1")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionSyncOrgClient {

	/**
	 * The whole list goes out in one request, so a single call carries every route record being
	 * synced.
	 */
	@PostMapping("/syncOrgRoute")
	@ApiOperation("同步机构给药途径")
	@ApiVersion(group = "V1.1.0")
	Result SyncOrgRoute(@RequestBody ValidList<SyncOrgRouteVo> syncOrgRoute);


	@PostMapping("/syncOrgFrequency")
	@ApiOperation("同步机构给药频次")
	@ApiVersion(group = "V1.1.0")
	Result SyncOrgFrequency(@RequestBody ValidList<SyncOrgFrequencyVo> syncOrgFrequency);


	@PostMapping("/syncOrgCrowdClassification")
	@ApiOperation("同步机构人群分类")
	@ApiVersion(group = "V1.1.0")
	Result SyncOrgCrowdClassification(@RequestBody ValidList<SyncOrgCrowdClassificationVo> syncOrgCrowdClassification);

	/**
	 * The path says sync while the method says save. Only the path reaches the server, so renaming
	 * the method changes nothing on the wire.
	 */
	@PostMapping("/syncDrugInfo")
	@ApiOperation("同步机构药品")
	@ApiVersion(group = "V1.1.0")
	Result saveDrugInfo(@RequestBody ValidList<OrgDrugVo> orgDrugVo);

	@PostMapping("/syncOrgIcdInfo")
	@ApiOperation("同步机构icd版本信息")
	@ApiVersion(group = "V1.1.0")
	public Result saveOrgIcdInfo(@RequestBody ValidList<OrgIcdVo> orgIcdVos);

	@PostMapping("/syncOrgIcdDisease")
	@ApiOperation("同步机构icd疾病信息")
	@ApiVersion(group = "V1.1.0")
	public Result saveOrgIcdDisease(@RequestBody ValidList<OrgIcdDiseaseVo> orgIcdDiseaseVos);

	/**
	 * The capitalised parameter name is only a local name and does not affect the request.
	 */
	@PostMapping("/syncOrUpdateAllergy")
	@ApiOperation("同步机构过敏信息")
	@ApiVersion(group = "V1.1.0")
	public Result saveOrUpdateAllergy(@RequestBody ValidList<InstitutionAllergySaveVO> InstitutionAllergySaveVO);

	@PostMapping("/syncOrUpdateDepartment")
	@ApiOperation("同步机构部门信息")
	@ApiVersion(group = "V1.1.0")
	public Result saveOrUpdateDepartment(@RequestBody ValidList<InstitutionDicDepartmentSaveVO> institutionDicDepartmentSaveVO);

	/**
	 * Follows the same shape as the methods above: a batch posted to a root-level path, answered
	 * with an untyped Result.
	 */
	@PostMapping("/syncOrUpdateDisease")
	@ApiOperation("同步机构疾病信息")
	@ApiVersion(group = "V1.1.0")
	public Result saveOrUpdateDisease(@RequestBody ValidList<InstitutionDiseaseSaveVo> institutionDiseaseSaveVo);
}
