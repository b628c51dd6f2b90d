/*
 * Checks one drug against an age rule by turning the prescription's birthday into a date window.
 * getDay adds the rule's minimum and maximum age, in days, months or years, to the birthday, and
 * innerExecutor flags the drug when the current moment falls inside that window. A prescription
 * with no birthday gets a failure result with a missing-birthday message instead of the date
 * check. The other methods tag the executor as a DRUG_RULE of item AGE, leave the applicability
 * test to the parent class, and load the AgeRule entity by the rule id held on a relation.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 年龄使用规则
 * </p>
 */
@Service
public class AgeRuleExecutor  extends AbstractRuleExecutor implements RuleGenProxy {

    private static final Logger log = LogManager.getLogger(AgeRuleExecutor.class);

    /**
     * 执行器
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        // A Rule that is not an AgeRule fails here with ClassCastException.
        AgeRule ageRule = (AgeRule)rule;
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult result = new RuleCheckResult();
        Date now = DateUtil.getCurrentDate();
        if (ObjectUtils.isNotEmpty(px.getBirthday())) {
            // Both bounds are midnight dates. For example, with unit Y, min 2 and max 12, a
            // patient matches from the start of their second birthday up to the first moment of
            // their twelfth, and any later time on that twelfth birthday is already past endDate.
            Date beginDate = getDay(px.getBirthday(), ageRule.getAgeUnit(), ageRule.getMinAge());
            Date endDate = getDay(px.getBirthday(), ageRule.getAgeUnit(), ageRule.getMaxAge());
            // A null bound means the birthday or unit could not be handled, so the drug is not
            // flagged. Otherwise the window is inclusive at both ends, and a match adds one
            // result, so this branch yields at most one entry.
            if (beginDate != null && endDate != null
                    && now.compareTo(beginDate) >= 0 && now.compareTo(endDate) <= 0) {
                // 设置返回的错误提示信息
                CheckRuleUtils.setRuleCheckResultInfo(result, drug, ageRule, this);
                ruleCheckResults.add(result);
            }
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("处方未填写出生日信息！");
            // The result and the list are handed to the helper together with the message, and no
            // date check runs for this prescription.
            CheckRuleUtils.setRuleCheckResultInfoForFail(this, ageRule, result, drug, ruleCheckResults, sb.toString());
        }
        // Empty on the birthday path when the age lies outside the window or a bound could not be
        // computed.
        return ruleCheckResults;
    }

    /**
     * 判读条件,交由父类判断
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        // Adds no age-specific test; whether the rule applies is decided by AbstractRuleExecutor.
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.AGE;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Looks up the AgeRule by the relation's rule id; the engine argument is not used.
        return ServiceUtils.getIAgeService().getById(ruleOrganRelation.getRuleId());
    }

    /**
     * 根据年龄单位获取日期
     *
     * @param date
     * @param unitType
     * @param maxOrMinAge
     * @return
     */
    private Date getDay(String date, String unitType, int maxOrMinAge) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
            // this singleton bean is shared across calls.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(date));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Only these six unit codes shift the date. Any other code leaves the birthday
            // unchanged, so that bound equals the birthday, and a null unit throws inside the try
            // and yields null.
            switch (unitType) {
                case "D":
                case "日":
                    calendar.add(Calendar.DAY_OF_MONTH, maxOrMinAge);
                    break;
                case "M":
                case "月":
                    calendar.add(Calendar.MONTH, maxOrMinAge);
                    break;
                case "Y":
                case "岁":
                    calendar.add(Calendar.YEAR, maxOrMinAge);
                    break;
            }
            return calendar.getTime();
        } catch (Exception e) {
            // Unparseable birthdays and a null unit end up here and make getDay return null, which
            // the caller treats as no match.
            log.error("getDay is error", e);
        }
        return null;
    }

}
