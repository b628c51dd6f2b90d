/*
 * Checks a prescribed drug's dosing frequency against a rule's minimum and maximum frequency
 * codes. The drug's code and both bound codes are resolved through the platform frequency proxy
 * into frequency and duration figures, and each is reduced to times per day before they are
 * compared. Rules not from the platform name organisation codes, which go through the organisation
 * client first to reach a platform code. An unknown drug frequency, or a bound that cannot be
 * resolved, ends in a pass rather than a failure. genRulesByRuleType supplies the rule by id.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.OrgUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.fegin.PlatformUseDrugFrequencyProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * Passes when the prescribed frequency, as times per day, lies within the rule's minimum and
 * maximum frequency, inclusive.
 */
@Service
public class FrequencyRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {
    private static final Logger log = LoggerFactory.getLogger(FrequencyRuleExecutor.class);

    @Autowired
    private OrgUseDrugFrequencyClient orgUseDrugFrequencyClient;

    @Autowired
    private PlatformUseDrugFrequencyProxy platformUseDrugFrequencyProxy;

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("进入频次审方规则，处方号为：{}", px.getJztClaimNo());
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult ruleCheckResult = new RuleCheckResult();
        // Starts true, so any path that never runs a comparison passes the drug.
        Boolean matchFlag = true;


        // Requires the rule to be a FrequencyRule, and another subtype throws ClassCastException.
        // The rule's from-type must also be non-null, since equals is called on it below.
        FrequencyRule frequencyRule = (FrequencyRule) rule;
        //处方的真实频次
        String frequencyCode = drug.getFrequencyCode();
        // The drug's own code is always looked up as a platform code, whichever source the rule
        // comes from.
        PlatformUseDrugFrequencyDTO platformUseDrugFrequencyDTO = this.platformUseDrugFrequencyProxy.getByCode(frequencyCode);
        // Spring's ObjectUtils.isEmpty counts a plain object as empty only when it is null. A code
        // with no platform entry therefore passes without the rule's bounds being read.
        if (ObjectUtils.isEmpty(platformUseDrugFrequencyDTO)) {
            ruleCheckResults.add(RuleCheckResult.ok());
            return ruleCheckResults;
        }

        // Times per day is rounded half-up to 5 places: 3 times over 1 day gives 3.00000, and once
        // over 7 days gives 0.14286. A zero duration throws ArithmeticException.
        BigDecimal dur = new BigDecimal(platformUseDrugFrequencyDTO.getDuration());
        BigDecimal freq = new BigDecimal(platformUseDrugFrequencyDTO.getFrequency());
        BigDecimal count = freq.divide(dur, 5, BigDecimal.ROUND_HALF_UP);

        // Non-platform rules hold organisation frequency codes. Each one is first resolved to its
        // platform code, then to the platform frequency.
        if (!rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())) {
            // Optional.ofNullable(...).orElse(null) gives back the call's own return value, so a
            // null from the client stays null and is handled below.
            final Result<OrgUseDrugFrequencyDTO> minResult = Optional.ofNullable(this.orgUseDrugFrequencyClient.getByCode(((FrequencyRule) rule).getMinFrequencyCode())).orElse(null);
            final Result<OrgUseDrugFrequencyDTO> maxResult = Optional.ofNullable(this.orgUseDrugFrequencyClient.getByCode(((FrequencyRule) rule).getMaxFrequencyCode())).orElse(null);

            // A missing response and a response with no data both leave the bound null, which the
            // emptiness test then turns into a pass.
            OrgUseDrugFrequencyDTO minODF = minResult == null ? null : minResult.getData();
            OrgUseDrugFrequencyDTO maxODF = maxResult == null ? null : maxResult.getData();

            // The organisation entry's platform code is looked up the same way as the drug's own
            // code.
            PlatformUseDrugFrequencyDTO minPOF = minODF == null ? null : platformUseDrugFrequencyProxy.getByCode(minODF.getPlatformCode());
            PlatformUseDrugFrequencyDTO maxPOF = maxODF == null ? null : platformUseDrugFrequencyProxy.getByCode(maxODF.getPlatformCode());
            // If either bound has no platform entry, matchFlag stays true and the drug passes.
            if (!ObjectUtils.isEmpty(minPOF) && !ObjectUtils.isEmpty(maxPOF)) {
                //最小频次：次数/天数
                BigDecimal minDur = new BigDecimal(minPOF.getDuration());
                // Example: bounds of 1 time per 1 day and 3 times per 1 day give 1.00000 and
                // 3.00000. A drug at 2 per day passes, as do drugs at exactly 1 or 3 per day.
                BigDecimal minFreq = new BigDecimal(minPOF.getFrequency());
                BigDecimal minCof = minFreq.divide(minDur, 5, BigDecimal.ROUND_HALF_UP);
                //最大频次：次数/天数
                BigDecimal maxDur = new BigDecimal(maxPOF.getDuration());
                BigDecimal maxFreq = new BigDecimal(maxPOF.getFrequency());
                BigDecimal maxCof = maxFreq.divide(maxDur, 5, BigDecimal.ROUND_HALF_UP);
                // Comparison is done in float after 5-place rounding, so values that differ only
                // beyond that precision count as equal.
                matchFlag = (count.floatValue() >= minCof.floatValue() && count.floatValue() <= maxCof.floatValue());
            }
        } else {
            // Platform rules already hold platform codes, so both are looked up directly.
            PlatformUseDrugFrequencyDTO minPOF = platformUseDrugFrequencyProxy.getByCode(frequencyRule.getMinFrequencyCode());
            // Either lookup may return null, and the emptiness test below then leaves matchFlag
            // true.
            PlatformUseDrugFrequencyDTO maxPOF = platformUseDrugFrequencyProxy.getByCode(frequencyRule.getMaxFrequencyCode());
            if (!ObjectUtils.isEmpty(minPOF) && !ObjectUtils.isEmpty(maxPOF)) {
                //最小频次：次数/天数
                BigDecimal minDur = new BigDecimal(minPOF.getDuration());
                BigDecimal minFreq = new BigDecimal(minPOF.getFrequency());
                BigDecimal minCof = minFreq.divide(minDur, 5, BigDecimal.ROUND_HALF_UP);
                //最大频次：次数/天数
                BigDecimal maxDur = new BigDecimal(maxPOF.getDuration());
                BigDecimal maxFreq = new BigDecimal(maxPOF.getFrequency());
                BigDecimal maxCof = maxFreq.divide(maxDur, 5, BigDecimal.ROUND_HALF_UP);
                // Same inclusive comparison as the organisation branch. If the minimum works out
                // above the maximum, no count can match, so the drug fails.
                matchFlag = count.floatValue() >= minCof.floatValue() && count.floatValue() <= maxCof.floatValue();
            }
        }

        // A pass returns the shared ok() result. A failure fills the fresh result with the drug
        // and rule info.
        if (matchFlag) {
            ruleCheckResults.add(RuleCheckResult.ok());
            return ruleCheckResults;
        }
        // Reached only after a comparison ran and the count fell outside the bounds. The result
        // made at the start is filled in place and returned.
        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, frequencyRule, this);
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // Applicability is left to AbstractRuleExecutor.
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.FREQUENCY;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Loads the rule by the relation's rule id; innerExecutor casts the returned rule to
        // FrequencyRule.
        return ServiceUtils.getIFrequencyRuleService().getById(ruleOrganRelation.getRuleId());
    }
}
