/*
 * Routes a condition-expression item to the strategy that matches its type and returns that
 * strategy's verdict. The check method compares the item's type, in a fixed order, against the
 * rule-type value that CeType.getRuleType gives for seven kinds. The first match builds a new
 * CheckCeContext, sets the matching strategy on it, and calls executor with all four inputs.
 * Nothing is kept between calls, since each branch creates its own context and strategy object.
 */
package com.garneno.cloud.ba.quake.domain.rule.ce.service.impl;

import com.garneno.cloud.ba.quake.domain.common.enums.CeType;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.service.ConditionExpressionService;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.strategy.CheckCeContext;
import com.garneno.cloud.ba.quake.domain.rule.strategy.Impl.AgeStrategy;
import com.garneno.cloud.ba.quake.domain.rule.strategy.Impl.HumanClassifyStrategy;
import com.garneno.cloud.ba.quake.domain.rule.strategy.Impl.IndicationStrategy;
import com.garneno.cloud.ba.quake.domain.rule.strategy.Impl.InspectionResultStrategy;
import com.garneno.cloud.ba.quake.domain.rule.strategy.Impl.RouteStrategy;
import com.garneno.cloud.ba.quake.domain.rule.strategy.Impl.WeightSizeStrategy;
import com.garneno.cloud.ba.quake.domain.rule.strategy.Impl.WeightStategy;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service, so callers receive it by injection; it holds no fields, so one
 * instance can serve concurrent checks.
 */
@Service
public class ConditionExpressionServiceImpl implements ConditionExpressionService {


    /**
     * 条件表达式校验控制器入口，未匹配的条件类型视为通过
     * @param ceItem
     * @param prescription
     */
    @Override
    public boolean check(CEItem ceItem, Prescription prescription, Drug drug, Rule rule) {
        // ceItem.getCeType() is called before any branch runs, so a null item or a null type
        // throws NullPointerException. The match uses equals, so the item's type must equal
        // exactly the value getRuleType returns for that kind.
        if (ceItem.getCeType().equals(CeType.getRuleType(CeType.Age))) {
            CheckCeContext checkCeContext = new CheckCeContext();
            // Each branch sets the strategy first and then calls executor. Because the context is
            // created for this call only, a strategy chosen here never carries over to another
            // check.
            checkCeContext.setPreConditionStrategy(new AgeStrategy());
            return checkCeContext.executor(ceItem, prescription, drug, rule);
        }else if (ceItem.getCeType().equals(CeType.getRuleType(CeType.HumanClassify))) {
            CheckCeContext checkCeContext = new CheckCeContext();
            checkCeContext.setPreConditionStrategy(new HumanClassifyStrategy());
            return checkCeContext.executor(ceItem, prescription, drug, rule);
        }else if (ceItem.getCeType().equals(CeType.getRuleType(CeType.Indication))) {
            CheckCeContext checkCeContext = new CheckCeContext();
            checkCeContext.setPreConditionStrategy(new IndicationStrategy());
            return checkCeContext.executor(ceItem, prescription, drug, rule);
        }else if (ceItem.getCeType().equals(CeType.getRuleType(CeType.InspectionResult))) {
            CheckCeContext checkCeContext = new CheckCeContext();
            checkCeContext.setPreConditionStrategy(new InspectionResultStrategy());
            return checkCeContext.executor(ceItem, prescription, drug, rule);
        }else if (ceItem.getCeType().equals(CeType.getRuleType(CeType.Route))) {
            CheckCeContext checkCeContext = new CheckCeContext();
            checkCeContext.setPreConditionStrategy(new RouteStrategy());
            return checkCeContext.executor(ceItem, prescription, drug, rule);
        }else if (ceItem.getCeType().equals(CeType.getRuleType(CeType.Weight))){
            CheckCeContext checkCeContext = new CheckCeContext();
            checkCeContext.setPreConditionStrategy(new WeightStategy());
            return checkCeContext.executor(ceItem, prescription, drug, rule);
        }else if (ceItem.getCeType().equals(CeType.getRuleType(CeType.WeightSize))){
            CheckCeContext checkCeContext = new CheckCeContext();
            checkCeContext.setPreConditionStrategy(new WeightSizeStrategy());
            return checkCeContext.executor(ceItem, prescription, drug, rule);
        } else{
            // Any type outside the seven branches above, including a kind added to CeType without
            // a branch here, is reported as passed, not failed.
            return  true;
        }

    }

}
