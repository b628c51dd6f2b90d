/*
 * Declares a Spring Cloud OpenFeign client, whose implementation Spring generates, that calls the
 * prescriptionCenter service over HTTP to store and to query OCR log records; both methods POST a
 * SaveOcrLogRequest as the JSON body.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.aggregatation;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionOcrRecordVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.base.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign resolves the remote host from the service name in value, and routes failed calls through
 * the listed fallback factory.
 */
@Api(description = "处方中心ocr日志服务")
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface OcrLogClient {

    /**
     * The Result is a raw type, so any payload it carries comes back untyped.
     */
    @PostMapping("/prescriptionCenter/ocr/saveOcrLog")
    @ApiOperation(value = "ocr日志调用保存")
    @ApiVersion(group = ApiVersionConstant.AVersion1_14_0)
    Result saveOcrLog(@RequestBody SaveOcrLogRequest saveOcrLogRequest);

    /**
     * The same request type used for saving serves as the query body here, and the matching
     * records come back inside the Result as a list.
     */
    @PostMapping("/prescriptionCenter/ocr/getOcrLogList")
    @ApiOperation(value = "ocr日志查询")
    @ApiVersion(group = ApiVersionConstant.AVersion1_14_0)
    Result<List<PrescriptionOcrRecordVO>> getOcrLogList(@RequestBody SaveOcrLogRequest saveOcrLogRequest);


}
