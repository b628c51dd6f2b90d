package com.garneno.cloud.ba.prescriptionCenter.api.aggregatation;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.response.base.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 *  ocr日志aggregatation
 *
 */
@Api(description = "处方中心ocr日志服务")
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface OcrLogClient {
    /**
     * ocr日志调用保存
     */
    @PostMapping("/prescriptionCenter/ocr/saveOcrLog")
    @ApiOperation("ocr日志调用保存")
    @ApiVersion(group = "v1.14.0")
    Result saveOcrLog(@RequestBody SaveOcrLogRequest saveOcrLogRequest);
}
