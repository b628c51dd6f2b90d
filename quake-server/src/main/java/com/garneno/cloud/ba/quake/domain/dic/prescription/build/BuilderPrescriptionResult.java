/*
 * Flattens every RuleCheckResult held by a list of CheckResults into one flat list of response
 * messages, one message per rule hit, copying level, rule, drug and error-code data onto each.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.build;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultMsgsResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class BuilderPrescriptionResult {

    /**
     * Null or empty input returns null, not an empty list, so callers must check for null.
     */
    public static List<PrescriptionResultMsgsResp> builderPrescriptionRsultMsgs(List<CheckResult> checkResults){

        if (CollectionUtils.isEmpty(checkResults)) {
            return null;
        }
        List<PrescriptionResultMsgsResp> resultMsgsResps = new ArrayList<>();
        // The nested lists are concatenated in order. For example, two CheckResults holding 2 and
        // 3 rule results give 5 messages. Each getCheckResultList must be non-null, because
        // Collection::stream is called on it.
        List<RuleCheckResult> ruleCheckResults = checkResults.stream().map(CheckResult::getCheckResultList).flatMap(Collection::stream).collect(Collectors.toList());


        for (RuleCheckResult checkResult : ruleCheckResults) {

            PrescriptionResultMsgsResp prescriptionResultMsgsResp = new PrescriptionResultMsgsResp();
            // getLevel() must be non-null for every rule result. Its code is both stored as
            // actionCode and used to look up the RuleTipsType message for actionMsg.
            prescriptionResultMsgsResp.setActionCode(checkResult.getLevel().getCode());
            prescriptionResultMsgsResp.setActionMsg(RuleTipsType.getInstance(checkResult.getLevel().getCode()).getMsg());
            prescriptionResultMsgsResp.setRuleMsg(checkResult.getRuleName());
            prescriptionResultMsgsResp.setIntercept(checkResult.isForcedInterception());
            prescriptionResultMsgsResp.setResultType(checkResult.getResultType());

            //规则类型
            Optional.ofNullable(checkResult.getRuleType()).ifPresent(e -> {
                    // When the rule type is null, both ruleType and ruleTypeText stay unset.
                    // Otherwise the type is stored as its toString() value, paired with the rule's
                    // message text.
                    prescriptionResultMsgsResp.setRuleType(e.toString());
                    prescriptionResultMsgsResp.setRuleTypeText(checkResult.getRuleMsgText());
            });
            prescriptionResultMsgsResp.setProductName(checkResult.getDrugName());
            prescriptionResultMsgsResp.setProductCode(checkResult.getDrugCscCode());
            prescriptionResultMsgsResp.setHisDDiPresptsNos(checkResult.getHisDDiPresptsNos());
            prescriptionResultMsgsResp.setHisDupPresptsNos(checkResult.getHisDupPresptsNos());

            //错误代码
            prescriptionResultMsgsResp.setFirstLeverErrorCode(checkResult.getFirstLeverErrorCode());
            // Both error-code levels are copied as they are, with no lookup or defaulting.
            prescriptionResultMsgsResp.setSecondLeverErrorCode(checkResult.getSecondLeverErrorCode());
            resultMsgsResps.add(prescriptionResultMsgsResp);
        }
        return resultMsgsResps;
    }

}
