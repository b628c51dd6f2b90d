/*
 * Declares the remote HTTP contract for auditing institution information under the /audit path.
 * Spring Cloud OpenFeign builds a proxy that turns each method into a call to the service
 * registered as institutionCenter, with JustThrowFallbackFactory as its fallback factory. Two POST
 * methods submit an InstitutionInfoAuditDetails as a JSON body, and the GET methods read audit
 * records, details and dropdown lists. Every call returns the service's Result wrapper.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.response.audit.AuditOrgDto;
import com.garneno.cloud.ba.institutionCenter.entity.response.audit.AuditStatusDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.audit.AuditerTypeDTO;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 机构信息审核
 */
@Api(tags = "审核机构信息")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionInfoAuditClient {

    /**
     * Sends the details as a JSON body. The Result carries no type parameter, so callers read its
     * payload without compile-time typing, unlike addAuditInstitutionSyn, which returns an
     * AuditOrgDto for the same input.
     */
    @ApiOperation(value = "添加--修改审核机构信息 （幂健康调用）", notes = "添加审核机构信息")
    @PostMapping("/audit/addInstitution")
    @ApiVersion(group = "V1.0.0")
    Result addAuditInstitution(@RequestBody InstitutionInfoAuditDetails institutionInfoAuditDetailsi) throws Exception;

    @ApiOperation(value = "testObs", notes = "添加审核机构信息")
    @GetMapping("/audit/testObs")
    @ApiVersion(group = "V1.0.0")
    Result testObs();

    /**
     * Every filter has required=false, so a caller may pass null for any of them. current and size
     * are boxed Integers for that reason. startTime and endTime travel as plain strings, so their
     * format is whatever the service parses.
     */
    @ApiOperation(value = "查询审核机构信息", notes = "查询审核机构信息")
    @GetMapping("/audit/queryAuditInstitutionInfo")
    Result queryAuditInstitutionInfo(@RequestParam(name = "institutionName", required = false) String institutionName,
                                     @RequestParam(name = "auditerType",required = false) String auditerType,
                                     @RequestParam(name = "channelSourceCode",required = false) String channelSourceCode,
                                     @RequestParam(name = "auditStatus",required = false) String auditStatus,
                                     @RequestParam(name = "startTime",required = false) String startTime,
                                     @RequestParam(name = "endTime",required = false) String endTime,
                                     @RequestParam(name = "current",required = false) Integer current,
                                     @RequestParam(name = "size",required = false) Integer size,
                                     @RequestParam(name = "institutionClassify",required = false) Integer institutionClassify);


    /**
     * Unlike the list query, institutionId has no required=false, so it is a mandatory query
     * parameter.
     */
    @ApiOperation(value = "查询审核机构信息详情", notes = "查询审核机构信息详情")
    @GetMapping("/audit/queryAuditInstitutionDetails")
    Result queryAuditInstitutionDetails(@RequestParam(name = "institutionId") String institutionId);

    @ApiOperation(value = "查询审核机构应用来源信息", notes = "查询审核机构应用来源信息")
    @GetMapping("/audit/getChannelSource")
    Result getChannelSource();

    /**
     * This and the next endpoint are the only GET methods here whose Result is typed, each
     * carrying a list of DTOs for a dropdown.
     */
    @ApiOperation(value = "获取审核类型下拉列表", notes = "获取审核类型下拉列表")
    @GetMapping("/audit/type")
    Result<List<AuditerTypeDTO>> auditerType();

    @ApiOperation(value = "获取审核状态下拉列表", notes = "获取审核状态下拉列表")
    @GetMapping("/audit/status")
    Result<List<AuditStatusDTO>> auditStatus();

    /**
     * Takes the same body as addAuditInstitution but answers with an AuditOrgDto. The options
     * annotation sets readTimeoutMillis to 30000, that is 30 seconds, and this is the only method
     * here with that setting.
     */
    @ApiOperation(value = "添加--修改审核机构信息-实时接口", notes = "添加审核机构信息")
    @PostMapping("/audit/addAuditInstitutionSyn")
    @ApiVersion(group = "V1.0.0")
    @DayuFeginOptions(readTimeoutMillis = 30000)
    Result<AuditOrgDto> addAuditInstitutionSyn(@RequestBody InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception;

}
