/*
 * Serves SPU rule lookups: a dictionary listing built from RuleDicEnum, and a detail view of the
 * platform rules attached to an SPU and to each of its drug standard codes. spuDetail reads the
 * SPU's descriptive fields and loads SpuRuleRelation rows whose rule-from type is "platform". It
 * groups them by rule type and hands them to buildRuleItem. It then asks the remote drug-info
 * client for the SPU's standard codes, loads RuleOrganRelation rows for those codes the same way,
 * and adds specification data from the client's paged list to each code-level rule. buildRuleItem
 * finds the rule service and rule-info service for each type through RuleServiceUtil, and starts
 * from the template map ruleAllMap.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugBaseInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatSpuBaseInfoDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleDicEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.util.RuleServiceUtil;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.service.IRuleOrganRelationService;
import com.garneno.cloud.ba.quake.domain.spu.dao.SpuRuleRelationMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuRuleRelation;
import com.garneno.cloud.ba.quake.domain.spu.service.IEngineSpuRuleOrganInfoService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleRelationService;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRuleSearchVO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleInfo;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleSpecificationDTO;
import com.garneno.cloud.ba.quake.model.response.spu.DictEnumDTO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuBaseInfoDTO;
import com.garneno.cloud.ba.quake.model.response.spu.SpuRuleDetailDTO;
import com.garneno.jk.common.error.BusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpuRuleRelationServiceImpl extends ServiceImpl<SpuRuleRelationMapper, SpuRuleRelation> implements ISpuRuleRelationService {

    @Autowired
    private IRuleOrganRelationService ruleOrganRelationService;

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    @Autowired
    private IEngineSpuRuleOrganInfoService engineSpuRuleOrganInfoService;


    /**
     * Template holding the eleven rule types, each with an empty list. buildRuleItem copies these
     * entries, so every result map has a key for each type even when no relation of that type
     * exists. putAll copies only the list references, so the same empty lists appear in every
     * result for types without relations, and they must not be filled through a result map.
     */
    private Map<String,List<Rule>> ruleAllMap = new HashMap<String, List<Rule>>(){{
        put(RuleItemType.AGE.getType(), new ArrayList<>());
        put(RuleItemType.ALLERGY.getType(), new ArrayList<>());
        put(RuleItemType.DIAGNOSIS.getType(), new ArrayList<>());
        put(RuleItemType.DOSE.getType(), new ArrayList<>());
        put(RuleItemType.EXTREMEDOSERULE.getType(), new ArrayList<>());
        put(RuleItemType.FREQUENCY.getType(), new ArrayList<>());
        put(RuleItemType.GENDER.getType(), new ArrayList<>());
        put(RuleItemType.HUMANCLASSIFY.getType(), new ArrayList<>());
        put(RuleItemType.ROUTE.getType(), new ArrayList<>());
        put(RuleItemType.TREATMENT.getType(), new ArrayList<>());
        put(RuleItemType.CONTRAINDICATION.getType(), new ArrayList<>());
    }};

    @Override
    public List<PlatDrugSpuBaseInfoDTO> spuBaseList(SpuRuleSearchVO vo) {
            return null;
    }

    /**
     * Builds one DictEnumDTO per RuleDicEnum constant, in declaration order. A null or blank type
     * returns all constants; any other type keeps only the constants whose type equals it exactly,
     * which can give an empty list.
     */
    @Override
    public List<DictEnumDTO> getRuleDic(String type) {
        ArrayList<DictEnumDTO> list = new ArrayList<>();
        List<RuleDicEnum> dicList = Arrays.stream(RuleDicEnum.values()).collect(Collectors.toList());
        if(StringUtils.isNotBlank(type)){
            dicList = dicList.stream().filter(e->type.equals(e.getType())).collect(Collectors.toList());
        }
        for(RuleDicEnum ruleEnum:dicList){
            DictEnumDTO dictEnumDTO = new DictEnumDTO();
            dictEnumDTO.setLabel(ruleEnum.getLabel());
            dictEnumDTO.setValue(ruleEnum.getValue());
            dictEnumDTO.setType(ruleEnum.getType());
            list.add(dictEnumDTO);
        }
        return list;
    }

    @Override
    public SpuRuleDetailDTO spuDetail(SpuRuleSearchVO vo) {

        // spuId is the only required input, and every later query is keyed on it.
        if(StringUtils.isBlank(vo.getSpuId()))throw new BusinessException("spuId 不能为空");

        SpuRuleDetailDTO spuRuleDetail = new SpuRuleDetailDTO();

        // When no EngineSpuRuleOrganInfo row exists, the drug name, specification and package unit
        // stay unset, but the detail is still built and returned.
        EngineSpuRuleOrganInfo one = engineSpuRuleOrganInfoService.getOne(new LambdaQueryWrapper<EngineSpuRuleOrganInfo>()
                .eq(EngineSpuRuleOrganInfo::getSpuId, vo.getSpuId()));

        if(one != null){
            spuRuleDetail.setDrugName(one.getDrugName());
            spuRuleDetail.setDrugSpecifications(one.getDrugSpecifications());
            spuRuleDetail.setPageUnit(one.getPackageUnit());
        }
        // The id is set whether or not the organ info was found, so even an early return carries
        // the requested spuId.
        spuRuleDetail.setSpuId(vo.getSpuId());
        List<SpuRuleRelation> spuRuleRelations = this.list(new LambdaQueryWrapper<SpuRuleRelation>()
                .eq(SpuRuleRelation::getSpuId, vo.getSpuId())
                .eq(SpuRuleRelation::getRuleFromType, "platform"));

        // With no SPU-level platform relations the method returns here, so drug-code-level rules
        // are not looked up at all.
        if (CollectionUtils.isEmpty(spuRuleRelations)) return spuRuleDetail;

        // Grouping gives buildRuleItem one relation list per type. For example, two ROUTE
        // relations and one AGE relation become ROUTE→2 items and AGE→1 item.
        Map<String, List<AbstractRelation>> spuRuleRelationMap = spuRuleRelations.stream().collect(Collectors.groupingBy(AbstractRelation::getRuleType));

        spuRuleDetail.setSpuRuleDetail(buildRuleItem(spuRuleRelationMap));
        // The code-level section is filled only when the call answers code 200 with a non-empty
        // list. Otherwise drugCscCodeRuleDetail is left unset.
        Result<List<String>> allDrugStandardCodeBySpuId = platDrugBaseInfoClient.getAllDrugStandardCodeBySpuId(Arrays.asList(vo.getSpuId()));
        if(allDrugStandardCodeBySpuId.getCode().equals(200) && CollectionUtils.isNotEmpty(allDrugStandardCodeBySpuId.getData())){

            // Blank codes are dropped before the IN query on drug CSC code.
            List<String> drugCscCodes = allDrugStandardCodeBySpuId.getData().stream().filter(code->StringUtils.isNoneBlank(code)).collect(Collectors.toList());
            // Only platform relations are read here, matching the filter used for the SPU-level
            // relations.
            List<RuleOrganRelation> ruleOrganRelations = ruleOrganRelationService.list(new LambdaQueryWrapper<RuleOrganRelation>()
                    .in(RuleOrganRelation::getDrugCscCode, drugCscCodes)
                    .eq(AbstractRelation::getRuleFromType, "platform"));

            Map<String, List<AbstractRelation>> ruleOrganRelationMap = ruleOrganRelations.stream().collect(Collectors.groupingBy(AbstractRelation::getRuleType));

            spuRuleDetail.setDrugCscCodeRuleDetail(buildRuleItem(ruleOrganRelationMap));
            PlatDrugBaseInfoVo platDrugBaseInfoVo = new PlatDrugBaseInfoVo();
            platDrugBaseInfoVo.setSpuId(vo.getSpuId());
            platDrugBaseInfoVo.setBusinessChannel("quake");
            platDrugBaseInfoVo.setBusinessChannelId("quake");
            // Only the first page of up to 500 records is requested. Specifications can be
            // attached only for codes that appear in that page.
            platDrugBaseInfoVo.setSize(500);
            platDrugBaseInfoVo.setCurrent(1);

            Result<Page<PlatSpuBaseInfoDTO>> iPageResult = platDrugBaseInfoClient.spuDrugCscCodeList(platDrugBaseInfoVo);

            if(iPageResult.getCode().equals(200) && iPageResult.getData()!=null){

                // For each code-level rule, the first record whose standard code equals the rule's
                // drug CSC code supplies its specification, and the search stops there. Rules with
                // no matching record keep no specification.
                spuRuleDetail.getDrugCscCodeRuleDetail().forEach((key, value) -> {
                    for(Rule rule: value){
                        for(PlatSpuBaseInfoDTO record : iPageResult.getData().getRecords()){
                            if(record != null){
                                if(record.getDrugStandardCode().equals(rule.getDrugCscCode())){
                                    RuleSpecificationDTO ruleSpecificationDTO = new RuleSpecificationDTO();
                                    ruleSpecificationDTO.setDrugDosgeFrom(record.getDrugDosageForm());
                                    ruleSpecificationDTO.setDrugSpecifications(record.getDrugSpecifications());
                                    ruleSpecificationDTO.setEnterpriseCnName(record.getEnterpriseCnName());
                                    ruleSpecificationDTO.setDrugName(record.getDrugName());
                                    ruleSpecificationDTO.setDrugCscCode(record.getDrugStandardCode());
                                    rule.setRuleSpecificationDTO(ruleSpecificationDTO);
                                    break;
                                }
                            }
                        }

                    }
                });
            }

        }


        return spuRuleDetail;
    }

    /**
     * Turns relations grouped by type into assembled rules grouped by the same keys. For each key
     * it loads the rules by id with that type's service and converts them with ruleAssembler. It
     * then copies type, origin and drug CSC code from the relations and attaches child RuleInfo
     * rows. Keys with no registered rule service map to an empty list. Keys outside the template
     * are added beside the eleven defaults.
     */
    @Override
    public Map<String, List<Rule>> buildRuleItem(Map<String, List<AbstractRelation>> relationList) {
        Map<String, List<Rule>> ruleLMap = new HashMap<>();
        ruleLMap.putAll(ruleAllMap);

        relationList.forEach((key, value) -> {

            IService ruleService = RuleServiceUtil.getBaseRuleMapperMap().get(key);
            List<Rule> ruleList = new ArrayList<>();
            if(ruleService != null) {
                // Several relations can share one rule id. The rule is still fetched once, because
                // the load is by id.
                Collection collection = ruleService.listByIds(value.stream().map(AbstractRelation::getRuleId).collect(Collectors.toList()));
                // Relations are indexed by rule id, so each assembled rule can find the relations
                // that point at it.
                Map<Long, List<AbstractRelation>> RuleIdMap = value.stream().collect(Collectors.groupingBy(AbstractRelation::getRuleId));
                 ruleList = RuleServiceUtil.ruleAssembler((List) collection);
                ruleList.forEach(e -> {

                    // All relations in a group share the type, because of the grouping. The origin
                    // is taken from the group's first relation; spuDetail passes only relations
                    // with origin "platform".
                    e.setRuleType(value.get(0).getRuleType());
                    e.setRuleFromType(value.get(0).getRuleFromType());

                    // When several relations point at one rule, the first relation's drug CSC code
                    // is used. A rule with no matching relation keeps whatever code the assembler
                    // set.
                    if (CollectionUtils.isNotEmpty(RuleIdMap.get(e.getId()))) {
                        e.setDrugCscCode (RuleIdMap.get(e.getId()).get(0).getDrugCscCode());
                    }

                });

                // Child rows are read with one query per rule, matching their parent_id column to
                // the rule id. Types without an info service, or rules without children, get no
                // info list.
                IService ruleInfoService = RuleServiceUtil.getBaseRuleInfoMapperMap().get(key);
                if( ruleInfoService != null) {
                    for (Rule rule : ruleList) {
                        QueryWrapper queryWrapper = new QueryWrapper();
                        queryWrapper.eq("parent_id", rule.getId());
                        List list = ruleInfoService.list(queryWrapper);
                        if (CollectionUtils.isNotEmpty(list)) {
                            List<RuleInfo> ruleInfos = RuleServiceUtil.ruleInfoAssembler(list);
                            rule.setRuleInfoList(ruleInfos);
                        }
                    }
                }
            }

            // For template keys this replaces the shared empty list. A key whose service was
            // missing still gets a fresh empty list.
            ruleLMap.put(key, ruleList);
        });
        return ruleLMap;
    }


}
