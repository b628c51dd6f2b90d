/*
 * Feign client for the prescriptionCenter service with a single call for an operations-side
 * statistic: prescription totals grouped by calling channel. Spring Cloud OpenFeign builds the
 * implementation from this interface, and JustThrowFallbackFactory is named as its fallback
 * factory.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_4_0;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionBizChannelStatResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@Api(description = "处方中心运营端服务接口")
@FeignClient(value = "prescriptionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface BackPrescriptionStatClient {


    /**
     * POST with no body or parameters; the reply wraps a list of channel stat responses, in
     * version group v1.4.0.
     */
    @PostMapping(value = "/prescriptionCenter/back/stat/getPrescriptionBizChannelStat")
    @ApiOperation(value = "获取处方按调用渠道统计总量数", notes = "获取处方按调用渠道统计总量数，接口文档：")
    @ApiVersion(group = AVersion1_4_0)
    Result<List<PrescriptionBizChannelStatResponse>> getPrescriptionBizChannelStat();
}
