/*
 * Serves the operations side with a paged list of picture invocation log entries and a detail view
 * of a single entry. Both methods return the service's Result unchanged, so paging, filtering and
 * the handling of a missing entry are decided by the service, not here.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.TPrescriptionPictureInvokeLogClient;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeLogDetailVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionPictureInvokeLogService;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 处方中心运营端服务控制类
 */
@RestApi
@RestController
@Api(tags = "处方中心运营端服务接口")
public class PrescriptionPictureInvokeLogController implements TPrescriptionPictureInvokeLogClient {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionPictureInvokeLogController.class);

    @Autowired
    private IPrescriptionPictureInvokeLogService prescriptionPictureInvokeLogService;


    @Override
    public Result<IPage<PictureInvokeLogDTO>> getPictureInvokeLogList(PictureInvokeLogVO pictureInvokeLogVO) {
        // The service builds the whole paged Result, so page size, ordering and filters come from
        // the request object as the service reads it.
        return prescriptionPictureInvokeLogService.getPictureInvokeLogList( pictureInvokeLogVO);
    }

    @Override
    public Result<PictureInvokeLogDetailDTO> getPrescriptionLogDetails(PictureInvokeLogDetailVO pictureInvokeLogDetailVO) {
        // Only the id is taken from the detail request, and any other fields it carries are
        // ignored.
        return prescriptionPictureInvokeLogService.getPictureLogDetails(pictureInvokeLogDetailVO.getId());
    }

}
