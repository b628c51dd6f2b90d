/*
 * Manages the configuration of the intelligent prescription-review scheme on the "quake" service
 * as a Feign client. An organisation's configuration can be initialised, saved, updated and read
 * back through POST calls under /ruleConfig, the same path prefix that the pharmacist-scheme
 * client uses. Initialisation and the query return lists of RuleConfigDTO, while save and update
 * return an untyped Result.
 */
package com.garneno.cloud.ba.quake.api.manage.ruleconfig;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.RuleConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.RuleConfigDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "智能审方方案配置信息管理接口")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface SmartPrescriptionClient {

    /**
     * Initialisation takes only the base request, with no configuration body, and answers with a
     * list of RuleConfigDTO.
     */
    @ApiOperation(value = "机构初始化智能审方方案配置信息", notes = "机构初始化智能审方方案配置信息")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/initSmartPrescription")
    @ResponseBody
    Result<List<RuleConfigDTO>> initSmartPrescription(@RequestBody BaseRequestVO baseRequestVO);

    /**
     * Save and update carry the same RuleConfigVO, so the path alone selects between inserting and
     * changing.
     */
    @ApiOperation(value = "新增智能审方方案配置信息", notes = "新增智能审方方案配置信息")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/saveSmartPrescription")
    @ResponseBody
    Result saveSmartPrescription(@RequestBody RuleConfigVO ruleConfigVO);

    @ApiOperation(value = "更新智能审方方案配置信息", notes = "更新智能审方方案配置信息")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/updateSmartPrescription")
    @ResponseBody
    Result updateSmartPrescription(@RequestBody RuleConfigVO ruleConfigVO);

    /**
     * The query sends a BaseSearchVO rather than a RuleConfigVO and yields the same list type as
     * initialisation.
     */
    @ApiOperation(value = "查询智能审方方案配置信息", notes = "查询智能审方方案配置信息")
    @ApiVersion(group = "V2.6.0")
    @PostMapping("/ruleConfig/getSmartPrescription")
    @ResponseBody
    Result<List<RuleConfigDTO>> getSmartPrescription(@RequestBody BaseSearchVO ruleConfigVO);
}
