/*
 * Maintains traditional Chinese medicine audit rules stored as a config row, its condition groups
 * and the groups' conditions. Saving a manual rule inserts all three levels in one transaction; on
 * edit it first deletes the old groups and conditions found through originId. Editing a system
 * rule instead updates the existing config, group and condition rows in place. Small-category
 * listings are enriched with narcosis and virulence data from the pharmacy center through a Feign
 * client. Audits update the config row and then write an operator log.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.google.common.collect.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmManualRuleConfigDao;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmSystemRuleConfigDao;
import com.garneno.cloud.ba.quake.domain.tcm.dto.ManagerManualRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleQueryDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleConditionGroup;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSystemRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.service.RuleMangerService;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmManualRuleConfigService;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleConditionGroupService;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleConditionService;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleOperatorLogService;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmSystemRuleConfigService;
import com.garneno.cloud.ba.quake.fegin.CenterPharmacyTcmFeign;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAuditRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmQuerySystemRulesRequest;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RuleMangerServiceImpl implements RuleMangerService {

    private static final Logger log = LoggerFactory.getLogger(RuleMangerServiceImpl.class);

    @Autowired
    private TcmManualRuleConfigDao tcmManualRuleConfigDao;

    @Autowired
    private TcmSystemRuleConfigDao tcmSystemRuleConfigDao;

    @Autowired
    private TcmManualRuleConfigService tcmManualRuleConfigService;

    @Autowired
    private TcmRuleConditionGroupService tcmRuleConditionGroupService;

    @Autowired
    private TcmRuleConditionService tcmRuleConditionService;

    @Autowired
    private TcmRuleOperatorLogService tcmRuleOperatorLogService;

    @Autowired
    private CenterPharmacyTcmFeign centerPharmacyTcmFeign;

    @Autowired
    private TcmSystemRuleConfigService tcmSystemRuleConfigService;

    /**
     * Rolls back on any Exception, checked ones included, so a failed insert after the delete in
     * the edit path leaves the old groups and conditions in place.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void addOrModifyRule(ManagerManualRuleDto managerManualRuleDto) {
        log.info("新增编辑 大类/小类.req={}", JSON.toJSONString(managerManualRuleDto));
        // 1. 判断是新增还是编辑
        if (!managerManualRuleDto.isAdd()) {
            // Edits replace rather than diff: the old groups and conditions are removed, and
            // addOneRule then inserts the ones carried in the dto.
            deleteByConfigRuleId(managerManualRuleDto);
            /* 编辑时不覆盖创建人 */
            managerManualRuleDto.getTcmManualRuleConfig().setCreateById(null);
            managerManualRuleDto.getTcmManualRuleConfig().setCreateBy(null);
        }
        addOneRule(managerManualRuleDto);
    }

    /**
     * 添加一个完整的规则
     *
     * @param managerManualRuleDto
     */
    private void addOneRule(ManagerManualRuleDto managerManualRuleDto) {
        // saveOrUpdate inserts when the config has no id or no matching row, and otherwise updates
        // that row.
        tcmManualRuleConfigService.saveOrUpdate(managerManualRuleDto.getTcmManualRuleConfig());
        // Groups and conditions are batch-inserted as supplied, so their links to the config and
        // to each other must already be set in the dto; nothing here assigns them.
        tcmRuleConditionGroupService.saveBatch(managerManualRuleDto.getTcmRuleConditionGroups());
        tcmRuleConditionService.saveBatch(managerManualRuleDto.getTcmRuleConditions());
    }

    // 删除原规则下的条件分组和条件数据，批量删除

    private void deleteByConfigRuleId(ManagerManualRuleDto managerManualRuleDto) {

        long originId = managerManualRuleDto.getOriginId();

        // 1. 校验规则配置是否存在
        TcmManualRuleConfig tcmManualRuleConfig = tcmManualRuleConfigService.getById(originId);
        // A missing config aborts the edit with a BusinessException, which also rolls back the
        // surrounding transaction before anything is inserted.
        if (tcmManualRuleConfig == null) {
            throw new BusinessException("不存在此id的规则:" + originId);
        }

        // 2. 删除组条件中的数据
        LambdaQueryWrapper<TcmRuleConditionGroup> wrapperG = new LambdaQueryWrapper<>();
        wrapperG.eq(TcmRuleConditionGroup::getRuleConfigId, originId);
        List<TcmRuleConditionGroup> list = tcmRuleConditionGroupService.list(wrapperG);

        List<Long> conditionGouprIds = list.stream().map(TcmRuleConditionGroup::getId).collect(Collectors.toList());
        // Conditions are found only through group ids, so with no groups there is nothing left to
        // delete and the method stops here.
        if (conditionGouprIds.isEmpty()) {
            return;
        }

        tcmRuleConditionGroupService.removeByIds(conditionGouprIds);

        // 3. 删除条件表数据
        LambdaQueryWrapper<TcmRuleCondition> wraperA = new LambdaQueryWrapper<>();
        // Group ids were collected before the groups were removed, so this delete can still use
        // them.
        wraperA.in(TcmRuleCondition::getGroupRuleConditionId, conditionGouprIds);
        tcmRuleConditionService.remove(wraperA);
    }

    @Override
    public Page<MangerRuleListDto> listCategory(MangerRuleQueryDto mangerRuleQueryDto) {
        Page<MangerRuleListDto> page = new Page<>();
        // current and size are narrowed with intValue before being set on the MyBatis-Plus page,
        // so both must be non-null in the query dto.
        page.setCurrent(mangerRuleQueryDto.getCurrent().intValue());
        page.setSize(mangerRuleQueryDto.getSize().intValue());
        // Only small-category pages are enriched with pharmacy center data; large-category pages
        // come straight from the DAO.
        if (mangerRuleQueryDto.isSmallCategory()) {
            Page<MangerRuleListDto> mangerRuleListDtoPage = tcmManualRuleConfigDao.pageListSmallCategory(page, mangerRuleQueryDto);
            fillTcmInfo(mangerRuleListDtoPage.getRecords());
            return mangerRuleListDtoPage;
        }
        return tcmManualRuleConfigDao.pageListCategory(page, mangerRuleQueryDto);
    }

    @Override
    public void audit(TcmAuditRequest request) {
        // 审核
        TcmManualRuleConfig entity = tcmManualRuleConfigService.getById(request.getId());

        if (null == entity) {
            throw new BusinessException("规则不存在");
        }

        // Status, reject reason and updater are copied from the request as they are, nulls
        // included, before the entity is written back by id.
        entity.setRuleStatus(request.getRuleStatus());
        entity.setRejectReason(request.getRejectReason());
        entity.setUpdateById(request.getUpdateById());
        entity.setUpdateBy(request.getUpdateBy());

        entity.setRejectReason(request.getRejectReason());

        tcmManualRuleConfigService.updateById(entity);

        // Logged after the update with the same modified entity, so the log entry carries the new
        // status.
        tcmRuleOperatorLogService.logAudit(entity);
    }

    @Override
    public List<MangerRuleListDto> listCategoryRules(MangerRuleQueryDto mangerRuleQueryDto) {
        List<MangerRuleListDto> mangerRuleListDtos = tcmManualRuleConfigDao.listSmallCategoryRules(mangerRuleQueryDto);
        fillTcmInfo(mangerRuleListDtos);
        return mangerRuleListDtos;
    }

    private void fillTcmInfo(List<MangerRuleListDto> mangerRuleListDtos) {
        // All codes go out in one remote call, which is made even when the list is empty.
        List<String> codes = mangerRuleListDtos.stream().map(MangerRuleListDto::getCode).collect(Collectors.toList());
        List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo> smallInfos = centerPharmacyTcmFeign.getSmallInfos(codes);
        // If the pharmacy center returns nothing, the dtos keep the isNarcosis and virulenceCode
        // values they already had.
        if (CollectionUtil.isEmpty(smallInfos)) {
            return;
        }
        // Grouping by small category code tolerates duplicates: two response entries for code A
        // give a list of two, and only the first is applied below; rows whose code has no entry
        // stay unchanged.
        Map<String, List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo>> mapInfo = smallInfos.stream().collect(Collectors.groupingBy(TcmSmallCategoryQueryResponse.TcmSmallCategoryVo::getSmallCategoryCode));
        mangerRuleListDtos.stream().forEach(mangerRuleListDto -> {
            if (mapInfo.containsKey(mangerRuleListDto.getCode())) {
                TcmSmallCategoryQueryResponse.TcmSmallCategoryVo tcmSmallCategoryVo = mapInfo.get(mangerRuleListDto.getCode()).get(0);
                mangerRuleListDto.setIsNarcosis(tcmSmallCategoryVo.getIsNarcosis());
                mangerRuleListDto.setVirulenceCode(tcmSmallCategoryVo.getVirulenceCode());
            }
        });
    }

    @Override
    public List<TcmRuleDto> loadAllRules() {
        // Both queries go through the manual rule DAO; manual rules come first and system rules
        // after them, and no duplicates are removed.
        List<TcmRuleDto> allManualRules = tcmManualRuleConfigDao.listAllManualRules();
        List<TcmRuleDto> allSystemRules = tcmManualRuleConfigDao.listAllSystemRules();
        List<TcmRuleDto> allRules = Lists.newArrayList();
        allRules.addAll(allManualRules);
        allRules.addAll(allSystemRules);
        return allRules;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void modifySystemRule(ManagerManualRuleDto managerManualRuleDto) {
        log.info("新增编辑 处方规则.req={}", JSON.toJSONString(managerManualRuleDto));
        // Looked up by originId, while the error message quotes the code from the dto's system
        // rule config, which must then be non-null.
        TcmSystemRuleConfig ruleConfig = tcmSystemRuleConfigService.getById(managerManualRuleDto.getOriginId());
        if (ruleConfig == null) {
            throw new BusinessException(String.format("处方规则：%s不存在", managerManualRuleDto.getTcmSystemRuleConfig().getCode()));
        }

        // The config name comes from the first incoming condition's default warning message, so at
        // least one condition is required; the group name below mirrors this name.
        ruleConfig.setName(managerManualRuleDto.getTcmRuleConditions().get(0).getDefaultWarnMsg());
        tcmSystemRuleConfigService.updateById(ruleConfig);

        LambdaQueryWrapper<TcmRuleConditionGroup> wrapper2 = new LambdaQueryWrapper<>();
        wrapper2.eq(TcmRuleConditionGroup::getRuleConfigId, ruleConfig.getId());
        // getOne expects at most one group per system config, and MyBatis-Plus throws by default
        // when several rows match.
        TcmRuleConditionGroup ruleConditionGroup = tcmRuleConditionGroupService.getOne(wrapper2);
        if (ruleConditionGroup == null) {
            throw new BusinessException(String.format("处方规则：%s不存在", managerManualRuleDto.getTcmSystemRuleConfig().getCode()));
        }
        ruleConditionGroup.setGroupName(ruleConfig.getName());

        tcmRuleConditionGroupService.updateById(ruleConditionGroup);

        LambdaQueryWrapper<TcmRuleCondition> wrapper3 = new LambdaQueryWrapper<>();
        wrapper3.eq(TcmRuleCondition::getGroupRuleConditionId, ruleConditionGroup.getId());
        TcmRuleCondition ruleConditionServiceOne = tcmRuleConditionService.getOne(wrapper3);
        // Every incoming condition is given the id of the group's existing condition, so
        // updateBatchById writes each of them to that one row.
        managerManualRuleDto.getTcmRuleConditions().forEach(e -> e.setId(ruleConditionServiceOne.getId()));
        tcmRuleConditionService.updateBatchById(managerManualRuleDto.getTcmRuleConditions());
    }

    @Override
    public List<MangerRuleListDto> listSystemRules(TcmQuerySystemRulesRequest request) {
        return tcmRuleConditionService.listRulesByCode(request.getRuleCodes());
    }
}
