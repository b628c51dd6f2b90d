/*
 * Fetches the prescribing right and signature image for the request's member at its institution
 * and stores the result on the shared DTO for later handlers. Empty results and exceptions are
 * both recorded as handler errors through CallBackUtils; nothing is rethrown.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.PrescriptionRightSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.PrescriptionRightAndSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.util.CallBackUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

public class SignValidAndGetPreImgHandle extends AbstractSaveInfoAndMedOdHandle {

    private static final Logger log = LoggerFactory.getLogger(SignValidAndGetPreImgHandle.class);

    @Override
    void excutor(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        PrescriptionRightSignRequest prescriptionRightSignRequest = new PrescriptionRightSignRequest();
        // The member id is sent as the employee number and the institution code as the org code.
        prescriptionRightSignRequest.setEmployeeNo(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMemberId());
        prescriptionRightSignRequest.setOrgCode(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getInstitutionCode());
        try {
            log.info("SignValidAndGetPreImg_Param:{}", JSONObject.toJSONString(prescriptionRightSignRequest));
            //查询处方权限及签名图片
            PrescriptionRightAndSignDTO prescriptionRightAndSignDTO = BeanManualUtils.
                    getIDrugAggInfoService().queryPrescriptionRightAndSignImg(prescriptionRightSignRequest);

            // The result is stored before the emptiness check, so downstream code sees a null or
            // empty result too.
            abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().setPrescriptionRightAndSignDTO(prescriptionRightAndSignDTO);
            log.info("SignValidAndGetPreImg_Result:{}", JSONObject.toJSONString(prescriptionRightAndSignDTO));
            //判断是否返回了数据
            if (ObjectUtils.isEmpty(prescriptionRightAndSignDTO)) {
                StringBuffer sb = new StringBuffer();
                sb.append("从业人员信息查询接口未能正确返回数据!");
                CallBackUtils.setCallBackErrorInfo(this, sb.toString());
                return;
            }

        }catch (Exception e ){
            // Exceptions become an error message carrying e.getMessage(), and the method then
            // continues to the final log line.
            CallBackUtils.setCallBackErrorInfo(this,"从业人员信息查询接口发生错误，原因是:{}"+e.getMessage());
        }
        log.info("2");
    }

}
