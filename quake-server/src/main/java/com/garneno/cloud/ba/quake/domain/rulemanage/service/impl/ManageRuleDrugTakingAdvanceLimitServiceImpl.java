/*
 * Stores a drug taking advance limit rule and links it to its rule detail record.
 * modifyDurationLimit converts the VO and inserts it as a new row. It then saves a
 * ManageRuleRelation that carries the generated id, the DRUGTAKINGADVANCELIMIT type and the
 * channel and app fields copied from the detail VO. getOneById reads one rule back through the
 * mapper's own query.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleDrugTakingAdvanceLimitMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugTakingAdvanceLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugTakingAdvanceLimitVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ManageRuleDrugTakingAdvanceLimitServiceImpl extends ServiceImpl<ManageRuleDrugTakingAdvanceLimitMapper, ManageRuleDrugTakingAdvanceLimit> implements IManageRuleDrugTakingAdvanceLimitService {

    @Autowired
    private IManageRuleRelationService iManageRuleRelationService;

    @Autowired
    private ManageRuleDrugTakingAdvanceLimitMapper manageRuleDrugTakingAdvanceLimitMapper;

    @Override
    public void modifyDurationLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugTakingAdvanceLimitVO manageRuleDrugTakingAdvanceLimitVO) {
        ManageRuleDrugTakingAdvanceLimit manageRuleDrugTakingAdvanceLimit = ManageRuleAssembler.toRDAOJO(manageRuleDrugTakingAdvanceLimitVO);
        manageRuleDrugTakingAdvanceLimit.setOrganCode(manageRuleDetailVO.getOrganCode());
        // Nulling the id forces an insert with a newly generated key, so repeated calls add rows
        // instead of updating one.
        manageRuleDrugTakingAdvanceLimit.setId(null);
        save(manageRuleDrugTakingAdvanceLimit);
        //关联id
        ManageRuleRelation manageRuleRelation = new ManageRuleRelation();
        manageRuleRelation.setRuleType(ManageRuleType.DRUGTAKINGADVANCELIMIT.getType());
        // The id is read after save, which fills in the generated key; reading it before the
        // insert would give null.
        manageRuleRelation.setRuleId(manageRuleDrugTakingAdvanceLimit.getId());
        // Links the new rule to the detail record the caller passed in; the setters that follow
        // copy that record's channel and app fields as they are.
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
    public ManageRuleDrugTakingAdvanceLimit getOneById(Long ruleId) {
        // Goes through the mapper's own getOneById query rather than the inherited getById.
        return manageRuleDrugTakingAdvanceLimitMapper.getOneById(ruleId);
    }
}
