/*
 * Service contract for the OCR call log. It has one write, which builds a row from a request, and
 * one filtered read that returns view objects. The same request type carries the filter fields for
 * the read.
 */
package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionOcrLog;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionOcrRecordVO;

import java.util.List;

/**
 * 处方OCR调用日志 服务类
 */
public interface IPrescriptionOcrLogService extends IService<PrescriptionOcrLog> {

    /**
     * Stores one log row from the request and stamps it with the current time.
     */
    void saveOcrLog(SaveOcrLogRequest request);

    /**
     * Logs matching every non-empty filter field, newest first.
     */
    List<PrescriptionOcrRecordVO> getOcrLogList(SaveOcrLogRequest request);
}
