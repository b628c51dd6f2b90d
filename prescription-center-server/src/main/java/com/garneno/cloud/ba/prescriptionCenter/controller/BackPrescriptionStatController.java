/*
 * Serves the business-channel prescription totals endpoint declared by BackPrescriptionStatClient.
 * It loads the totals from the stat service, drops blank and test channels, converts the DTOs to
 * responses, and wraps them in a success Result.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.BackPrescriptionStatClient;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.Dto2ResponseConvert;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionBizChannelStatResponse;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionStatService;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RestApi
@Api(tags = "处方中心运营端服务接口")
public class BackPrescriptionStatController extends BaseController implements BackPrescriptionStatClient {

    @Autowired
    IPrescriptionStatService iPrescriptionStatService;
    @Autowired
    Dto2ResponseConvert dto2ResponseConvert;

    @Override
    public Result<List<PrescriptionBizChannelStatResponse>> getPrescriptionBizChannelStat() {

        // removeIf below changes this list in place, so the service must return a mutable list; an
        // immutable one would throw UnsupportedOperationException.
        List<PrescriptionBizChannelStatDto> prescriptionBizChannelStatDto = iPrescriptionStatService.getTotalStatByBizChannel();
        // 去掉空渠道及测试渠道
        prescriptionBizChannelStatDto.removeIf(v->{
            // A row is dropped when its channel is blank or contains "test" or "测试". The check is
            // case-sensitive, so "test-app" is removed but "TestApp" is kept.
            boolean b = StringUtils.isBlank(v.getBusinessChannel()) || v.getBusinessChannel().contains("test") ||
                    v.getBusinessChannel().contains("测试");
            return b;
        });
        List<PrescriptionBizChannelStatResponse> response = dto2ResponseConvert.toBizchannelResponse(prescriptionBizChannelStatDto);
        return Result.success(response);
    }

}
