/*
 * Serves the prescription aggregation endpoints declared by PrescriptionAggClient by delegating to
 * IPrespAndMedOrderService. Saving turns the service's holder object into a Result, and picture
 * generation passes the service Result through untouched. Status changes are validated by the
 * request itself before delegation. The two e-signature V3 methods always return a fixed failure
 * and never reach the service.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.api.prescription.PrescriptionAggClient;
import com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.PresInfoAndMedOrderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto.PrespAndMedOrderDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrescriptionSignStatusVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrespAndMedOrderVO;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPrespAndMedOrderService;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处方FeignClient类
 *
 */
@RestController
@Api(tags = {"医疗聚合-处方聚合服务"})
public class PrescriptionAggController implements PrescriptionAggClient {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionAggController.class);

    @Autowired
    private IPrespAndMedOrderService iPrespAndMedOrderService;


    /**
     * 保存处方信息及医嘱详情
     *
     * @param prespAndMedOrder 接收外部传入的参数
     * @return Result
     */
    @Override
    public Result<PrespAndMedOrderDTO> savePrescriptionInfo(PrespAndMedOrderVO prespAndMedOrder) {

        log.info("savePrescriptionInfo all param:{}", JSON.toJSONString(prespAndMedOrder));
        // The service returns a holder carrying either the saved DTO or a callback-exception flag
        // and message, and both are read from it below.
        PresInfoAndMedOrderReq presInfoAndMedOrderReq = iPrespAndMedOrderService.savePrescriptionInfo(prespAndMedOrder);
        log.info("savePrescriptionInfo result:{}", JSON.toJSONString(presInfoAndMedOrderReq));

        // When the flag is set, the service's message becomes the failure text and the DTO is not
        // returned.
        if (presInfoAndMedOrderReq.getCallBackExceptionFlag()) {
            return Result.failure(presInfoAndMedOrderReq.getCallBackExceptionMsg());
        }

        // Only the DTO inside the holder is sent back; the holder itself stays internal.
        return Result.success(presInfoAndMedOrderReq.getPrespAndMedOrderDTO());
    }

    /**
     * 生成处方详情和处方笺
     *
     * @param prescriptionDetailInfoVO params
     * @return Result
     */
    @Override
    public Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(PrescriptionDetailInfoVO prescriptionDetailInfoVO) {
        // No validation happens here; any checks and the whole Result come from the service.
        return iPrespAndMedOrderService.generatePrescriptionPictures(prescriptionDetailInfoVO);
    }

    /**
     * 修改药事审方的状态
     *
     * @param prescriptionStatusVO 接收外部传入的参数
     * @return Result
     */
    @Override
    @PrintLog(value = "修改药事审方状态")
    public Result modifyPrescriptionSignStatus(PrescriptionSignStatusVO prescriptionStatusVO) {
        // handlValid returns an error message, blank when valid. A non-blank message is returned
        // as the failure without calling the service.
        String errorMsg = prescriptionStatusVO.handlValid();
        if(StrUtil.isNotBlank(errorMsg)){
            return Result.failure(errorMsg);
        }
        return iPrespAndMedOrderService.modifyPrescriptionSignStatus(prescriptionStatusVO);
    }

    /**
     * e签宝V3 生成处方：本版本未提供（无 e签宝 实现），返回失败
     */
    @Override
    public Result<PrescriptionInfoDetailDTO> generatePrescriptionForEqbV3(PrescriptionDetailInfoVO prescriptionDetailInfo) {
        // Fixed failure: the request is ignored and no service is called.
        return Result.failure("e签宝V3本版本未开通");
    }

    /**
     * e签宝V3 修改药事审方状态：本版本未提供（无 e签宝 实现），返回失败
     */
    @Override
    public Result modifyPrescriptionSignStatusEqbV3(PrescriptionSignStatusVO prescriptionSignStatusVO) {
        // Same fixed failure as the V3 generation endpoint; the status request is not read.
        return Result.failure("e签宝V3本版本未开通");
    }
}
