/*
 * Declares a Feign client for the quake service's core review engine. It runs smart prescription
 * review in two forms, clears rule caches, matches CDSS data, translates HIS drugs to platform
 * drugs, and looks up drug, fluid, frequency and unit data. Calls are independent and share no
 * state. Replies come in several envelopes: this package's ResponseData, Result, BaseResponse,
 * typed responses, or a bare String. Each caller must unwrap the type its method declares.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.res.ResponseData;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.platformdic.po.DrugTransResp;
import com.garneno.cloud.ba.quake.model.request.platformdic.vo.DrugTransVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.response.prescription.AuditPrescriptionResponse;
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
import com.garneno.cloud.ba.quake.model.request.dic.FluidInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.CommonlyUsedFreqDTO;
import com.garneno.cloud.ba.quake.model.request.dic.UnitInfoVO;
import java.util.List;

/**
 * 合理用药-审方核心接口
 */
@Api(tags = "合理用药-审方规则-审方核心", description = "审方核心")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionClient {

    /**
     * The body is a JSON string the caller has already built, not an object this client
     * serialises. The read timeout is set to 1000 * 60 = 60 000 ms, the only explicit timeout in
     * this interface.
     */
    @PostMapping("/preCheck")
    @ApiVersion(group = "V2.2.0")
    @ApiOperation(value = "智能审方", notes = "智能审方核心接口")
    @DayuFeginOptions(readTimeoutMillis = 1000 * 60)
    ResponseData checkPrescription(@RequestBody String prescriptionJson);

    /**
     * 清除规则缓存
     */
    @GetMapping("/clearRuleCache")
    Result clearRuleCache(@RequestParam("key") String key);

    /**
     * Request and reply types come from the com.garneno.jk packages, so the reply is a
     * BaseResponse rather than the Result envelope used by clearRuleCache and the lookup calls
     * below.
     */
    @PostMapping("/batchGetCdssMatchingData")
    BaseResponse batchGetCdssMatchingData(@RequestBody DiseaseMatchReq diseaseMatchReq);

    /**
     * HIS药品转换成平台药品
     */
    @ApiOperation(value = "His药品转换成平台药品", notes = "His药品转换成平台药品")
    @PostMapping(value = "/drugsTransHisToDur", produces = "application/json;charset=UTF-8", consumes = "application/json;charset=UTF-8")
    @ApiVersion(group = "V2.2.0")
    @ResponseBody
    DrugTransResp drugsTransHisToDur(@RequestBody DrugTransVO drugTransVO);

    /**
     * Takes a free-form fastjson JSONObject and returns the body as a plain String, so there is no
     * typed contract on either side. Callers must know the expected keys and parse the reply
     * themselves. Both ends are declared as UTF-8 JSON, as for drugsTransHisToDur.
     */
    @ApiOperation(value = "获取基本信息", notes = "获取平台药品基本信息")
    @PostMapping(value = "/getDrugInfo", produces = "application/json;charset=UTF-8", consumes = "application/json;charset=UTF-8")
    @ResponseBody
    String getDrugInfo(@RequestBody JSONObject drugInfoParams);

    /**
     * 标准化智能审方接口
     */
    @PostMapping("/intelligentAuditPrescription")
    @ApiVersion(group = "V2.9.0")
    @ApiOperation(value = "标准化智能审方接口", notes = "标准化智能审方接口")
    AuditPrescriptionResponse intelligentAuditPrescription(@RequestBody PrescriptionVO prescriptionVO);

    /**
     * Which of the given SKUs are injection fluids.
     */
    @PostMapping("/getInjectionFluidInfoBySkuIds")
    Result getInjectionFluidInfoBySkuIds(@RequestBody FluidInfoVO fluidInfoVO);

    /**
     * The most used frequencies on the platform and, with an organ code, in the organ.
     */
    @GetMapping("/getCommonlyUsedFreq")
    Result<CommonlyUsedFreqDTO> getCommonlyUsedFreq(@RequestParam(value = "orgCode", required = false) String orgCode);

    /**
     * Units whose name contains the given text.
     */
    @GetMapping("/getUnitInfoByParam")
    Result<List<UnitInfoVO>> getUnitInfoByParam(@RequestParam(value = "name", required = false) String name);
}
