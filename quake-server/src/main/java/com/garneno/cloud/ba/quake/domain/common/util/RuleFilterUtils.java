/*
 * Narrows the rules an engine should apply, using source priorities and per-organization
 * rule-check settings. Two priority filters rank each rule by its source (department,
 * organization, platform or management), keep the highest-ranked entry for each rule type, and
 * then drop repeats through a TreeSet. The settings-driven filter reads check configs and their
 * details from Redis by hospital code. When either is missing it reloads both from the database
 * and refills the cache, then runs a drug-check pass followed by a management-check pass. The
 * priority filters write the order field back onto the objects passed in.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.common.enums.OrderEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckBasicConfigEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.SettingEnum;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * Holds only static methods and no fields, so calls share nothing except the Redis cache and the
 * objects they are given.
 */
public class RuleFilterUtils {

    /**
     * 获取规则检查集合规则
     * @param orgCode
     * @return
     */
    public static List<RuleCheckConfigDetail> getUnionRuleCheckConfigs(String orgCode) {
        Map<String,Object> queryMap = new HashMap<>();

        // Only enabled union-range details for this organization are requested, and the service's
        // list is returned as is.
        queryMap.put("organCode",orgCode);
        queryMap.put("status", SettingEnum.ON.getType());
        queryMap.put("dicType",RuleCheckTipsTypeEnum.UNIONRANGE.getType());
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = ServiceUtils.getIRuleCheckConfigDetailService().getRuleCheckConfigDetailsByParams(queryMap);

        return ruleCheckConfigDetails;
    }


