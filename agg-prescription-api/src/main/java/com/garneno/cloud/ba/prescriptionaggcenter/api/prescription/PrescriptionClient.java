/*
 * Declares a Spring Cloud OpenFeign client that saves a prescription together with its medical
 * orders. It sends the PrespAndMedOrderVO as a JSON POST body to the service registered as
 * "center-agg-prescription" and returns the reply wrapped in Result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto.PrespAndMedOrderDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrespAndMedOrderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The service id matches QuakeClient's, so both interfaces call the same remote service. Failed
 * calls go through the configured fallback factory.
 */
@Api(description = "医疗聚合-处方聚合服务")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionClient {

    /**
     * 保存处方和医嘱总接口
     * @param request 处方和医嘱请求体
     * @return PrespAndMedOrderDTO
     */
    @PostMapping("/centerAggPrescription/savePrescriptionAndMedicalOrder")
    @ApiOperation(value = "保存处方和医嘱聚信息合接口")
    @ApiVersion(group = "V1.0.0")
    Result<PrespAndMedOrderDTO> savePrescriptionInfo(@RequestBody @Valid PrespAndMedOrderVO request);

}
