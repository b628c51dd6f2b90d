/*
 * Declares a Feign client that turns each method call into an HTTP request to the service
 * registered as prescriptionCenter, covering fetch, save, update, check and quick status lookups
 * of prescriptions. Each call returns the service's untyped Result, and failed calls go to the
 * configured fallback factory.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The value names the target service for discovery, and every mapped path below repeats the same
 * prescriptionCenter prefix.
 */
@Api(description = "处方中心处方服务接口")
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface TPrescriptionClient {

    /**
     * Both query parameters are optional, so a caller may pass the claim number, the prescription
     * number or both.
     */
    @ApiOperation(value = "获取处方列表信息", notes = "获取处方列表信息1")
    @GetMapping(value = "/prescriptionCenter/getPrescription")
    Result getPrescription (@RequestParam(value="jztClaimNo",required = false) String jztClaimNo,
                            @RequestParam(value="prescriptionNo",required = false) String prescriptionNo);

    @ApiOperation(value = "保存处方信息", notes = "保存处方信息1")
    @PostMapping(value = "/prescriptionCenter/savePrescription")
    Result savePrescription (@Valid @RequestBody PrescriptionInfoVO prescriptionInfoVO);

    @ApiOperation(value = "更新处方信息", notes = "更新处方信息")
    @PostMapping(value = "/prescriptionCenter/updatePrescription")
    Result updatePrescription (@RequestBody PrescriptionInfoVO prescriptionInfoVO);

    /**
     * Takes the same optional identifier pair as the fetch call but hits the check path.
     */
    @ApiOperation(value = "校验处方信息", notes = "校验处方信息")
    @GetMapping(value = "/prescriptionCenter/checkPrescription")
    Result checkPrescription (@RequestParam(value="jztClaimNo",required = false) String jztClaimNo,
                            @RequestParam(value="prescriptionNo",required = false) String prescriptionNo);

    /**
     * Unlike the other GET calls, this one accepts only the prescription number, which is also
     * optional.
     */
    @ApiOperation(value = "查询快手处方状态", notes = "校验处方信息")
    @GetMapping(value = "/prescriptionCenter/getQuickPrescriptionStatus")
    Result getQuickPrescriptionStatus (@RequestParam(value="prescriptionNo",required = false) String prescriptionNo);


}
