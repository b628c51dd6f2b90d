package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgDrugListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionConfDictListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionHumanClasses;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;

import java.util.List;

/**
 * Contract for institution-center lookups and code conversion. The three transcode methods return
 * nothing, so the caller sees converted values only through the lists and objects it passes in.
 * Each transcode method takes orgCode, platformCode and the dictionary config as arguments rather
 * than loading them itself. In this interface, Result is the institution-center type and
 * PrescriptionVO is the quake request type. Both differ from the same-named classes other services
 * in this module use, so do not swap these imports. getInstiSetting returns a raw Result, so the
 * compiler does not check its payload type and callers must cast it themselves.
 */
public interface IInstitutionCenterService {

    /**
     * 机构药品信息列表查询
     * @param orgDrugListVo 请求入参
     * @return 机构基础数据服务药品列表
     */
    List<OrgDrugDTO> queryOrgDrugList(OrgDrugListVo orgDrugListVo);

    /**
     * 机构药品信息列表查询
     * @param orgDrugListVo 请求入参
     * @param queryListType 查询列表类型
     * @return 机构基础数据服务药品列表
     */
    List<OrgDrugDTO> queryOrgDrugList(OrgDrugListVo orgDrugListVo, Integer queryListType);

    /**
     * 机构过敏源查询
     * @return 机构过敏源查询信息
     */
    List<InstitutionAllergyDTO> queryOrgAllergy(InstitutionAllergyGetVO getVO);

    /**
     * 机构人群分组查询
     * @return 机构人群分类信息
     */
    List<OrgCrowdClassificationDTO> queryOrgCrowdClassification(OrgCrowdClassificationVo crowdClassificationVo);

    /**
     * 机构用药途径信息查询
     * @return 机构用药途径信息
     */
    List<OrgRouteDTO> queryOrgRouteList(OrgRouteVo orgRouteVo);

    /**
     * 机构用药频率信息查询
     * @return 机构用药频率信息
     */
    List<OrgFrequencyDTO> queryOrgFrequencyList(OrgFrequencyVo orgFrequencyVo);

    /**
     * 机构人群转码
     * @param humanClasses 人群转码信息
     * @param orgCode 机构code
     * @param platformCode 平台Code
     * @param dictListResps 字典配置
     */
    void humanClassesTranscode(List<PrescriptionHumanClasses> humanClasses, String orgCode, String platformCode, List<InstitutionConfDictListResp> dictListResps);

    /**
     * 过敏源转码
     * @param allergyList 过敏源
     * @param orgCode 机构Code
     * @param platformCode 平台Code
     * @param dictListResps 字典配置
     */
    void allergyInfoTranscode(List<PrescriptionAllergy> allergyList, String orgCode, String platformCode, List<InstitutionConfDictListResp> dictListResps);

    /**
     * 用药信息转码
     * @param prescriptionDrugVo 药品信息
     * @param orgCode 机构Code
     * @param platformCode 平台Code
     * @param dictListResps 字典配置
     * @param vo 处方信息
     */
    void drugInfoTranscode(PrescriptionDrugVO prescriptionDrugVo, String orgCode, String platformCode, List<InstitutionConfDictListResp> dictListResps, PrescriptionVO vo);

    /**
     * 获取机构拆分配置
     * @param searchReq 请求参数
     * @return 机构拆分配置
     */
    InstitutionSplitconfSpecificResp externalSplitconfDetail(SplitconfExternalSearchReq searchReq);

    /**
     *  获取机构配置
     * @param requestParam 处方内容
     * @param prescriptionInfo 处方信息
     * @return 机构配置
     */
    Result getInstiSetting(PrescriptionVO requestParam, GetOnePrescriptionInfoResponse prescriptionInfo);
}
