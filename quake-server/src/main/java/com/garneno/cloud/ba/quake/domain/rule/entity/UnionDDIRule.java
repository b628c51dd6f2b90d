/*
 * Runs the union DDI check for one drug as a rule executor; the rule request arrives as the first
 * argument of the join point. If the drug has no ingredient data, the gap is saved through the
 * missing-record service and a result is added for it. The route-conversion check then runs in
 * every case and appends to the same list, which is returned.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import java.util.List;

import lombok.Data;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.StringUtils;

/**
 * @Description: 同类成分规则校验
 */
@Data
public class UnionDDIRule  extends Rule{

    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        List<RuleCheckResult> results = Lists.newArrayList();
        // 获取规则请求参数
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        if (!CheckRuleUtils.hasCompositions(rq.getDrug())) {
            RuleCheckResult result = new RuleCheckResult();
            //药品无成分信息，记录缺失字段
            RuleMissingRecord ruleMissingRecord = new RuleMissingRecord();
            ruleMissingRecord.setDrugName(rq.getDrug().getDrugName());
            // Null or empty SKU and SPU ids are stored as null; any other value must be numeric,
            // because Long.valueOf throws NumberFormatException, e.g. "123" becomes 123L.
            ruleMissingRecord.setSkuId(StringUtils.isEmpty(rq.getDrug().getSkuId()) ? null : Long.valueOf(rq.getDrug().getSkuId()));
            ruleMissingRecord.setSpuId(StringUtils.isEmpty(rq.getDrug().getSpuId()) ? null : Long.valueOf(rq.getDrug().getSpuId()));
            ruleMissingRecord.setDrugStandardCode(rq.getDrug().getDrugCscCode());
            ruleMissingRecord.setJztClaimNo(rq.getPx().getJztClaimNo());
            ruleMissingRecord.setMissingType("无成分信息");
            ruleMissingRecord.setHosCode(rq.getPx().getHospitalCode());
            ruleMissingRecord.setBusinessChannel(rq.getPx().getBusinesschannel());
            ruleMissingRecord.setBusinessChannelId(rq.getPx().getBusinesschannelId());
            ruleMissingRecord.setPreAppName(rq.getPx().getPreAppName());
            ruleMissingRecord.setPreAppCode(rq.getPx().getPreAppCode());
            ruleMissingRecord.setPrescriptionTime(rq.getPx().getPrescriptionTime());
            // The record is saved before the result is added, so a failed save ends the method
            // with no result.
            ServiceUtils.getRuleMissingRecordService().save(ruleMissingRecord);
            CheckRuleUtils.setResultOfDDIOrDupRule(results, result, rq.getDrug(), RuleItemType.UNION_DDI);
        }
        // 药品途径转换校验
        RuleCheckResult result = new RuleCheckResult();
        // This is not in an else branch, so a drug without ingredients is still route-checked, and
        // the list may hold entries from both checks.
        CheckRuleUtils.checkRouteConvertFail(rq.getDrug(), rq.getPx(), result, results, RuleItemType.UNION_DDI.getType());
        return results;
    }
}
