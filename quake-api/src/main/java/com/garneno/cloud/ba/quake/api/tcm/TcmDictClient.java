/*
 * Reads dictionary entries from the quake service by key through one Feign GET call that returns a
 * list of entries.
 */
package com.garneno.cloud.ba.quake.api.tcm;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.response.tcm.DictRes;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = {"中药审方-字典"}, description = "中药字典")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface TcmDictClient {

    // The parameter note lists the accepted keys: big_category for rule type, rule_status,
    // warn_level, rule_from, virulence for toxicity grade and max_dose for the maximum-dose
    // dropdown. The value goes out as the query parameter named key.
    @ApiVersion(group = "TCM-V0.1.0")
    @ApiImplicitParam(value = "查询规则类型=big_category，规则状态=rule_status，提示级别=warn_level，规则来源=rule_from，毒性等字典=virulence,极量下拉=max_dose", required = true)
    @GetMapping("/tcm/dict/query")
    @ApiOperation(value = "字典查询", notes = "字典查询")
    Result<List<DictRes>> getByKey(@RequestParam("key") String key);

}
