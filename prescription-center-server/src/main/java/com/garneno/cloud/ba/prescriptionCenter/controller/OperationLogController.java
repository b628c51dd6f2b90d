/*
 * Implements the TOperationLogClient operation log API with a paged list query and a single-entry
 * details query. Both hand the request object to IOperationLogService and return its Result as is.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.TOperationLogClient;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.OperationLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@RestController
@Api(tags = "处方中心运营端服务接口")
public class OperationLogController implements TOperationLogClient {

    private static final Logger log = LoggerFactory.getLogger(OperationLogController.class);

    @Autowired
    private IOperationLogService iOperationLogService;

    @Override
    public Result<IPage<OperationLogDTO>> getOperationLogList(OperationLogVO operationLogVO) {

        // formatTimeColumn changes the request before the query runs, so the service only ever
        // sees the formatted time fields.
        operationLogVO.formatTimeColumn();
        return iOperationLogService.getPrescriptionLogInfo(operationLogVO);
    }

    @Override
    public Result<OperationLogDTO> getPrescriptionLogDetails( OperationLogDetailsVO operationLogDetailsVO) {

        // The details request is not formatted and goes straight to the service.
        return iOperationLogService.getPrescriptionLogDetails(operationLogDetailsVO);
    }
}
