/*
 * Declares the prescription and medication-order service: saving a combined prescription and order
 * VO, which returns a PresInfoAndMedOrderReq, generating prescription pictures from a
 * PrescriptionDetailInfoVO, and changing a prescription's signature status. The picture method has
 * the same parameter and result types as the one in IPrescriptionService, and the status change
 * returns a raw Result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.PresInfoAndMedOrderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrescriptionSignStatusVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrespAndMedOrderVO;

public interface IPrespAndMedOrderService {

    /**
     * 保存处方信息
     */
    PresInfoAndMedOrderReq savePrescriptionInfo(PrespAndMedOrderVO prespAndMedOrderVO);

    /**
     * 处方生成图片
     * @param request
     * @return
     */
    Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(PrescriptionDetailInfoVO request);

    /**
     * 修改处方签名状态
     * @param prescriptionSignStatusVO
     * @return
     */
    Result modifyPrescriptionSignStatus(PrescriptionSignStatusVO prescriptionSignStatusVO);
}
