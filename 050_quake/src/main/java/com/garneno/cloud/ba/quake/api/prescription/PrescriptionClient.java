/*
 * Declares the Feign client for the core prescription-check endpoints of the "quake" service, such
 * as checking a prescription, clearing a rule cache, matching disease data and converting HIS
 * drugs to platform drugs. Each method maps to one HTTP call with no shared state and no required
 * order. Return types differ by endpoint: Result, ResponseData, BaseResponse, DrugTransResp or a
 * raw String.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.res.ResponseData;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.platformdic.po.DrugTransResp;
import com.garneno.cloud.ba.quake.model.request.platformdic.vo.DrugTransVO;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 审方核心
 * </p>
 *
 */
@Api(tags = "合理用药-审方规则-审方核心", description = "审方核心")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionClient {


    @PostMapping("/preCheck")
    @ApiOperation(value = "智能审方", notes = "智能审方核心接口")
    @ApiVersion(group = "V2.2.0")
    ResponseData checkPrescription(@RequestBody String data);

    /**
     * key is a required query parameter, so a null key cannot be sent.
     */
    @GetMapping("/clearRuleCache")
    Result clearRuleCache(@RequestParam(value = "key") String key);


    /**
     * The reply is a BaseResponse from a separate package, not this module's Result, so callers
     * unwrap it differently.
     */
    @PostMapping("/batchGetCdssMatchingData")
    BaseResponse batchGetCdssMatchingData(@RequestBody DiseaseMatchReq body);

    /**
     * Both the request and the response are declared as UTF-8 JSON, so Chinese drug names keep
     * their encoding both ways.
     */
    @ApiOperation(value = "His药品转换成平台药品", notes = "His药品转换成平台药品")
    @PostMapping(value = "/drugsTransHisToDur", produces = "application/json;charset=UTF-8", consumes = "application/json;charset=UTF-8")
    @ResponseBody
    DrugTransResp drugsTransHisToDur(@RequestBody DrugTransVO transVO);

    /**
     * The reply comes back as a plain String, so the caller has to parse any JSON in it.
     */
    @ApiOperation(value = "获取基本信息", notes = "获取平台药品基本信息")
    @PostMapping(value = "/getDrugInfo", produces = "application/json;charset=UTF-8", consumes = "application/json;charset=UTF-8")
    @ResponseBody
    String getDrugInfo(@RequestBody JSONObject body);
}
