/*
 * Sends OCR log records to the prescription center through OcrLogClient without blocking the
 * caller. Each saveOcrLog call queues a task on one static executor that sets the result type,
 * makes the remote call and logs the request and response.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.prescriptionCenter.api.aggregatation.OcrLogClient;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ThreadPoolExecutorBuilder;

import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PrescriptionCenterProxy {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionCenterProxy.class);

    private static final ExecutorService logExecutor = ThreadPoolExecutorBuilder.build(1000);

    @Resource
    private OcrLogClient ocrLogClient;


    public void saveOcrLog(SaveOcrLogRequest request) {
        logExecutor.execute(() -> {
            Result result = null;
            try {
                // A blank error message (null or whitespace) sets type 1 and any text sets 0; the
                // caller's request object is changed here, on the worker thread.
                request.setResultType(StrUtil.isBlank(request.getResultErrorsMsg()) ? 1 : 0);
                result = ocrLogClient.saveOcrLog(request);
            } catch (Exception e) {
                log.error("【处方中心】- saveOcrLog - error.", e);
                // The finally block still runs after this return, so a failed call is logged with
                // a null result.
                return;
            } finally {
                log.info("【处方中心】- saveOcrLog,入参：{}，出参:{}", JSON.toJSONString(request), JSON.toJSON(result));
            }
        });
    }


}
