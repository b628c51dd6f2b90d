/*
 * Declares the platform dictionary operations: one turns a DrugTransVO into a DrugTransResp, and
 * two take the same PrescriptionVO and return either a list of rule results or a list of
 * transcoding results for its details.
 */
package com.garneno.cloud.ba.quake.domain.platformdic.service;

import com.garneno.cloud.ba.quake.model.request.platformdic.po.DrugTransResp;
import com.garneno.cloud.ba.quake.model.request.platformdic.vo.DrugTransVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import java.util.List;

public interface PlatformDicSevice {

    /**
     * Returns a single response object for the whole request rather than a list, unlike the two
     * prescription methods below.
     */
    public DrugTransResp drugsTransHisToDur(DrugTransVO drugTransVO);

    /**
     * 接收商品详情接口
     *
     * @param prescriptionVO 处方信息
     * @return List<RuleResultResponse>
     */
    List<RuleResultResponse> checkDrugDetail(PrescriptionVO prescriptionVO);
    /**
     * 接收商品详情字典接口
     *
     * @param prescriptionVO 处方信息
     * @return List<PrescriptionResultTranscoding>
     */
    List<PrescriptionResultTranscoding> checkPrescriptionDicDetail(PrescriptionVO prescriptionVO);
}
