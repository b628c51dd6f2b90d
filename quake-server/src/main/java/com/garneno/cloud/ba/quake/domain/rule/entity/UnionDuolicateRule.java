/*
 * Checks a prescribed drug for data gaps that block a combined duplicate-therapy check.
 * validRuleExecutor takes the RuleRequest from the intercepted call. If the drug has no
 * composition data, it saves a missing-rule record built from drug and prescription fields and
 * adds a result. It then runs the route-conversion check and, only when that returns true, looks
 * up the route to see whether its blood-entry flag is empty. Both checks always run and append to
 * one list.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;

import java.util.List;

import lombok.Data;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 联合重复用药规则
 *
 */
@Data
public class UnionDuolicateRule extends Rule {


    /**
     * The composition branch does not return, so a drug can get both a composition result and a
     * route result.
     */
    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp) {
        List<RuleCheckResult> results = Lists.newArrayList();
        RuleCheckResult result;
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        if (!CheckRuleUtils.hasCompositions(rq.getDrug())) {
            result = new RuleCheckResult();
            RuleMissingRecord ruleMissingRecord = new RuleMissingRecord();
            ruleMissingRecord.setDrugName(rq.getDrug().getDrugName());
            // Empty SKU and SPU ids are stored as null; otherwise Long.valueOf parses them, and
            // non-numeric text throws NumberFormatException.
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
            // A new record is saved each time this branch runs, before the result is added to the
            // list.
            ServiceUtils.getRuleMissingRecordService().save(ruleMissingRecord);
            CheckRuleUtils.setResultOfDDIOrDupRule(results, result, rq.getDrug(), RuleItemType.UNION_DUPLICATE_THERAPY);
        }
        // A fresh result object, so the route check does not reuse the one filled by the
        // composition branch.
        result = new RuleCheckResult();
        boolean flag = CheckRuleUtils.checkRouteConvertFail(rq.getDrug(), rq.getPx(), result, results, RuleItemType.UNION_DUPLICATE_THERAPY.getType());
        //给药途径转码结果为真时判断是否缺少入血信息
        if (flag) {
            // The route is looked up by the drug's route code; an empty lookup result adds
            // nothing, and only a found route with an empty isBlood value produces a result.
            PlatformUseDrugRouteDTO platformUseDrugRouteDTO = ServiceUtils.platformUseDrugRouteProxy().getByCode(rq.getDrug().getDrugRouteCode());
            if (!ObjectUtils.isEmpty(platformUseDrugRouteDTO) && StringUtils.isEmpty(platformUseDrugRouteDTO.getIsBlood())) {
                RuleCheckResult res = new RuleCheckResult();
                StringBuffer sb = new StringBuffer();
                sb.append("该处方给药途径编码缺少入血信息！");
                CheckRuleUtils.setResultOfDDIOrDupRule(results, res, rq.getDrug(), RuleItemType.UNION_DUPLICATE_THERAPY, sb);
            }
        }
        return results;

    }
}
