/*
 * Declares a Spring Cloud OpenFeign client for the "prescriptionCenter" service, so callers can
 * fetch, save, update and check prescriptions without writing HTTP code. At runtime Feign builds a
 * proxy that turns each method into an HTTP request under /prescriptionCenter, and every reply is
 * read into the generic Result type.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign finds the target service by the name "prescriptionCenter", and call failures are handed to
 * the fallback factory named here.
 */
@Api(description = "处方中心处方服务接口")
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface TPrescriptionClient {


    /**
     * Both lookup keys are optional query parameters, so a caller may pass either the claim number
     * or the prescription number.
     */
    @ApiOperation(value = "获取处方列表信息", notes = "获取处方列表信息1")
    @GetMapping("/prescriptionCenter/getPrescription")
    public Result getPrescription(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                                  @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo);

    /**
     * POSTs the whole PrescriptionInfoVO as the request body.
     */
    @ApiOperation(value = "保存处方信息", notes = "保存处方信息1")
    @PostMapping("/prescriptionCenter/savePrescription")
    public Result savePrescription(@RequestBody PrescriptionInfoVO prescriptionInfo);

    /**
     * Sends the same body type as save; only the path tells create from update.
     */
    @ApiOperation(value = "更新处方信息", notes = "更新处方信息")
    @PostMapping("/prescriptionCenter/updatePrescription")
    public Result updatePrescription(@RequestBody PrescriptionInfoVO prescriptionInfo);

    /**
     * Uses the same optional pair of query parameters as getPrescription.
     */
    @ApiOperation(value = "校验处方信息", notes = "校验处方信息")
    @GetMapping("/prescriptionCenter/checkPrescription")
    public Result checkPrescription(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                                    @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo);

    /**
     * The missing public modifier changes nothing, since interface methods are implicitly public.
     */
    @ApiOperation(value = "查询快手处方状态", notes = "校验处方信息")
    @GetMapping("/prescriptionCenter/getQuickPrescriptionStatus")
    Result getQuickPrescriptionStatus(@RequestParam(value = "prescriptionNo", required = false)String prescriptionNo);
}
