/*
 * Saves a drug kind limit rule together with its scope. The rule row is saved first, then the
 * doctor rows and drug rows keyed to the new rule id under the kind-limit business type, and last
 * a relation row tying the rule to the base rule record. The rule must be saved before the other
 * steps because they depend on the id that save generates. Every call inserts a new rule and
 * relation, while the detail services replace any detail rows already stored under the same rule
 * id and type.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleDrugKindLimitMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugKindLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugKindLimitVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 助手中心-规则管理-规则维护-药品品种限制管理 服务实现类
 * </p>
 */
@Service
public class ManageRuleDrugKindLimitServiceImpl extends ServiceImpl<ManageRuleDrugKindLimitMapper, ManageRuleDrugKindLimit> implements IManageRuleDrugKindLimitService {

    @Autowired
    private IManageDoctorInfoService iManageDoctorInfoService;
    @Autowired
    private IManageDrugInfoService iManageDrugInfoService;
    @Autowired
    private IManageRuleRelationService iManageRuleRelationService;
    @Autowired
    private ManageRuleDrugKindLimitMapper manageRuleDrugKindLimitMapper;

    /**
     * 药品品种限制管理的保存（新增或者修改都允许操作）
     *
     * @param manageRuleDetailVO
     * @param manageRuleDrugKindLimitVO
     */
    @Override
    public void modifyKindLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugKindLimitVO manageRuleDrugKindLimitVO) {
        // 1.先把药品种类规则，进行转化保存
        ManageRuleDrugKindLimit manageRuleDrugKindLimit = ManageRuleAssembler.toRDKPOJO(manageRuleDrugKindLimitVO);
        // The organ code is copied from the base rule detail, and the id is cleared so the save is
        // an insert whatever id the request carried.
        manageRuleDrugKindLimit.setOrganCode(manageRuleDetailVO.getOrganCode());
        manageRuleDrugKindLimit.setId(null);
        save(manageRuleDrugKindLimit);
        Long ruleId = manageRuleDrugKindLimit.getId();

        // 2.针对医生信息规则的增删查改
        List<ManageDoctorInfoVO> manageDoctorInfoVOS = manageRuleDrugKindLimitVO.getDklrDoctorLists();
        // The getter's result must be non-null since forEach runs on it. Every doctor entry gets
        // the limit's enum type before modifyDoctorInfo converts and stores it, and an empty list
        // writes no doctor rows.
        manageDoctorInfoVOS.forEach(o -> o.setType(manageRuleDrugKindLimitVO.getEnumType()));
        iManageDoctorInfoService.modifyDoctorInfo(ruleId, manageDoctorInfoVOS, ManageRuleType.DRUGKINDLIMIT.getType());

        // 3.针对药品规则的增删查改
        List<ManageDrugInfoVO> manageDrugInfoVOS = manageRuleDrugKindLimitVO.getDklrDrugLists();
        // An empty or null drug list leaves the drug table untouched for this rule.
        iManageDrugInfoService.modifyDrugInfo(ruleId, manageDrugInfoVOS, ManageRuleType.DRUGKINDLIMIT.getType());

        // 4.插入关联关系表
        ManageRuleRelation manageRuleRelation = new ManageRuleRelation();
        manageRuleRelation.setRuleType(ManageRuleType.DRUGKINDLIMIT.getType());
        // This is the same id as ruleId, which was read after save.
        manageRuleRelation.setRuleId(manageRuleDrugKindLimit.getId());
        // The base rule record's id becomes the relation's base info id, so the relation links
        // both sides; the channel and pre-app fields below are copied from the same detail.
        manageRuleRelation.setBaseInfoId(manageRuleDetailVO.getId());
        manageRuleRelation.setBusinessChannel(manageRuleDetailVO.getBusinessChannel());
        manageRuleRelation.setBusinessChannelId(manageRuleDetailVO.getBusinessChannelId());
        manageRuleRelation.setPreAppCode(manageRuleDetailVO.getPreAppCode());
        manageRuleRelation.setPreAppName(manageRuleDetailVO.getPreAppName());
        manageRuleRelation.setChannelCode(manageRuleDetailVO.getChannelCode());
        manageRuleRelation.setChannelName(manageRuleDetailVO.getChannelName());
        iManageRuleRelationService.save(manageRuleRelation);
    }

    @Override
    public ManageRuleDrugKindLimit getOneById(Long ruleId) {
        // Reads through the mapper's own by-id query rather than the inherited getById.
        return manageRuleDrugKindLimitMapper.getOneById(ruleId);
    }
}
