/*
 * Declares the service contract for rule–organ relations, extending MyBatis-Plus IService so
 * callers also get its generic CRUD on RuleOrganRelation. Its methods look up relations for a Drug
 * under a BaseEngine, count rules per drugCscCode or per ruleFromType, start refresh jobs that
 * report back through Result, and build an AllDrugRulesItems from a ManualRuleVO.
 */
package com.garneno.cloud.ba.quake.domain.rulerelation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.model.request.dic.OrganDrugContentVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManualRuleVO;
import com.garneno.cloud.ba.quake.model.response.dic.RuleNumOfCscCode;
import com.garneno.cloud.ba.quake.model.response.rule.RuleCountDTO;

import java.util.List;
import java.util.Map;

public interface IRuleOrganRelationService extends IService<RuleOrganRelation> {

    public List<RuleOrganRelation> findRuleOrganRelationsByParam(Drug item, BaseEngine baseEngine);

    /**
     * Takes the same Drug and BaseEngine inputs as findRuleOrganRelationsByParam; which relations
     * come back is left to the implementation.
     */
    public List<RuleOrganRelation> findPlarformRelationsByParam(Drug item, BaseEngine baseEngine);

    public Map<String, Object> getOrganDrugContentInfo(OrganDrugContentVO organDrugContentVO);

    List<RuleCountDTO> getRuleCountByCscs(List<String> drugCscCodes, String ruleFromType);

    Map<String, Integer> getRuleCount(String ruleFromType);

    Result refreshDataOfDicForRule();

    Result refreshDataOfConditionExpressionString();

    /**
     * The source type, its display name and the URL to invoke are all passed as plain strings.
     */
    Result refreshDataOfCdss(String ruleFromType, String ruleFromTypeName, String invokeUrl);

    String getMaxRuleBySpuId(String spuId);

    List<RuleNumOfCscCode> getRuleCountForCscCodes(List<String> drugCscCodes);

    AllDrugRulesItems autoFillRule(ManualRuleVO manualRuleVO);
}
