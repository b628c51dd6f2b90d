package com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatBaseVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionStatDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * feign接口类
 *
 **/
@Api(description = "处方统计服务")
@FeignClient(value = "prescriptionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface TPrescriptionStatClient {

    /**
     * 处方统计接口
     */
    @PostMapping("/prescriptionCenter/open-api/getPrescriptionStat")
    @ApiOperation(value = "处方统计接口", notes = "处方统计接口，接口文档：http://docs.example/project/463/interface/api/25890")
    @ApiVersion(group = "v1.3.2")
    Result<List<PrescriptionStatDTO>> getPrescriptionStat(@RequestBody PrescriptionStatVO prescriptionStatVO);


    /**
     * 获取处方总量数
     */
    @PostMapping("/prescriptionCenter/open-api/getPrescriptionTotal")
    @ApiOperation(value = "获取处方总量数", notes = "获取处方总量数，接口文档：http://docs.example/project/463/interface/api/25914")
    @ApiVersion(group = "v1.3.2")
    Result<Integer> getPrescriptionTotal(@RequestBody PrescriptionStatBaseVO prescriptionStatBaseVO);

}
