/*
 * Lets clients read and write the records the invocation log service keeps about prescription
 * picture calls. Reads fetch entity records from the service and map them to response DTOs through
 * the injected converter, so stored entities are never sent out directly. Writes hand the update
 * request to the service in a single call, and the controller keeps no state of its own between
 * requests.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi.PrescriptionPictureInvokeApi;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.PoToDtoConvert;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionPictureInvokeLog;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionPictureInvokeLogService;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 处方图片调用接口控制类
 */
@RestApi
@RestController
@Api(tags = "处方中心处方签名图片服务接口")
public class PrescriptionPictureInvokeController implements PrescriptionPictureInvokeApi {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionPictureInvokeController.class);

    @Autowired
    private PoToDtoConvert poToDtoConvert;

    @Autowired
    private IPrescriptionPictureInvokeLogService prescriptionPictureInvokeLogService;

    @Override
    public Result<List<PictureInvokeDTO>> getPictureInvokes(PictureInvokeVO pictureInvokeVO) {
        // Filtering is done entirely by the service from the request object; the controller only
        // converts each returned entity to a PictureInvokeDTO.
        List<PrescriptionPictureInvokeLog> pictureInvokes = prescriptionPictureInvokeLogService.getPictureInvokes(pictureInvokeVO);
        return Result.success(poToDtoConvert.toPictureInvokeDTOList(pictureInvokes));
    }

    @Override
    public Result saveOrUpdatePictureInvoke(PictureInvokeUpdateVO pictureInvokeUpdateVO) {
        // The service's outcome is not inspected, so the endpoint answers success with no data
        // unless the call throws.
        prescriptionPictureInvokeLogService.saveOrUpdatePictureInvoke(pictureInvokeUpdateVO);
        return Result.success();
    }
}
