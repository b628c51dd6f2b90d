/*
 * Declares a Spring Cloud OpenFeign client whose methods map to HTTP endpoints of the service
 * registered as "prescriptionCenter", so callers run remote prescription operations as plain Java
 * calls. Lookups use GET with query parameters, and writes use POST with a PrescriptionInfoVO sent
 * as the JSON request body. Each method returns the shared Result wrapper, and failed calls go
 * through JustThrowFallbackFactory.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Api(description = "处方中心处方服务接口")
@FeignClient(value = "prescriptionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface TPrescriptionClient {


    /**
     * Both parameters are optional, so a caller may pass only the claim number, only the
     * prescription number, or neither.
     */
    @ApiOperation(value = "获取处方列表信息",notes = "获取处方列表信息1")
    @GetMapping("/prescriptionCenter/getPrescription")
    Result getPrescription(@RequestParam(value = "jztClaimNo",required = false) String jztClaimNo,
                           @RequestParam(value = "prescriptionNo",required = false) String prescriptionNo);

    @ApiOperation(value = "保存处方信息",notes = "保存处方信息1")
    @PostMapping("/prescriptionCenter/savePrescription")
    @ApiVersion(group = ApiVersionConstant.AVersion)
    Result savePrescription(@Valid @RequestBody PrescriptionInfoVO prescriptionInfo);

    @ApiOperation(value = "更新处方信息",notes = "更新处方信息")
    @PostMapping("/prescriptionCenter/updatePrescription")
    @ApiVersion(group = ApiVersionConstant.AVersion)
    Result updatePrescription(@RequestBody PrescriptionInfoVO prescriptionInfo);

    @ApiOperation(value = "校验处方信息",notes = "校验处方信息")
    @GetMapping("/prescriptionCenter/checkPrescription")
    Result checkPrescription(@RequestParam(value = "jztClaimNo",required = false) String jztClaimNo,
                             @RequestParam(value = "prescriptionNo",required = false) String prescriptionNo);


    /**
     * This lookup takes only the prescription number, which is also optional.
     */
    @ApiOperation(value = "查询快手处方状态",notes = "校验处方信息")
    @GetMapping("/prescriptionCenter/getQuickPrescriptionStatus")
    Result getQuickPrescriptionStatus(@RequestParam(value = "prescriptionNo",required = false) String prescriptionNo);
}
