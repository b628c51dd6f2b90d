/*
 * Rebuilds a product's rules from its comma-separated drug codes. Each injected rule service
 * clears that product's old rules and returns new rule ids. The ids are stored as relation rows,
 * and the product's main row is created, updated or deleted to match the rule count. cleanSpuInfo
 * walks every main row page by page and hands each one to a task executor. Each task refreshes the
 * drug details from the platform client, recounts the relations, and deletes the row when none are
 * left. build supplies the drug details for both paths.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.quake.application.spu.assembler.SpuConvertor;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.spu.dao.EngineSpuRuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuRuleRelation;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuExtractOperationLogService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuIntersectionService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleDealService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuRuleRelationService;
import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * spu规则求交
 */
@Service
public class SpuIntersectionServiceImpl implements ISpuIntersectionService {

    private static final Logger log = LoggerFactory.getLogger(SpuIntersectionServiceImpl.class);

    @Autowired
    private List<ISpuRuleDealService> spuRuleDealServiceList;

    @Autowired
    private EngineSpuRuleOrganRelationMapper engineSpuRuleOrganRelationMapper;
    @Autowired
    private ISpuRuleRelationService spuRuleRelationService;

    @Autowired
    private ISpuExtractOperationLogService iSpuExtractOperationLogService;

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;
    @Autowired
    private SpuConvertor spuConvertor;

    /**
     * spu规则求交
     *
     * @param platDrugSpuInfoDTO spu信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void intersection(PlatDrugSpuInfoVO platDrugSpuInfoDTO) {
        // A missing product, product id or drug code string ends the call before any rule is
        // deleted.
        if (platDrugSpuInfoDTO == null || StringUtils.isBlank(platDrugSpuInfoDTO.getSpuSid()) || StringUtils.isBlank(platDrugSpuInfoDTO.getDrugStandardCode())) {
            return;
        }

        log.info("spu规则抽取开始：{}", JSONObject.toJSONString(platDrugSpuInfoDTO));


        // The drug details are fetched before the rule loop, so a row with no rules still carries
        // them until the end decides whether to save it.
        EngineSpuRuleOrganInfo engineSpuRuleOrganInfo = build(platDrugSpuInfoDTO.getSpuSid());


        List<SpuRuleRelation> spuRuleRelations = new ArrayList<>();
        // Splits and dedupes the codes, so "A,B,A" becomes [A, B]. That keeps the single-code path
        // in the rule services for a product whose one code is repeated.
        List<String> drugCscCodes = Arrays.asList(platDrugSpuInfoDTO.getDrugStandardCode().split(",")).stream().distinct().collect(Collectors.toList());

        for (ISpuRuleDealService spuRuleDealService : spuRuleDealServiceList) {
            List<Long> spuRuleId = null;
            try {
                // Old rules of this type for the product are deleted first, so a rerun replaces
                // them instead of adding to them.
                spuRuleDealService.deleteSpuRules(platDrugSpuInfoDTO.getSpuSid());
                spuRuleId = spuRuleDealService.getSpuRuleId(drugCscCodes);
            } catch (Exception e) {
                log.error("spu抽取异常", e);
                iSpuExtractOperationLogService.batchSaveOperationLogs(platDrugSpuInfoDTO, drugCscCodes, e, spuRuleDealService.getRuleType());
            }

            log.info("spu:{}，ruleTyepe:{},抽取结果：{}", platDrugSpuInfoDTO.getSpuSid(), spuRuleDealService.getRuleType(), CollectionUtils.isNotEmpty(spuRuleId) ? spuRuleId.toString() : null);
            // A null or empty result, including one caused by a caught exception, adds no relation
            // rows for that type.
            if (CollectionUtils.isEmpty(spuRuleId)) {
                continue;
            }
            for (Long ruleId : spuRuleId) {
                SpuRuleRelation spuRuleRelation = new SpuRuleRelation();
                spuRuleRelation.setRuleId(ruleId);
                spuRuleRelation.setRuleType(spuRuleDealService.getRuleType());
                spuRuleRelation.setSpuId(platDrugSpuInfoDTO.getSpuSid());
                spuRuleRelation.setCreateTime(new Date());
                spuRuleRelation.setRuleFromType(RuleFromType.PLATFORM.getType());
                spuRuleRelations.add(spuRuleRelation);
            }
        }

        //判断主表将要删除的信息是否存在
        LambdaQueryWrapper<EngineSpuRuleOrganInfo> delQuery = new LambdaQueryWrapper();
        // Looks for the product's existing main row by product id. The same query is reused for
        // the delete below.
        delQuery.eq(EngineSpuRuleOrganInfo::getSpuId, engineSpuRuleOrganInfo.getSpuId());
        EngineSpuRuleOrganInfo engineSpuRuleOrganInfo1 = engineSpuRuleOrganRelationMapper.selectOne(delQuery);

        if (CollectionUtils.isNotEmpty(spuRuleRelations)) {
            // The rule count is the number of relation rows across all rule types.
            engineSpuRuleOrganInfo.setRuleNum(spuRuleRelations.size());
            if (engineSpuRuleOrganInfo1 == null) {
                //如果主表不存在  那么新增增加
                engineSpuRuleOrganRelationMapper.insert(engineSpuRuleOrganInfo);
            } else {
                //主表存在，那么就是更新用参数的id，放入参数ID，然后执行更新语句
                engineSpuRuleOrganInfo.setId(engineSpuRuleOrganInfo1.getId());
                // Reusing the existing row's id turns the freshly built details into an update of
                // that row.
                engineSpuRuleOrganRelationMapper.updateById(engineSpuRuleOrganInfo);
            }
            spuRuleRelationService.saveBatch(spuRuleRelations);
        } else if (engineSpuRuleOrganInfo1 != null) {
            // No rules from any type means an existing main row is removed rather than kept with a
            // count of zero.
            engineSpuRuleOrganRelationMapper.delete(delQuery);
        }
    }

    /**
     * 同步spu规则求交
     *
     * @param platDrugSpuInfoVO spu信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void syncIntersection(PlatDrugSpuInfoVO platDrugSpuInfoVO) {
        // The call goes through this, not the Spring proxy, so it runs inside this method's own
        // transaction.
        this.intersection(platDrugSpuInfoVO);
    }


    /**
     * Recomputes each main row's drug details and rule count, 100 rows per page, from the last
     * page back to the given page.
     */
    @Override
    public void cleanSpuInfo(Integer current) {
        // Page size is fixed at 100 rows.
        Page<EngineSpuRuleOrganInfo> page = new Page(current, 100);

        // Row work is handed to the Spring bean named taskExecutor, so this method returns before
        // that work finishes.
        ExecutorService build = (ExecutorService) SpringUtil.getBean("taskExecutor");

        // Pages are walked from the last one back, so deleting a row never moves an unread row
        // onto a page that has already been read.
        engineSpuRuleOrganRelationMapper.selectPage(page, new QueryWrapper<>());
        // The first select only fills in the page count. For example, 350 rows give 4 pages, so a
        // start of 1 reads pages 4, 3, 2 and 1. A start beyond the last page gives a single pass
        // at that page.
        page.setCurrent(Math.max(page.getPages(), current));

        do {
            engineSpuRuleOrganRelationMapper.selectPage(page, new QueryWrapper<>());

            List<EngineSpuRuleOrganInfo> records = page.getRecords();

            for (EngineSpuRuleOrganInfo record : records) {
                // Each task captures its own record and rebuilds that row from the platform and
                // the relation table, without reading the page again.
                build.execute(() -> {
                    log.info("spuInfo开始清洗：{}", record.getSpuId());
                    EngineSpuRuleOrganInfo engineSpuRuleOrganInfo = build(record.getSpuId());
                    engineSpuRuleOrganInfo.setId(record.getId());
                    engineSpuRuleOrganInfo.setUpdateTime(new Date());
                    // The relation count is the source of truth for ruleNum here, whatever the row
                    // held before.
                    int count = spuRuleRelationService.count(new LambdaQueryWrapper<SpuRuleRelation>().eq(SpuRuleRelation::getSpuId, record.getSpuId()));
                    engineSpuRuleOrganInfo.setRuleNum(count);
                    engineSpuRuleOrganRelationMapper.updateById(engineSpuRuleOrganInfo);
                    // The row is updated first and then deleted when no relations remain.
                    if (count == 0) {
                        engineSpuRuleOrganRelationMapper.deleteById(record.getId());
                    }
                    log.info("spuInfo完成清洗：{}", record.getSpuId());
                });
            }

            log.info("spuInfo清洗：{}", page.getCurrent());
            // The loop stops after the given start page.
            page.setCurrent(page.getCurrent() - 1);
        } while (page.getCurrent() >= current);
    }


