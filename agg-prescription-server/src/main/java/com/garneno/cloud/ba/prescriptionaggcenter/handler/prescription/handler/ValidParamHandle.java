/*
 * Validates a prescription-and-medical-order request and records which required fields are
 * missing. The entry method runs the non-drug medical order check first and the prescription check
 * second. Both append to one StringBuilder held by the handler instance, so their messages appear
 * in that order. The combined text is always stored on the request's DTO, and only when it is
 * non-empty is it also passed, with this handler, to CallBackUtils as callback error information.
 * Each object's missing fields are found by the project's ObjectUtils.allFieldIsNULL, given a list
 * of field names, and its non-empty result is appended after a fixed prefix.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.excel.util.CollectionUtils;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PresciptionInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.util.CallBackUtils;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderCreateReq;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderItemCreateReq;

import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.springframework.util.ObjectUtils;

/**
 * 校验参数处理器
 **/
@Slf4j
@Data
public class ValidParamHandle extends AbstractSaveInfoAndMedOdHandle {

    /**
     * 缺少的必填字段
     */
    private StringBuilder validParamMsg = new StringBuilder();

    @Override
    void excutor(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        checkMedicalOrderInfoVOParam(abstractPresInfoAndMedOderReq);
        checkPrescriptionInfoVOParam(abstractPresInfoAndMedOderReq);
        // The message is stored even when empty, so an empty string on the DTO means neither check
        // appended anything.
        abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().setParamValidMsg(validParamMsg.toString());
        if (validParamMsg.toString().length() > 0){
            // 保存错误消息
            CallBackUtils.setCallBackErrorInfo(this,validParamMsg.toString());
        }
    }

    private void checkPrescriptionInfoVOParam(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq){
        // 如果处方信息不为空，校验是否缺少必要字段，否则不校验
        PresciptionInfoVO presciptionInfoVO = abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO();
        // When the prescription part is null or empty, no prescription message is added at all, so
        // a request carrying only medical orders passes this check.
        if (!ObjectUtils.isEmpty(presciptionInfoVO)){
            String fieldIsNULL = com.garneno.cloud.ba.prescriptionaggcenter.util.ObjectUtils.allFieldIsNULL(presciptionInfoVO,
                    Lists.newArrayList("bussinessChannelId",
                            "hosName","hosCode","patientName","patientGender","birthday",
                            "deptCode","prescriptionType","deptName","prescriptionTime","doctorName","doctorCode","doctorImage","inHospital","age","reviewPrescritptionTime"));
            // A null or empty result means none of the sixteen listed fields was reported missing;
            // otherwise the reported text follows a fixed prefix and is closed with a comma.
            if (!ObjectUtils.isEmpty(fieldIsNULL)){
                validParamMsg.append("\u5904\u65b9(\u836f\u54c1\u533b\u5631)[PresciptionInfoVO]\u5fc5\u4f20\u53c2\u6570\u6821\u9a8c\u672a\u901a\u8fc7\uff0c\u539f\u56e0\u662f\uff1a").append(fieldIsNULL).append(",");
            }
            // A null or empty drug list adds one message and skips the per-drug checks, while the
            // field check above still runs, so both messages can appear together.
            if (CollectionUtils.isEmpty(presciptionInfoVO.getPrescriptionDrugsList())){
                validParamMsg.append("\u5904\u65b9(\u836f\u54c1\u533b\u5631)[PrescriptionDrugs]\u672a\u4f20\u5904\u65b9\u836f\u54c1").append(",");
            }else {
                // 校验处方药品是否缺少必填字段
                int i=0;
                // i is the 1-based position of each drug in list order, so a gap in the third drug
                // is reported with position 3; each drug is checked for eleven fields.
                for(PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO : presciptionInfoVO.getPrescriptionDrugsList()){
                    i+=1;
                    String innerFieldIsNULL = com.garneno.cloud.ba.prescriptionaggcenter.util.ObjectUtils.allFieldIsNULL(drugsDetailsVO,
                            Lists.newArrayList("drugCode", "drugName", "onceUnit", "medicationFrequencyCode", "medicationFrequency", "drugRoute", "drugDaysSupply", "drugUnitPrice", "drugQty", "drugQtyUnit","drugSpecifications"));
                    if (!ObjectUtils.isEmpty(innerFieldIsNULL)){
                        validParamMsg.append("\u5904\u65b9(\u836f\u54c1\u533b\u5631)[PresciptionInfoVO]\u7684\u7b2c").append(i).append("\u4e2a\u5904\u65b9\u836f\u54c1[PrescriptionDrugs]\u5fc5\u586b\u53c2\u6570\u6821\u9a8c\u672a\u901a\u8fc7\uff0c\u539f\u56e0\u662f\uff1a").append(innerFieldIsNULL);
                    }
                }
            }
            if (CollectionUtils.isEmpty(presciptionInfoVO.getPrescriptionDiagnsList())){
                validParamMsg.append("\u5904\u65b9(\u836f\u54c1\u533b\u5631)[PrescriptionDiagnsList]\u4e3a\u7a7a").append(",");
            }else {
                // 校验诊断编码是否为空
                int i=0;
                // Diagnoses are checked only for diagnosisCode, again numbered from 1 in list
                // order; for example, two diagnoses where only the second lacks a code yield one
                // message with position 2.
                for(PrescriptionDetailInfoVO.DiagnsVO diagnsVO : presciptionInfoVO.getPrescriptionDiagnsList()){
                    i+=1;
                    String innerFieldIsNULL = com.garneno.cloud.ba.prescriptionaggcenter.util.ObjectUtils.allFieldIsNULL(diagnsVO, Lists.newArrayList("diagnosisCode"));
                    if (!ObjectUtils.isEmpty(innerFieldIsNULL)){
                        validParamMsg.append("\u5904\u65b9(\u836f\u54c1\u533b\u5631)[PresciptionInfoVO]\u7684\u7b2c").append(i).append("\u4e2a\u5904\u65b9\u836f\u54c1[PrescriptionDiagnsList]\u5fc5\u586b\u53c2\u6570\u6821\u9a8c\u672a\u901a\u8fc7\uff0c\u539f\u56e0\u662f\uff1a").append(innerFieldIsNULL);
                    }
                }
            }
        }
    }