    /**
     * 筛选规则-同一规则类型保留优先级最高的规则
     * @param list
     * @return
     */
    public static List<RuleOrganRelation> filterRuleList(List<RuleOrganRelation> list){
        // This pass overwrites each relation's order based on its source. A source matching none
        // of the four keeps the order it already had, and a null source throws
        // NullPointerException because equals is called on it.
        for(RuleOrganRelation ruleOrganRelation:list){
            if(ruleOrganRelation.getRuleFromType().equals(RuleFromType.DEPARTMENT.getType())){
                ruleOrganRelation.setOrder(OrderEnum.DEPTORDER.getType());
            }else if(ruleOrganRelation.getRuleFromType().equals(RuleFromType.ORG.getType())){
                ruleOrganRelation.setOrder(OrderEnum.CUSTMERORDER.getType());
            }else if(ruleOrganRelation.getRuleFromType().equals(RuleFromType.PLATFORM.getType())){
                ruleOrganRelation.setOrder(OrderEnum.COMMONORDER.getType());
            }else if(ruleOrganRelation.getRuleFromType().equals(RuleFromType.MANAGEMENT.getType())){
                ruleOrganRelation.setOrder(OrderEnum.MANAGEORDER.getType());
            }
        }
        List<RuleOrganRelation> filteredList = new ArrayList<RuleOrganRelation>();
        RuleOrganRelation ruleOrganRelation;
        for(int j=0;j<list.size();j++){
            RuleOrganRelation current = list.get(j);
            // An already-picked entry of the same rule type from a different source means the type
            // is settled, so this element is skipped. A same-source match does not block it, so an
            // already-chosen relation can be picked again.
            List<RuleOrganRelation> ro = filteredList.stream().filter(r->r.getRuleType().equals(current.getRuleType())  && !r.getRuleFromType().equals(current.getRuleFromType())).collect(Collectors.toList());
            if(ro.size()==0){
                ruleOrganRelation = list.get(j);
                RuleOrganRelation topRelation = ruleOrganRelation;
                // The scan replaces the candidate only on a strictly higher order within the same
                // rule type, so on ties the earliest relation reached wins. The candidate is added
                // once, when the scan hits the last index. Example: if type X has A at order 1,
                // then B at order 3, j=0 adds B. At j=1, B's own source does not block it, so B is
                // rescanned and added again.
                for(int i =0;i<list.size();i++){
                    RuleOrganRelation innerRuleOrganRelation = list.get(i);
                    if(topRelation.getRuleType().equals(innerRuleOrganRelation.getRuleType())&&innerRuleOrganRelation.getOrder()>topRelation.getOrder()){
                        topRelation = innerRuleOrganRelation;
                    }
                    if(i==list.size()-1){
                        filteredList.add(topRelation);
                    }
                }
            }

        }
        // The id-keyed TreeSet removes such repeats, keeping the first entry for each id. It
        // returns the survivors sorted by id ascending, so input order is lost.
        filteredList =filteredList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(RuleOrganRelation::getId))), ArrayList::new));
        return filteredList;
    }

    /**
     * 筛选规则-同一规则类型保留优先级最高的规则
     * @param list
     * @return
     */
    public static List<Rule> filterCacheRuleList(List<Rule> list){
        // Uses the same source-to-order mapping as filterRuleList, and also writes it back onto
        // the passed Rule objects.
        for(Rule rule:list){
            if(rule.getRuleFromType().equals(RuleFromType.DEPARTMENT.getType())){
                rule.setOrder(OrderEnum.DEPTORDER.getType());
            }else if(rule.getRuleFromType().equals(RuleFromType.ORG.getType())){
                rule.setOrder(OrderEnum.CUSTMERORDER.getType());
            }else if(rule.getRuleFromType().equals(RuleFromType.PLATFORM.getType())){
                rule.setOrder(OrderEnum.COMMONORDER.getType());
            }else if(rule.getRuleFromType().equals(RuleFromType.MANAGEMENT.getType())){
                rule.setOrder(OrderEnum.MANAGEORDER.getType());
            }
        }
        List<Rule> filteredList = new ArrayList<>();
        // There is no skip check here, so every element adds the top rule of its type. A list of n
        // rules gives n entries before de-duplication, after n² comparisons.
        for(int j=0;j<list.size();j++){
            Rule rule = list.get(j);
            Rule topRule = rule;
            for(int i =0;i<list.size();i++){
                Rule innerRule = list.get(i);
                if((topRule.getRuleType().equals(innerRule.getRuleType()))&&(innerRule.getOrder()>topRule.getOrder())){
                    topRule = innerRule;
                }
                if(i==list.size()-1){
                    filteredList.add(topRule);
                }

            }

        }
        // De-duplicates on the string id;ruleType, so one id can survive once per distinct rule
        // type. The result is ordered by that string, so an id of 10 sorts before an id of 2.
        filteredList =filteredList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(r->r.getId()+";"+r.getRuleType()))), ArrayList::new));
        return filteredList;
    }

    /**
     * 通过规则检查配置设置 过滤需要使用的规则
     * @param ruleEngine
     * @return
     */
    public static List<Rule> filterCacheRuleListByRuleCheckConf(BaseEngine ruleEngine){
        // The engine's rule list is only read. Selected rules are collected into a new list.
        List<Rule> cachedList = ruleEngine.getRules();
        List<Rule> filteredCfgList = new ArrayList<Rule>();
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        // Configs and details are read from cached JSON under keys derived from the patient's
        // hospital code.
        List<RuleCheckConfig> ruleCheckConfigs = ruleCacheRepository.getRuleCheckConfigsByJsonStr(ruleCacheRepository.genRedisRuleCheckSettingKey(ruleEngine.getPx().getHospitalCode()));
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = ruleCacheRepository.getRuleCheckConfigDetailsByJsonStr(ruleCacheRepository.genRedisRuleCheckDetailsSettingKey(ruleEngine.getPx().getHospitalCode()));
        // If either part is missing from the cache, both are reloaded. The reload fetches enabled
        // configs for the organ and all enabled details, with no dictionary-type restriction.
        if(CollectionUtils.isEmpty(ruleCheckConfigs)||CollectionUtils.isEmpty(ruleCheckConfigDetails)){
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("organ_code",ruleEngine.getPx().getHospitalCode());
            queryWrapper.eq("setting_status", SettingEnum.ON.getType());
            ruleCheckConfigs =
                    ServiceUtils.getIRuleCheckConfigService().list(queryWrapper);
            Map<String,Object> queryMap = new HashMap<>();
            queryMap.put("organCode",ruleEngine.getPx().getHospitalCode());
            queryMap.put("status", SettingEnum.ON.getType());
            ruleCheckConfigDetails = ServiceUtils.getIRuleCheckConfigDetailService().getRuleCheckConfigDetailsByParams(queryMap);
            // The cache is written only when both loads return data, so an organization without
            // settings queries the database on every call.
            if(!CollectionUtils.isEmpty(ruleCheckConfigs)&&!CollectionUtils.isEmpty(ruleCheckConfigDetails)){
                RuleRedisUtils.set(ruleCacheRepository.genRedisRuleCheckSettingKey(ruleEngine.getPx().getHospitalCode()),ruleCheckConfigs);//写入缓存
                RuleRedisUtils.set(ruleCacheRepository.genRedisRuleCheckDetailsSettingKey(ruleEngine.getPx().getHospitalCode()),ruleCheckConfigDetails);//写入缓存

            }

        }
        // Without both configs and details, the drug pass is skipped and the list stays empty
        // until the management pass.
        if(!CollectionUtils.isEmpty(ruleCheckConfigs)&&!CollectionUtils.isEmpty(ruleCheckConfigDetails)){
            /**
             * 药品基本检查开启
             */
            List<RuleCheckConfig> rccs = ruleCheckConfigs.stream().filter(r->r.getCfgType().equals(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getType())).collect(Collectors.toList());
            // The drug pass runs when at least one config has the drug-basic-check type.
            if(!CollectionUtils.isEmpty(rccs)){
                /**
                 * 过滤出药品基础规则 相关配置
                 */
                List<RuleCheckConfigDetail> orgCfg = ruleCheckConfigDetails.stream().filter(r->Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleFromType.ORG.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleFromType.DEPARTMENT.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleFromType.PLATFORM.getType())
              ).collect(Collectors.toList());
                /**
                 * 按规则来源匹配
                 */
                List<String> drugCheckConf = orgCfg.stream().map(RuleCheckConfigDetail::getRuleItemType).collect(Collectors.toList());
                // A rule is kept when an enabled organization, department or platform detail
                // contains the rule's source as a substring. Management is not among these listed
                // sources.
                for(Rule rl:cachedList){
                    List<String> drugCheckFilterConf = drugCheckConf.stream().filter(d->d.contains(rl.getRuleFromType())).collect(Collectors.toList());
                    if(!CollectionUtils.isEmpty(drugCheckFilterConf)){
                        filteredCfgList.add(rl);
                    }

                }
                /**
                 * 按开启的规则项类型过滤
                 */
                List<RuleCheckConfigDetail> cDORWDCfgs = ruleCheckConfigDetails.stream().filter(r->Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.AGE.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.ALLERGY.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.COMPATIBILITYCONC.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.CONTRAINDICATION.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DDI.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DIAGNOSIS.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DOSE.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.EXTREMEDOSERULE.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.GENDER.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.HUMANCLASSIFY.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.ROUTE.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.FREQUENCY.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.INSTILLATION_SPEED.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.TREATMENT.getType())
                        ||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DUPLICATE_THERAPY.getType())
                ).collect(Collectors.toList());
                // Of the rules kept by source, only those whose type exactly equals an enabled
                // item-type detail survive. A null rule type simply fails to match, because equals
                // is called on the detail string.
                List<String> cDORWDCfg = cDORWDCfgs.stream().map(RuleCheckConfigDetail::getRuleItemType).collect(Collectors.toList());
                List<Rule> cwConfList = new ArrayList<Rule>();
                for(Rule rl:filteredCfgList){
                    List<String> drugCheckFilterConf = cDORWDCfg.stream().filter(d->d.equals(rl.getRuleType())).collect(Collectors.toList());
                    if(!CollectionUtils.isEmpty(drugCheckFilterConf)){
                        cwConfList.add(rl);
                    }

                }
                // The type-matched list replaces the source-matched one, so a source match alone
                // is not enough.
                filteredCfgList=cwConfList;
                /**
                 * 补充配伍禁忌与重复用药的子类规则
                 */
                List<RuleCheckConfigDetail> unionCheckPreConfigs = ruleCheckConfigDetails.stream().filter(r->Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DUPLICATE_THERAPY.getType())||Optional.ofNullable(r.getRuleItemType()).orElse("").equals(RuleItemType.DDI.getType())).collect(Collectors.toList());
                // Subtype rules come from the full cached list and skip the source check. A rule
                // qualifies when its type contains an enabled duplicate-therapy or DDI type string
                // without being equal to it, because exact matches were handled above.
                List<String> unionCheckPreConfigDt = unionCheckPreConfigs.stream().map(RuleCheckConfigDetail::getRuleItemType).collect(Collectors.toList());

                for(Rule rl:cachedList){
                    List<String> drugCheckFilterConf = unionCheckPreConfigDt.stream().filter(d->rl.getRuleType().contains(d)&&!rl.getRuleType().equals(d)).collect(Collectors.toList());
                    if(!CollectionUtils.isEmpty(drugCheckFilterConf)){
                        filteredCfgList.add(rl);
                    }

                }
            }
        }
        /**
         * 管理类规则检查开启
         */
        List<RuleCheckConfig> mConfigs = ruleCheckConfigs.stream().filter(r->r.getCfgType().equals(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType())).collect(Collectors.toList());
        // The management pass does not depend on the drug pass and appends to whatever that pass
        // produced.
        if(!CollectionUtils.isEmpty(mConfigs)){
            List<Rule> manageRules = cachedList.stream().filter(m->m.getRuleFromType().equals(RuleFromType.MANAGEMENT.getType())).collect(Collectors.toList());
            // With no management-sourced rules there is nothing to add, so the drug-pass result is
            // returned unchanged.
            if(CollectionUtils.isEmpty(manageRules)){
                return filteredCfgList;
            }
            // Only the local details are narrowed to the management-check dictionary type. The
            // cache was already written above, so it still holds the full set.
            ruleCheckConfigDetails = ruleCheckConfigDetails.stream().filter(r->r.getDicType().equals(RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType())).collect(Collectors.toList());
            List<String> manageConfs = ruleCheckConfigDetails.stream().map(RuleCheckConfigDetail::getRuleItemType).collect(Collectors.toList());
            for(Rule manageRule:manageRules){
                // Matching here runs the opposite way from the subtype step. A management rule is
                // kept when an enabled detail's item type contains the rule's type, so a type that
                // is a substring of a configured value also matches.
                List<String> manageFilterConfs = manageConfs.stream().filter(r->r.contains(manageRule.getRuleType())).collect(Collectors.toList());
                if(!CollectionUtils.isEmpty(manageFilterConfs)){
                    filteredCfgList.add(manageRule);
                }
            }


        }
        // Results are grouped as type-matched rules, then DDI and duplicate-therapy subtype rules,
        // then management rules, each group in cached-list order.
        return filteredCfgList;
    }


}
