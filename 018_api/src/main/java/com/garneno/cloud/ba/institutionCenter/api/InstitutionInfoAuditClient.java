/*
 * Declares a Feign client that calls the institutionCenter service's /audit endpoints over HTTP,
 * so callers use it like a local interface. It covers submitting an institution for review, a
 * filtered and paged query of review records, a detail lookup by institution id, and the channel
 * source listing. Each method returns the untyped Result, so callers must read and cast its
 * payload themselves.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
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
 * <p>
 * InstitutionInfoAuditController fegin接口
 * </p>
 *
 */
@Api(tags = "审核机构信息")
@FeignClient(value = "institutionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionInfoAuditClient {

	/**
	 * Posts the audit details as the JSON request body. Per its operation label, the same endpoint
	 * serves both adding and updating. Callers must handle the declared checked Exception.
	 */
	@ApiOperation(value = "添加--修改审核机构信息 （幂健康调用）", notes = "添加审核机构信息")
	@PostMapping(value = "/audit/addInstitution")
	@ApiVersion(group = "V1.0.0")
	Result addAuditInstitution(@Valid @RequestBody InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception;

	/**
	 * Every filter and both paging values are optional, so callers may pass null for any of them.
	 * For example, passing only current and size pages through all records with no filter. Both
	 * time bounds travel as plain strings.
	 */
	@ApiOperation(value = "查询审核机构信息", notes = "查询审核机构信息")
	@GetMapping(value = "/audit/queryAuditInstitutionInfo")
	Result queryAuditInstitutionInfo(@RequestParam(value = "institutionName", required = false) String institutionName,
			@RequestParam(value = "auditerType", required = false) String auditerType,
			@RequestParam(value = "channelSourceCode", required = false) String channelSourceCode,
			@RequestParam(value = "auditStatus", required = false) String auditStatus,
			@RequestParam(value = "startTime", required = false) String startTime,
			@RequestParam(value = "endTime", required = false) String endTime,
			@RequestParam(value = "current", required = false)  Integer current,
			@RequestParam(value = "size", required = false) Integer size);

	/**
	 * institutionId does not set required=false, so it stays required and a call must supply it.
	 */
	@ApiOperation(value = "查询审核机构信息详情", notes = "查询审核机构信息详情")
	@GetMapping(value = "/audit/queryAuditInstitutionDetails")
	Result queryAuditInstitutionDetails(@RequestParam(value = "institutionId") String institutionId);

	/**
	 * Takes no arguments and returns the channel source listing in an untyped Result.
	 */
	@ApiOperation(value = "查询审核机构应用来源信息", notes = "查询审核机构应用来源信息")
	@GetMapping(value = "/audit/getChannelSource")
	Result getChannelSource();

}