    private void checkMedicalOrderInfoVOParam(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq){
        // 校验非药品的医嘱明细必填参数是否缺失
        if(null == abstractPresInfoAndMedOderReq ||
                null == abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO() ||
                null == abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO()){
            // A missing request, VO or medical order info leaves nothing to check, so this check
            // adds no message.
            return;
        }
        List<EmrOutpatientOrderCreateReq> emrOutpatientOrderCreateReqs = abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO().getEmrOutpatientOrderCreateReqs();
        // A null or empty order list adds no message; only orders that are present are inspected
        // item by item.
        if(CollectionUtil.isNotEmpty(emrOutpatientOrderCreateReqs)){
            for(EmrOutpatientOrderCreateReq emrReq : emrOutpatientOrderCreateReqs){
                List<EmrOutpatientOrderItemCreateReq> emrOutpatientOrderItemCreateReqs = emrReq.getEmrOutpatientOrderItemCreateReqs();
                if(CollectionUtil.isNotEmpty(emrOutpatientOrderItemCreateReqs)){
                    for(EmrOutpatientOrderItemCreateReq emrOutpatientOrderItemCreateReq : emrOutpatientOrderItemCreateReqs){
                        // Each item is checked for issueNum, issueNumUnit, itemCode and itemName,
                        // and every item with a gap adds its own message without a position index.
                        String fieldIsNULL = com.garneno.cloud.ba.prescriptionaggcenter.util.ObjectUtils.allFieldIsNULL(emrOutpatientOrderItemCreateReq, Lists.newArrayList("issueNum", "issueNumUnit", "itemCode","itemName"));
                        if(null != fieldIsNULL){
                            validParamMsg.append("\u975e\u836f\u54c1\u7f3a\u5c11\u533b\u5631\u660e\u7ec6\u5fc5\u8981\u5b57\u6bb5\uff0c\u5b83\u4eec\u662f\uff1a").append(fieldIsNULL).append(",");
                        }
                    }
                }else{
                    validParamMsg.append("\u975e\u836f\u54c1\u7f3a\u5c11\u5168\u90e8\u533b\u5631\u660e\u7ec6\uff0c\u8bf7\u6838\u5bf9\u53c2\u6570\uff01").append(",");
                    // This return ends the whole medical order check at the first order that has
                    // no items, so later orders in the list are not examined and at most one such
                    // message is added.
                    return;
                }
            }
        }
    }

}
