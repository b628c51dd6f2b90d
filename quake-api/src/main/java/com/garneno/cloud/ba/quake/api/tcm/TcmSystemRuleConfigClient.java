/*
 * Declares the quake service calls for system prescription rules. One call creates or edits a rule
 * and one queries rules, and each posts a validated body.
 */
package com.garneno.cloud.ba.quake.api.tcm;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifySystemRuleRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmQuerySystemRulesRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSystemRuleQueryResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = {"系统处方规则管理"})
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface TcmSystemRuleConfigClient {

    // These calls sit in the TCM-V0.2.0 version group, while the other rule clients here use
    // TCM-V0.1.0.
    @ApiVersion(group = "TCM-V0.2.0")
    @ApiOperation("处方规则新增or编辑")
    @PostMapping("/tcm/rule/system/modify")
    Result modifySystemRule(@RequestBody @Valid TcmAddOrModifySystemRuleRequest request);


    // Queries come back typed as the system rule response, while the modify call above returns an
    // untyped Result.
    @ApiVersion(group = "TCM-V0.2.0")
    @ApiOperation("处方规则查询")
    @PostMapping(value = "/tcm/rule/system/query")
    Result<TcmSystemRuleQueryResponse> getSystemRules(@RequestBody @Valid TcmQuerySystemRulesRequest request);
}
