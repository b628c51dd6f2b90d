/*
 * Stores a drug quantity limit rule and links it to its rule detail record. modifyQuantityLimit
 * inserts the limit row first, because its generated id is then passed to the doctor and drug info
 * services and written into a ManageRuleRelation row. All of these writes run in one transaction.
 * getOneById reads a single rule back through the mapper's own query.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleDrugQuantityLimitMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugQuantityLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugQuantityLimitVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ManageRuleDrugQuantityLimitServiceImpl extends ServiceImpl<ManageRuleDrugQuantityLimitMapper, ManageRuleDrugQuantityLimit> implements IManageRuleDrugQuantityLimitService {

    @Autowired
    private IManageDoctorInfoService iManageDoctorInfoService;

    @Autowired
    private IManageDrugInfoService iManageDrugInfoService;

    @Autowired
    private IManageRuleRelationService iManageRuleRelationService;

    /**
     * Used only by getOneById for its custom query; inserts go through the inherited save instead.
     */
    @Autowired
    private ManageRuleDrugQuantityLimitMapper manageRuleDrugQuantityLimitMapper;

    /**
     * Any exception, checked or unchecked, rolls back the limit row, the doctor and drug entries
     * and the relation row together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void modifyQuantityLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugQuantityLimitVO manageRuleDrugQuantityLimitVO) {
        ManageRuleDrugQuantityLimit manageRuleDrugQuantityLimit = ManageRuleAssembler.toRDQPOJO(manageRuleDrugQuantityLimitVO);
        manageRuleDrugQuantityLimit.setOrganCode(manageRuleDetailVO.getOrganCode());
        // Clearing the id makes save insert a new row with a freshly generated key even if the VO
        // carried an id, so each call adds a rule rather than overwriting one.
        manageRuleDrugQuantityLimit.setId(null);
        save(manageRuleDrugQuantityLimit);
        // MyBatis-Plus writes the generated key back into the entity during save, so ruleId only
        // holds a value after the insert above.
        Long ruleId = manageRuleDrugQuantityLimit.getId();
        // The doctor list must not be null, since forEach is called on it directly; each entry is
        // given the VO's enumType before being handed on.
        List<ManageDoctorInfoVO> manageDoctorInfoVOS = manageRuleDrugQuantityLimitVO.getDqlrDoctorLists();
        //添加操作类型
        manageDoctorInfoVOS.forEach(o -> o.setType(manageRuleDrugQuantityLimitVO.getEnumType()));
        // Both info services receive the same rule id and the DRUGQUANTITYLIMIT type, which
        // together tie their entries to this rule.
        iManageDoctorInfoService.modifyDoctorInfo(ruleId, manageDoctorInfoVOS, ManageRuleType.DRUGQUANTITYLIMIT.getType());
        List<ManageDrugInfoVO> manageDrugInfoVOS = manageRuleDrugQuantityLimitVO.getDqlrDrugLists();
        iManageDrugInfoService.modifyDrugInfo(ruleId, manageDrugInfoVOS, ManageRuleType.DRUGQUANTITYLIMIT.getType());
        //关联id
        ManageRuleRelation manageRuleRelation = new ManageRuleRelation();
        manageRuleRelation.setRuleType(ManageRuleType.DRUGQUANTITYLIMIT.getType());
        manageRuleRelation.setRuleId(manageRuleDrugQuantityLimit.getId());
        // baseInfoId points at the caller's detail record while ruleId points at the new limit
        // row, so this relation joins the two; the setters below copy the detail's channel and app
        // fields unchanged.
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
    public ManageRuleDrugQuantityLimit getOneById(Long ruleId) {
        return manageRuleDrugQuantityLimitMapper.getOneById(ruleId);
    }
}
