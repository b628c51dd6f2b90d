package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * 机构审核记录 FeignClient提供类
 * </p>
 */
@Api(tags = "机构审核记录")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionAuditClient {

    /**
     * 机构审核
     *
     * @param auditVO
     * @return
     */
    @ApiOperation(value = "机构审核", notes = "机构审核")
    @PostMapping("/audit/examineInstitution")
    Result examineInstitution(@RequestBody @Validated InstitutionAuditVO auditVO);
}
