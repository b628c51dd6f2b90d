/*
 * Saves a drug duration limit rule as a new row, then records a relation row under the
 * duration-limit rule type. That row links the rule to the base rule record and copies the
 * record's channel and pre-app fields. Unlike the amount and kind limit services, no doctor or
 * drug detail rows are written here, only the rule row and its relation. Lookup by rule id goes
 * through a custom mapper query.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleDrugDurationLimitMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugDurationLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugDurationLimitVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 助手中心-规则管理-规则维护-药品疗程限制管理 服务实现类
 * </p>
 */
@Service
public class ManageRuleDrugDurationLimitServiceImpl extends ServiceImpl<ManageRuleDrugDurationLimitMapper, ManageRuleDrugDurationLimit> implements IManageRuleDrugDurationLimitService {

    @Autowired
    private IManageDoctorInfoService iManageDoctorInfoService;
    @Autowired
    private IManageDrugInfoService iManageDrugInfoService;
    @Autowired
    private IManageRuleRelationService iManageRuleRelationService;
    @Autowired
    private ManageRuleDrugDurationLimitMapper manageRuleDrugDurationLimitMapper;

    /**
     * 药品疗程限制规则保存（新增或者修改都允许操作）
     *
     * @param manageRuleDetailVO
     * @param manageRuleDrugKindLimitVO
     */
    @Override
    public void modifyDurationLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugDurationLimitVO manageRuleDrugKindLimitVO) {
        // 药品疗程限制规则保存
        ManageRuleDrugDurationLimit manageRuleDrugDurationLimit = ManageRuleAssembler.toRDDPOJO(manageRuleDrugKindLimitVO);
        // Organ code comes from the base rule detail, and the id is cleared so save always inserts
        // a new rule row instead of updating one.
        manageRuleDrugDurationLimit.setOrganCode(manageRuleDetailVO.getOrganCode());
        manageRuleDrugDurationLimit.setId(null);
        save(manageRuleDrugDurationLimit);
        // 插入关联表数据
        ManageRuleRelation manageRuleRelation = new ManageRuleRelation();
        manageRuleRelation.setRuleType(ManageRuleType.DRUGDURATIONLIMIT.getType());
        // This id is the key that save generated and wrote back into the entity, so the relation
        // must be built after the save.
        manageRuleRelation.setRuleId(manageRuleDrugDurationLimit.getId());
        manageRuleRelation.setBaseInfoId(manageRuleDetailVO.getId());
        manageRuleRelation.setBusinessChannel(manageRuleDetailVO.getBusinessChannel());
        manageRuleRelation.setBusinessChannelId(manageRuleDetailVO.getBusinessChannelId());
        manageRuleRelation.setPreAppCode(manageRuleDetailVO.getPreAppCode());
        manageRuleRelation.setPreAppName(manageRuleDetailVO.getPreAppName());
        manageRuleRelation.setChannelCode(manageRuleDetailVO.getChannelCode());
        manageRuleRelation.setChannelName(manageRuleDetailVO.getChannelName());
        // Each call adds one more relation row; an earlier relation for the same base record is
        // not removed here.
        iManageRuleRelationService.save(manageRuleRelation);
    }

    @Override
    public ManageRuleDrugDurationLimit getOneById(Long ruleId) {
        // Delegates to the mapper's own query rather than the inherited getById.
        return manageRuleDrugDurationLimitMapper.getOneById(ruleId);
    }
}
