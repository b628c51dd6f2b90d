/*
 * Saves a drug amount limit rule in four steps: the rule row itself, its doctor detail rows, its
 * drug detail rows, and a relation row that links it to the base rule record. The order matters
 * because the doctor, drug and relation rows all use the id that save writes back into the new
 * rule entity. Each call inserts a new rule row, so saving again creates another rule and relation
 * rather than updating the first. Reads by rule id go through a custom mapper query.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleDrugAmountLimitMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugAmountLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugAmountLimitVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 助手中心-规则管理-规则维护-药品剂量限制管理 服务实现类
 * </p>
 */
@Service
public class ManageRuleDrugAmountLimitServiceImpl extends ServiceImpl<ManageRuleDrugAmountLimitMapper, ManageRuleDrugAmountLimit> implements IManageRuleDrugAmountLimitService {

    @Autowired
    private IManageDoctorInfoService iManageDoctorInfoService;
    @Autowired
    private IManageDrugInfoService iManageDrugInfoService;
    @Autowired
    private IManageRuleRelationService iManageRuleRelationService;
    @Autowired
    private ManageRuleDrugAmountLimitMapper manageRuleDrugAmountLimitMapper;

    /**
     * 药品剂量限制保存（新增或者修改都允许操作）
     *
     * @param manageRuleDetailVO
     * @param manageRuleDrugAmountLimitVO
     */
    @Override
    public void modifyAmountLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugAmountLimitVO manageRuleDrugAmountLimitVO) {
        // 1.先把药品剂量限制规则，进行转化保存
        ManageRuleDrugAmountLimit manageRuleDrugAmountLimit = ManageRuleAssembler.toDALPOJO(manageRuleDrugAmountLimitVO);
        // The id from the request is discarded so the save always inserts; the organ code is taken
        // from the base rule detail rather than the limit view object.
        manageRuleDrugAmountLimit.setId(null);
        manageRuleDrugAmountLimit.setOrganCode(manageRuleDetailVO.getOrganCode());
        save(manageRuleDrugAmountLimit);
        // MyBatis-Plus fills the generated key into the entity during save, so this id is only
        // available after that call.
        Long ruleId = manageRuleDrugAmountLimit.getId();
        // 2.针对医生信息规则的增删查改
        List<ManageDoctorInfoVO> manageDoctorInfoVOS = manageRuleDrugAmountLimitVO.getDalrDoctorLists();
        // The doctor list must not be null here because forEach runs on it directly; each entry is
        // tagged with the limit's enum type before being stored.
        manageDoctorInfoVOS.forEach(o -> o.setType(manageRuleDrugAmountLimitVO.getEnumType()));
        iManageDoctorInfoService.modifyDoctorInfo(ruleId, manageDoctorInfoVOS, ManageRuleType.DRUGAMOUNTLIMIT.getType());
        // 3.针对药品规则的增删查改
        List<ManageDrugInfoVO> manageDrugInfoVOS = manageRuleDrugAmountLimitVO.getDalrDrugLists();
        // The drug rows get no type tagging, only the parent id and the amount-limit business type
        // applied inside modifyDrugInfo.
        iManageDrugInfoService.modifyDrugInfo(ruleId, manageDrugInfoVOS, ManageRuleType.DRUGAMOUNTLIMIT.getType());
        // 4.插入关联关系表
        ManageRuleRelation manageRuleRelation = new ManageRuleRelation();
        manageRuleRelation.setRuleType(ManageRuleType.DRUGAMOUNTLIMIT.getType());
        manageRuleRelation.setRuleId(manageRuleDrugAmountLimit.getId());
        // The base rule record's id becomes the relation's base info id, and its channel and
        // pre-app fields are copied alongside.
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
    public ManageRuleDrugAmountLimit getOneById(Long ruleId) {
        return manageRuleDrugAmountLimitMapper.getOneById(ruleId);
    }
}
