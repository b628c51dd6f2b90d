package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.UnionPrescriptionRulesItems;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.model.request.rule.DdiRuleVO;
import com.garneno.cloud.ba.quake.model.request.rule.DuplicatetherapyRuleVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

/**
 * @Description 联合审核规则操作
 */
public interface IUnionCheckPrescriptionService extends IService<DuplicatetherapyRule> {

    /**
     * 获取重复治疗列表
     * @param pageNum
     * @param pageSize
     * @param tagName
     * @param drugA
     * @param drugB
     * @param ruleStatus
     * @return
     */
    Result<Page<DuplicatetherapyRuleVO>> getDupRuleList(Integer pageNum, Integer pageSize, String tagName, String drugA, String drugB, String ruleStatus);

    /**
     * 添加重复治疗规则
     * @param capacityType
     * @param operateInfo
     * @param allDrugRulesItems
     * @return
     */
    Result addDupRule(String capacityType, OperateInfo operateInfo, UnionPrescriptionRulesItems allDrugRulesItems);

    /**
     * 变更重复治疗规则
     * @param ruleId
     * @param operateInfo
     * @param duplicatetherapyRuleVO
     * @return
     */
    Result updateDupRule(String ruleId, OperateInfo operateInfo, UnionPrescriptionRulesItems duplicatetherapyRuleVO);

    /**
     * 根据id获取重复治疗规则详情
     * @param id
     * @return
     */
    Result getDupRuleInfoById(Integer id);

    /**
     * 根据id启停重复治疗规则
     * @param id
     * @param operateInfo
     * @param status
     * @return
     */
    Result updateDupRuleById(Integer id, OperateInfo operateInfo, String status);

    /**
     * 获取配伍禁忌列表
     * @param pageNum
     * @param pageSize
     * @param tagName
     * @param drugA
     * @param drugB
     * @param ruleStatus
     * @return
     */
    Result<Page<DdiRuleVO>> getDdiRuleList(Integer pageNum, Integer pageSize, String tagName, String drugA, String drugB, String ruleStatus);

    /**
     * 添加配伍禁忌规则
     * @param capacityType
     * @param operateInfo
     * @param allDrugRulesItems
     * @return
     */
    Result addDdiRule(String capacityType, OperateInfo operateInfo, UnionPrescriptionRulesItems allDrugRulesItems);

    /**
     * 变更配伍禁忌规则
     * @param ruleId
     * @param operateInfo
     * @param duplicatetherapyRuleVO
     * @return
     */
    Result updateDdiRule(String ruleId, OperateInfo operateInfo, UnionPrescriptionRulesItems duplicatetherapyRuleVO);

    /**
     * 根据id获取配伍禁忌规则详情
     * @param id
     * @return
     */
    Result getDdiRuleInfoById(Integer id);

    /**
     * 根据id启停配伍禁忌规则
     * @param id
     * @param operateInfo
     * @param status
     * @return
     */
    Result updateDdiRuleStatusById(Integer id, OperateInfo operateInfo, String status);
}
