/*
 * Spring service for duplicate-therapy drug rules. It reports itself as a DRUG_RULE executor for
 * the DUPLICATE_THERAPY item and leaves the applicability check to the base executor. It loads a
 * rule for an organ relation by that relation's rule id, through the duplicate-therapy service.
 * Its check step logs the run and returns a new, empty result list.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.dao.OrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rule.service.IChemicalCompositionService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupListService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DuplicateTherapyRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {
    private static final Logger log = LogManager.getLogger(DuplicateTherapyRuleExecutor.class);

    @Autowired
    private IDupListService dupListService;
    @Autowired
    private IDupContraryListService dupContraryListService;
    @Autowired
    private IChemicalCompositionService chemicalCompositionService;
    @Autowired
    private OrganRelationMapper organRelationMapper;

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("执行重复用药审方器");
        List<RuleCheckResult> ruleCheckResults = new ArrayList<RuleCheckResult>();
        RuleCheckResult.ok();
        return ruleCheckResults;
    }

    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    /**
     * This item type and the DRUG_RULE type above together identify this executor.
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.DUPLICATE_THERAPY;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Only the relation's rule id is used for the lookup; the returned entity is passed back
        // as the generic Rule.
        return ServiceUtils.getIDuplicatetherapyService().getById(ruleOrganRelation.getRuleId());
    }

   /**
    * Order matters: ("2","1") gives "ATOD", while ("1","2") falls through to the empty string.
    * Calling equals on the literal means a null code never throws; it also gives "".
    */
   private String contrast(String type1, String type2) {
      if ("1".equals(type1) && "1".equals(type2)) {
          return "ATOA";
      } else if ("2".equals(type1) && "2".equals(type2)) {
          return "DTOD";
      } else if ("2".equals(type1) && "1".equals(type2)) {
          return "ATOD";
      } else {
          return "";
          //未知组合
      }
    }
}
