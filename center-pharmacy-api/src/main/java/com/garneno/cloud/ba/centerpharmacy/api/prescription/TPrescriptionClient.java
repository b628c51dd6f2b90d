/*
 * Declares a Feign HTTP client for the "center-pharmacy" service, which Spring turns into a proxy
 * whose methods send requests to the mapped paths and return the decoded `Result`. getPrescription
 * issues a GET where both query parameters are optional and are left out when null. The
 * `fallbackFactory` handles call failures.
 */
package com.garneno.cloud.ba.centerpharmacy.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.pharmacycenter.model.request.prescription.PrescriptionInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description: 处方中心处方服务接口
 **/
@Api(description = "处方中心处方服务接口")
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
public interface TPrescriptionClient {

	/**
	 * @description 获取处方信息
	 * @param jztClaimNo 理赔编号
	 * @param prescriptionNo 处方编号
	 * @return com.imedcloud.common.protocol.Result<PrescriptionInfoVO>
	 */
    @GetMapping(value = "/prescriptionCenter/getPrescription")
	@ApiOperation(value = "获取处方信息", notes = "获取处方信息")
    Result<PrescriptionInfoVO> getPrescription(@RequestParam(value = "jztClaimNo", required = false)String jztClaimNo, @RequestParam(value = "prescriptionNo", required = false)String prescriptionNo);

    
    /**
     * Feign sends the unannotated `test` argument as the POST body. The raw `Result` leaves the
     * payload untyped, so callers must cast.
     */
    @PostMapping(value = "/prescriptionCenter/test")
	@ApiOperation(value = "获取处方列表", notes = "获取处方列表信息")
    Result test(String test) throws Exception;
}
