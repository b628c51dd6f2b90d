/*
 * Checks whether a prescription's diagnoses relate to the diagnoses listed on a condition item.
 * Both sides go to a CDSS matching service, and a word service is then asked whether their range
 * codes are related. Every condition group is compared with every prescription group through
 * cdssHasRelationShip until one comparison is true. Inside that helper, range codes are grouped by
 * their text with digits stripped, and only groups sharing a key are checked. Any exception along
 * the way is logged and the check returns false.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy.Impl;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.common.enums.TranscodingEnum;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.strategy.PreConditionStrategy;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * @Description 适应症与诊断关系匹配； 处方里的诊断是否是规则要匹配的诊断的子集
 * 如果处方中的诊断和规则中的诊断可以是子集 则返回true
 * 比如处方（颅内感染，中枢神经系统病毒性感染） 规则匹配（颅内感染）  前者大后者小 则返回true；
 * 处方（中枢神经系统病毒性感染） 规则匹配（颅内感染，中枢神经系统病毒性感染） 前者小后者大 则返回false
 */
public class IndicationStrategy implements PreConditionStrategy {

    private static final Logger log = LoggerFactory.getLogger(IndicationStrategy.class);

    @Override
    public boolean checkPreConditionByCeType(CEItem ceItem, Prescription px, Drug drug, Rule rule) {
        Boolean flag = false;
        List<PrescriptionResultTranscoding> pr = null;
        if (!CollectionUtils.isEmpty(px.getResultTranscodingList())) {
            pr = px.getResultTranscodingList().stream().filter(t -> TranscodingEnum.DIAGNOSIS.getCode().equals(t.getTitleValue())).collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(pr)) {
            flag = false;
        }
        List<Diagnosis> ceDiags = new ArrayList<>();
        // Each condition value becomes a Diagnosis whose code is the item's value and whose name
        // is the item's name, so it can go through the same matching call as the prescription
        // diagnoses.
        for (ValueItem valueItem : ceItem.getListValue()) {
            Diagnosis diagnosis = new Diagnosis();
            diagnosis.setCode(valueItem.getValue());
            diagnosis.setName(valueItem.getName());
            ceDiags.add(diagnosis);
        }
        try {
            // Both calls pass the prescription as context along with the rule's origin; only the
            // diagnosis list differs.
            List<DiseaseMatchResp> ceDiseaseMatchRespList = ServiceUtils.getCdssHttpUtil().getCdssMatchingData(px, ceDiags, rule.getRuleFromType());
            List<DiseaseMatchResp> pxDiseaseMatchRespList = ServiceUtils.getCdssHttpUtil().getCdssMatchingData(px, px.getDiagnosis(), rule.getRuleFromType());
            // An empty condition list leaves the loop below with nothing to do, so the result
            // stays false.
            if (CollectionUtils.isEmpty(ceDiseaseMatchRespList)) {
                flag = false;
            }
            for (DiseaseMatchResp odiseaseMatchResp : ceDiseaseMatchRespList) {
                // Condition groups that the matcher returned without CDSS disease data cannot be
                // compared and are skipped.
                if (CollectionUtils.isEmpty(odiseaseMatchResp.getCdssDiseaseData())) {
                    continue;
                }
                for (DiseaseMatchResp idiseaseMatchResp : pxDiseaseMatchRespList) {
                    List<DiseaseMatchResp.CdssDiseaseResp> cdssDiseaseDatas = idiseaseMatchResp.getCdssDiseaseData();
                    if (CollectionUtils.isEmpty(cdssDiseaseDatas)) {
                        continue;
                    }
                    // 比较每个组的规则类型
                    flag = cdssHasRelationShip(odiseaseMatchResp.getCdssDiseaseData(), idiseaseMatchResp.getCdssDiseaseData());
                    // Both this break and the one in the outer loop are needed to stop at the
                    // first related pair.
                    if (flag) {
                        break;
                    }
                }
                if (flag) {
                    break;
                }
            }
        } catch (Exception ex) {
            // Failures from either remote service end the check as not matched instead of
            // propagating.
            log.error(ex.getMessage(), ex);
            return false;
        }
        return flag;
    }

    /**
     * 比较类似规则是否包含关系
     */
    private Boolean cdssHasRelationShip(List<DiseaseMatchResp.CdssDiseaseResp> cdssMatchingDatumList, List<DiseaseMatchResp.CdssDiseaseResp> datumList) {
        // Example: range codes "ABC12" and "ABC7" share the key "ABC", while "XY3" falls under
        // "XY".
        Map<String, List<DiseaseMatchResp.CdssDiseaseResp>> cdssMatchingDatumsMap = cdssMatchingDatumList.stream().collect(Collectors.groupingBy(x -> x.getRangeCode().replaceAll("\\d+","")));
        Map<String, List<DiseaseMatchResp.CdssDiseaseResp>> datumListMap = datumList.stream().collect(Collectors.groupingBy(x -> x.getRangeCode().replaceAll("\\d+","")));
        // 比较每个组的规则类型
        for (Map.Entry<String, List<DiseaseMatchResp.CdssDiseaseResp>> cdssMatchingDatumsEntry : cdssMatchingDatumsMap.entrySet()) {
            for (Map.Entry<String, List<DiseaseMatchResp.CdssDiseaseResp>> datumListEntry : datumListMap.entrySet()) {
                // 规则类型一样
                if (cdssMatchingDatumsEntry.getKey().equals(datumListEntry.getKey())) {
                    MasterJdsReq masterJdsReq = new MasterJdsReq();
                    masterJdsReq.setRangecodeOne(cdssMatchingDatumsEntry.getValue().stream().map(DiseaseMatchResp.CdssDiseaseResp::getRangeCode).collect(Collectors.toList()));
                    masterJdsReq.setRangecodeTwo(datumListEntry.getValue().stream().map(DiseaseMatchResp.CdssDiseaseResp::getRangeCode).collect(Collectors.toList()));
                    // The request carries the full range codes, digits included, from both
                    // matching groups.
                    Result<Boolean> booleanResult = ServiceUtils.getICdssWordService().hasRelationShipInRangCode(masterJdsReq);
                    Boolean data = booleanResult.getData();
                    if(data) {
                        return true;
                    }
                }
            }
        }
        // Reached only when no same-key pair was reported as related.
        return false;
    }

}
