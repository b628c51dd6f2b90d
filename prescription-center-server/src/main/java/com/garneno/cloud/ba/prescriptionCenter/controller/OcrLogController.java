/*
 * Implements the OcrLogClient endpoints by passing each call to IPrescriptionOcrLogService and
 * wrapping the outcome in the model Result with code 200.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.prescriptionCenter.api.aggregatation.OcrLogClient;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionOcrRecordVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionOcrLogService;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处方中心ocr日志服务
 */
@RestApi
@RestController
@Api(tags = "处方中心ocr日志服务")
public class OcrLogController implements OcrLogClient {

    @Autowired
    private IPrescriptionOcrLogService prescriptionOcrLogService;

    /**
     * The endpoint returns success with null data once the service call returns. A failure reaches
     * the caller only as an exception thrown by the service.
     */
    @Override
    public Result saveOcrLog(SaveOcrLogRequest saveOcrLogRequest) {
        prescriptionOcrLogService.saveOcrLog(saveOcrLogRequest);
        return Result.success(null);
    }

    /**
     * The same SaveOcrLogRequest type serves as the query filter, and the service's list is
     * returned unchanged as data.
     */
    @Override
    public Result<List<PrescriptionOcrRecordVO>> getOcrLogList(SaveOcrLogRequest saveOcrLogRequest) {
        return Result.success(prescriptionOcrLogService.getOcrLogList(saveOcrLogRequest));
    }
}
