/*
 * Checks one drug against an allergy rule by comparing the prescription's recorded allergy codes
 * with the platform dictionary codes the rule lists. innerExecutor loads the rule's child
 * AllergyInfoRule rows and resolves their codes through the platform or organisation allergy
 * client, depending on where the rule comes from, and collects the resulting platform codes. A
 * prescription allergy code equal to one of them makes the single returned result a hit, filled in
 * by CheckRuleUtils. Otherwise that result stays OK, and a prescription with no allergies yields
 * an empty list. The remaining methods tag the executor as DRUG_RULE item ALLERGY, defer
 * applicability to the parent, and load the rule by id.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.api.OrgAllergyInfoClient;
import com.garneno.cloud.ba.idic.api.PlatformAllergyInfoClient;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.allergy.entity.Allergy;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.proxy.RuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.dubbo.common.utils.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 过敏史规则
 * </p>
 */
@Service
public class AllergyRuleExecutor extends AbstractRuleExecutor implements RuleGenProxy {
    private static final Logger log = LogManager.getLogger(AllergyRuleExecutor.class);
    /**
     * Reads the AllergyInfoRule rows that belong to an allergy rule, matched on parent_id.
     */
    @Autowired
    private IAllergyInfoService iAllergyInfoService;

    /**
     * Resolves organisation dictionary codes to the platform codes they are mapped to.
     */
    @Autowired
    private OrgAllergyInfoClient orgAllergyInfoClient;


    /**
     * Returns the platform dictionary entries for the rule's codes, which confirms which codes
     * exist there.
     */
    @Autowired
    private PlatformAllergyInfoClient platformAllergyInfoClient;

    /**
     * 执行器
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info(px.getJztClaimNo() + "AllergyRuleExecutor过敏史规则执行器：px--> {}", px.getAllergyInfoList());
        log.info(px.getJztClaimNo() + "AllergyRuleExecutor过敏史规则执行器：rule--> {}", rule);

        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        // Starts as OK; only a match below overwrites it through CheckRuleUtils.
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        AllergyRule allergyRule = (AllergyRule) rule;
        // 判断是否有过敏史：如果有：执行以下逻辑，否则直接返回空结果
        if (CollectionUtils.isNotEmpty(px.getAllergyInfoList())) {
            //过敏史规则表的对应关系（最终对应到平台字典）
            List<AllergyInfoRule> allergyInfoRules = iAllergyInfoService.list(new QueryWrapper<AllergyInfoRule>()
                    .eq("parent_id", allergyRule.getId()));
            //字典集合转换:key:字典code,val:平台字典code
            Map<String, String> matchPlatformMap = null;
            // With no child rows the map stays null, so no platform codes are collected and the
            // result ends up OK.
            if (!CollectionUtils.isEmpty(allergyInfoRules)) {

                //过敏史规则查询机构或平台字典
                List<String> allegyInfoRuleCodes = allergyInfoRules.stream().map(role -> {
                    return role.getCode();
                }).collect(Collectors.toList());
                log.info(px.getJztClaimNo() + "AllergyRuleExecutor --> 过敏史：自定义或通用规则，查询字典入参：{}", JsonUtil.toJSON(allegyInfoRuleCodes));
                // For platform rules the codes are already platform codes, so the map is
                // code-to-itself and only keeps codes the platform dictionary returns.
                // getRuleFromType must be non-null here.
                if (rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())) {
                    Result<List<PlatformAllergyInfoDTO>> resultPlat = platformAllergyInfoClient.getByCodes(allegyInfoRuleCodes);
                    Optional<List<PlatformAllergyInfoDTO>> optionalPlat = Optional.ofNullable(resultPlat.getData());
                    if (optionalPlat.isPresent()) {
                        // toConcurrentMap throws IllegalStateException if the returned list holds
                        // the same code twice, and it rejects null keys or values.
                        matchPlatformMap = optionalPlat.get().stream().collect(Collectors.toConcurrentMap(PlatformAllergyInfoDTO::getCode, PlatformAllergyInfoDTO::getCode));
                    }
                } else {
                    Result<List<OrgAllergyInfoDTO>> resultOrg = orgAllergyInfoClient.getByCodes(allegyInfoRuleCodes);
                    Optional<List<OrgAllergyInfoDTO>> optionalOrg = Optional.ofNullable(resultOrg.getData());
                    if (optionalOrg.isPresent()) {
                        // Organisation entries without a platform code are dropped. For example,
                        // rule codes A1 and A2, where only A1 maps to P9, give the map {A1=P9}.
                        matchPlatformMap = optionalOrg.get().stream().filter(d -> d.getPlatformAllergyCode() != null).collect(Collectors.toConcurrentMap(OrgAllergyInfoDTO::getCode, OrgAllergyInfoDTO::getPlatformAllergyCode));
                    }
                }
                log.info(px.getJztClaimNo() + "AllergyRuleExecutor --> 过敏史：自定义或通用规则，查询字典结果：{}", JsonUtil.toJSON(matchPlatformMap));
            }
            //查询规则库中存在的过敏分类集合
            List<String> humanClassifyRuleCodes = new ArrayList<>();
            // Each child code found in the map is replaced by its platform code, and codes the
            // dictionary did not return are skipped; continuing the example, this list becomes
            // [P9].
            for (AllergyInfoRule allergyInfoRule : allergyInfoRules) {
                if (!ObjectUtils.isEmpty(allergyInfoRule.getCode())
                        && (!org.springframework.util.CollectionUtils.isEmpty(matchPlatformMap) && matchPlatformMap.containsKey(allergyInfoRule.getCode()))) {
                    //取出平台字典对应的值
                    humanClassifyRuleCodes.add(matchPlatformMap.get(allergyInfoRule.getCode()));
                }
            }
            log.info(px.getJztClaimNo() + "AllergyRuleExecutor --> 过敏史：自定义或通用规则转换成平台字典结果：{}", JsonUtil.toJSON(humanClassifyRuleCodes));

            // 处方过敏史与规则中的平台字典匹配
            List<String> matchCodes = new ArrayList<>();

            // Prescription allergy codes are compared as they are against platform codes. With
            // allergies [P9, P3], only P9 matches, which is enough to flag the drug.
            for (Allergy allergy : px.getAllergyInfoList()) {
                if (!StringUtils.isEmpty(allergy.getCode())) {
                    String humanClassCode = allergy.getCode();
                    List<String> anyMatchNames = humanClassifyRuleCodes.stream()
                            .filter((d) -> d.equals(allergy.getCode())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(anyMatchNames)) {
                        matchCodes.add(humanClassCode);
                    }
                }
            }
            // Only emptiness matters here, so duplicate matches have no extra effect.
            if (CollectionUtils.isEmpty(matchCodes)) {
                ruleCheckResult.setLevel(RuleTipsType.OK);
            } else {
                CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, allergyRule, this);
            }
            // Exactly one result is returned whenever the prescription lists allergies, whether it
            // is a hit or OK.
            ruleCheckResults.add(ruleCheckResult);
        }

        return ruleCheckResults;
    }

    /**
     * 判读条件,交由父类判断
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule rule) {
        return super.condition(px, drug, rule);
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.DRUG_RULE;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.ALLERGY;
    }

    @Override
    public Rule genRulesByRuleType(AbstractRelation ruleOrganRelation, BaseEngine ruleEngine) {
        // Loads the AllergyRule by the relation's rule id; the engine argument is not used.
        return ServiceUtils.getIAllergyService().getById(ruleOrganRelation.getRuleId());
    }

}
