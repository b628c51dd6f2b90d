package com.garneno.cloud.ba.quake.domain.dic.prescription.service;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.res.ResponseData;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.model.request.dic.UnitInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.CommonlyUsedFreqDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.AuditPrescriptionResponse;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultResp;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;

import java.util.List;

/**
 * @Description 处方相关服务
 **/
public interface PrescriptionBizService {

    /**
     * 处方预检查
     * @param prescription
     * @return
     */
    CheckResult preCheck(Prescription prescription, List<Prescription> userAllPrescription, Drug drug);

    /**
     * 根据处方ID审方
     * @param prescriptionId
     * @return
     */
    ResponseData checkPrescription(String prescriptionId);


    /**
     * 快速审方
     * @param prescriptionVO
     * @return
     */
    List<RuleResultResponse> preCheckAuditPrescirption(PrescriptionVO prescriptionVO);

    /**
     * 审方
     * @param prescription
     * @return
     */
    PrescriptionResultResp checkPrescription(Prescription prescription);


    /**
     * 审方异常结果
     * @return
     */
    PrescriptionResultResp checkPrescriptionException(AuditPrescriptionResponse auditPrescriptionResponse);


    /**
     * 处理审方结果
     */
    List<RuleResultResponse> dealAuditResult(PrescriptionVO prescriptionVO, PrescriptionResultResp prescriptionResultResp);


    /**
     * 检查规则是否存在
     */
    public List<RuleResultResponse> checkRuleExist(PrescriptionVO prescriptionVO);



    /**
     * 保存审方结果
     * @param prescriptionVO
     * @param resp
     * @return
     */
    String  saveInvokeResultLog(PrescriptionVO prescriptionVO, PrescriptionResultResp resp);

    /**
     * 查询注射配伍方案
     * @param skusIds
     * @return
     */
    Result getInjectionFluidInfoBySkuIds(List<String> skusIds);

    /**
     * 获取常用频率
     * @param drugCode
     * @return
     */
    Result<CommonlyUsedFreqDTO> getCommonlyUsedFreq(String drugCode);

    /**
     * 获取单位信息
     * @param cscCode
     * @return
     */
    Result<List<UnitInfoVO>> getUnitInfoByParam(String cscCode);
}