    /**
     * Starts with only the product id set. The drug fields are filled only when the client answers
     * with code 200 and a data map. Otherwise the row is returned with just the id.
     */
    private EngineSpuRuleOrganInfo build(String spuId) {
        EngineSpuRuleOrganInfo engineSpuRuleOrganRelation = new EngineSpuRuleOrganInfo();


        engineSpuRuleOrganRelation.setSpuId(spuId);

        Result<Map<String, Object>> drugInfoBySpuId = platDrugBaseInfoClient.getDrugInfoBySpuId(spuId);
        if (drugInfoBySpuId.getCode().equals(200) && drugInfoBySpuId.getData() != null) {
            Map<String, Object> data = drugInfoBySpuId.getData();
            // Each field maps one key of the returned map, and a missing or null value is stored
            // as an empty string rather than null.
            engineSpuRuleOrganRelation.setBaseDose(data.get("base_dose") == null ? "" : data.get("base_dose").toString());
            engineSpuRuleOrganRelation.setDrugName(data.get("generic_name") == null ? "" : data.get("generic_name").toString());
            engineSpuRuleOrganRelation.setPackageNum(data.get("small_packages") == null ? "" : data.get("small_packages").toString());
            engineSpuRuleOrganRelation.setDrugSpecifications(data.get("specification") == null ? "" : data.get("specification").toString());
            engineSpuRuleOrganRelation.setDoseUnit(data.get("dose_unit") == null ? "" : data.get("dose_unit").toString());
            engineSpuRuleOrganRelation.setPackageUnit(data.get("package_unit") == null ? "" : data.get("package_unit").toString());
        }

        return engineSpuRuleOrganRelation;
    }
}
