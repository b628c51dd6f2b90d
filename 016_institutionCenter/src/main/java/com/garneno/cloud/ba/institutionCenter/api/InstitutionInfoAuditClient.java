/*
 * Declares a Feign client for the institutionCenter service that covers institution records under
 * audit. Records are added with a validated POST body and listed through a GET whose filters come
 * from a query map plus separate paging parameters. Single records are fetched by institution id,
 * and a parameterless call lists channel sources. Every call returns a raw Result that the caller
 * must interpret.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersionConstant;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "审核机构信息")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionInfoAuditClient {

    @ApiOperation(value = "添加审核机构信息", notes = "添加审核机构信息")
    @PostMapping("/audit/addInstitution")
    @ApiVersion(group = ApiVersionConstant.INSTITUTION_CENTER_A)
    Result addAuditInstitution(@RequestBody @Valid InstitutionInfoAuditDetails requestDetails) throws Exception;

    @ApiOperation(value = "查询审核机构信息", notes = "查询审核机构信息")
    @GetMapping("/audit/queryAuditInstitutionInfo")
    Result queryAuditInstitutionInfo(@SpringQueryMap InstitutionInfoAuditVO queryVO,
            @RequestParam(value = "current", required = false) Integer pageNum,
            @RequestParam(value = "size", required = false) Integer pageSize);

    /**
     * The Java parameter is named id but goes out as the institutionId query parameter. The
     * explicit name is needed because Feign cannot rely on compiled parameter names.
     */
    @ApiOperation(value = "查询审核机构信息详情", notes = "查询审核机构信息详情")
    @GetMapping("/audit/queryAuditInstitutionDetails")
    Result queryAuditInstitutionDetails(@RequestParam("institutionId") String id);

    /**
     * This call takes no input, and the raw Result carries whatever the service returns.
     */
    @ApiOperation(value = "查询审核机构应用来源信息", notes = "查询审核机构应用来源信息")
    @GetMapping("/audit/getChannelSource")
    Result getChannelSource();

}
