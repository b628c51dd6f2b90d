/*
 * Loads a drug's active rule relations, groups them by rule type and has the rule relation service
 * turn each group into rule items, which are returned in a root object. When the query asks for
 * extended info, loadRuleData then calls fillExtendInfo on the built map. fillExtendInfo pulls
 * every page of drug base info from the remote client and attaches a specification to each rule
 * whose drug code matches a record.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.load.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugBaseInfoVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatSpuBaseInfoDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.rule.data.check.dto.RuleDataRootDto;
import com.garneno.cloud.ba.quake.domain.rule.data.load.dto.RuleDataQueryDto;
import com.garneno.cloud.ba.quake.domain.rule.data.load.service.IRuleLoadService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.domain.rulerelation.service.IRuleOrganRelationService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleRelationService;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleSpecificationDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 规则数据加载
 *
 */
@Service
public class RuleLoadServiceImpl implements IRuleLoadService {
    private static final Logger log = LoggerFactory.getLogger(RuleLoadServiceImpl.class);

    /**
     * Remote source of the paged drug base info records read by fillExtendInfo.
     */
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;
    @Autowired
    private IRuleOrganRelationService ruleOrganRelationService;
    @Autowired
    private ISpuRuleRelationService spuRuleRelationService;

    /**
     * An empty drug code returns a root with nothing set. Otherwise only relations marked "no" for
     * isDelete, of the requested rule types, are loaded.
     */
    @Override
    public RuleDataRootDto loadRuleData(RuleDataQueryDto ruleDataQueryDto) {
        RuleDataRootDto ruleDataRootDto = new RuleDataRootDto();
        if (StrUtil.isEmpty(ruleDataQueryDto.getDrugCscCode())) {
            return ruleDataRootDto;
        }
        // A null ruleFromType in the query is replaced by the platform type for this filter only;
        // the rule types list is passed to the IN clause as given.
        List<RuleOrganRelation> ruleOrganRelations = ruleOrganRelationService.list(new LambdaQueryWrapper<RuleOrganRelation>()
                .eq(RuleOrganRelation::getDrugCscCode, ruleDataQueryDto.getDrugCscCode())
                .in(AbstractRelation::getRuleType, ruleDataQueryDto.getRuleTypes())
                .eq(RuleOrganRelation::getIsDelete, "no")
                .eq(AbstractRelation::getRuleFromType, ruleDataQueryDto.getRuleFromType() == null ? RuleFromType.PLATFORM.getType() : ruleDataQueryDto.getRuleFromType())
        );
        ruleDataRootDto.setRuleOrganRelations(ruleOrganRelations);
        // Collectors.groupingBy throws on a null key, so every loaded relation must carry a rule
        // type.
        Map<String, List<AbstractRelation>> ruleOrganRelationMap = ruleOrganRelations.stream().collect(Collectors.groupingBy(AbstractRelation::getRuleType));
        // The built map is what the caller receives, so any specifications added later must be
        // written into these same rule objects.
        Map<String, List<Rule>> detail = spuRuleRelationService.buildRuleItem(ruleOrganRelationMap);
        if (ruleDataQueryDto.isLoadExtendInfo()){
            fillExtendInfo(detail);
        }
        ruleDataRootDto.setRuleDataMap(detail);
        // The root stores the ruleFromType exactly as requested, so a null request stays null here
        // even though the query above filtered on the platform type.
        ruleDataRootDto.setRuleFromType(ruleDataQueryDto.getRuleFromType());
        return ruleDataRootDto;
    }

    /**
     * Fetches every page, 500 records at a time, with no drug code filter in the request. A rule
     * whose drug code is in no record gets no specification. A non-200 code or null data on any
     * page leaves every rule untouched.
     */
    private void fillExtendInfo(Map<String, List<Rule>> detail) {
        PlatDrugBaseInfoVo platDrugBaseInfoVo = new PlatDrugBaseInfoVo();
        platDrugBaseInfoVo.setBusinessChannel("quake");
        platDrugBaseInfoVo.setBusinessChannelId("quake");
        platDrugBaseInfoVo.setSize(500);
        List<PlatSpuBaseInfoDTO> records = new ArrayList<>();
        // Pages are numbered from 1, and the same request object is reused with only current
        // changed on each call.
        int current = 1;
        long pages;
        do {
            platDrugBaseInfoVo.setCurrent(current);
            Result<Page<PlatSpuBaseInfoDTO>> iPageResult = platDrugBaseInfoClient.spuDrugCscCodeList(platDrugBaseInfoVo);
            if (!iPageResult.getCode().equals(200) || iPageResult.getData() == null) {
                // Returning here also drops records already collected from earlier pages, so no
                // specification is filled at all.
                return;
            }
            List<PlatSpuBaseInfoDTO> pageRecords = iPageResult.getData().getRecords();
            if (pageRecords == null || pageRecords.isEmpty()) {
                // An empty or null page ends paging but keeps the records gathered so far, unlike
                // a failed call.
                break;
            }
            records.addAll(pageRecords);
            // The total page count is re-read from each response, so the loop bound follows the
            // latest reply. Example: 1,200 records at size 500 give pages 3, so current runs 1, 2,
            // 3 and stops at 4.
            pages = iPageResult.getData().getPages();
            current++;
        } while (current <= pages);
        // Rules inside the map are changed in place, so the caller's map already holds the
        // specifications.
        detail.forEach((key, value) -> {
            for (Rule rule : value) {
                // Each rule is checked against the full record list, so the work grows as rules
                // times records.
                for (PlatSpuBaseInfoDTO record : records) {
                    // Codes must match exactly under String.equals. The first matching record wins
                    // and the break skips the rest.
                    if (record!=null &&  record.getDrugStandardCode().equals(rule.getDrugCscCode())) {
                        // A fresh specification object is built for each matched rule, so two
                        // rules with the same code never share one instance.
                        RuleSpecificationDTO ruleSpecificationDTO = new RuleSpecificationDTO();
                        // The dosage form goes into setDrugDosgeFrom, and the record's standard
                        // code becomes the specification's drug code.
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
        });
    }
}
