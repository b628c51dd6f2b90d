/*
 * Turns a flat list of rule check results into the prescription check response. Results are first
 * split by rule show type. Prescription-level results each become a warn entry of their own. Big-
 * and small-category results are further grouped by SKU, sorted, and wrapped together with the
 * SKU's name, weight and unit.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.beust.jcommander.internal.Lists;
import com.garneno.cloud.ba.quake.domain.tcm.core.TcmRuleCheckResult;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictOfRuleShowType;
import com.garneno.cloud.ba.quake.model.response.tcm.check.TcmCheckPrescriptionResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RuleResultAssembler {
    /**
     * p规则和分类规则拼接到一起返回
     */
    public static TcmCheckPrescriptionResponse toResultResponse(List<TcmRuleCheckResult> ruleExecutorResults) {
        TcmCheckPrescriptionResponse response = new TcmCheckPrescriptionResponse();

        Map<String, List<TcmRuleCheckResult>> ruleShowTypeMap = ruleExecutorResults.stream().collect(Collectors.groupingBy(TcmRuleCheckResult::getRuleShowType));
        for (Map.Entry<String, List<TcmRuleCheckResult>> entry : ruleShowTypeMap.entrySet()) {
            String ruleShowType = entry.getKey();
            if (DictOfRuleShowType.P_RULE.label.equals(ruleShowType)) {
                for (TcmRuleCheckResult tcmRuleCheckResult : entry.getValue()) {
                    TcmCheckPrescriptionResponse.WarnInfo p = MapStructFactory.checkConvertor().warnInfoToResponse(tcmRuleCheckResult);
                    response.getPrescriptionResult().add(p);
                }
            } else if (DictOfRuleShowType.BIG_CATEGORY_RULE.label.equals(ruleShowType)) {//大分类规则
                fillResponse(response.getBigCategoryResult(), entry);
            } else if (DictOfRuleShowType.SMALL_CATEGORY_RULE.label.equals(ruleShowType)) {//小分类规则
                fillResponse(response.getSmallCategoryResult(), entry);
            }
        }

        return response;
    }

    /**
     * Appends one SKU warning per distinct SKU code to the given list. As with the show type, each
     * SKU code must be non-null for the grouping to succeed.
     */
    private static void fillResponse(List<TcmCheckPrescriptionResponse.TcmSkuWarn> list, Map.Entry<String, List<TcmRuleCheckResult>> entry) {
        List<TcmRuleCheckResult> tcmRuleCheckResults = entry.getValue();
        Map<String, List<TcmRuleCheckResult>> skuResultMap = tcmRuleCheckResults.stream().collect(Collectors.groupingBy(TcmRuleCheckResult::getSkuCode));
        skuResultMap.forEach((skuCode, tmpList) -> {
            List<TcmCheckPrescriptionResponse.WarnInfo> infos = Lists.newArrayList();
            TcmCheckPrescriptionResponse.TcmSkuWarn e = new TcmCheckPrescriptionResponse.TcmSkuWarn();
            e.setWarnInfos(infos);
            e.setSkuCode(skuCode);
            // Sorts each SKU's results in place by their natural ordering. That order decides both
            // the order of the warn entries and which result supplies the SKU details below.
            Collections.sort(tmpList);
            for (TcmRuleCheckResult tcmRuleCheckResult : tmpList) {
                // The first result in sorted order with a non-null name, weight or unit supplies
                // that field, and later results cannot overwrite it. For example, if only the
                // second result carries a weight, the weight comes from that one.
                if (e.getSkuName() == null) {
                    e.setSkuName(tcmRuleCheckResult.getSkuName());
                }
                if (e.getSkuWeight() == null) {
                    e.setSkuWeight(tcmRuleCheckResult.getSkuWeight());
                }
                if (e.getSkuWeightUnit() == null) {
                    e.setSkuWeightUnit(tcmRuleCheckResult.getSkuWeightUnit());
                }
                TcmCheckPrescriptionResponse.WarnInfo warnInfo = MapStructFactory.checkConvertor().warnInfoToResponse(tcmRuleCheckResult);
                infos.add(warnInfo);
            }
            list.add(e);
        });
    }
}
