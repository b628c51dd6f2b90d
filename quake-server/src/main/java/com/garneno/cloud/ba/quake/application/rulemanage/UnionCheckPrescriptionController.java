/*
 * Checks and forwards union prescription-review rule requests for two kinds of rule, duplicate
 * therapy and drug interaction, to one service. The add and update endpoints take the rule as a
 * JSON string and parse it into UnionPrescriptionRules. They then check the operator info, the
 * item lists and the description, and only after that pass the organ code, the operator info and
 * the parsed items to the service. List calls pass their paging and filter parameters through
 * untouched, while lookups and status changes only require a rule id before delegating.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.rule.UnionCheckPrescriptionClient;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.UnionPrescriptionRules;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IUnionCheckPrescriptionService;
import com.garneno.cloud.ba.quake.model.request.rule.DdiRuleVO;
import com.garneno.cloud.ba.quake.model.request.rule.DuplicatetherapyRuleVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
public class UnionCheckPrescriptionController implements UnionCheckPrescriptionClient {

    /**
     * The only collaborator: every endpoint either returns early with a failure message or ends by
     * returning this service's Result.
     */
    @Autowired
    private IUnionCheckPrescriptionService iUnionCheckPrescriptionService;

    /**
     * 获取联合审方重复用药成分规则列表
     * @param current
     * @param size
     * @param name
     * @param warningLevel
     * @param description
     * @param isDelete
     * @return
     */
    @Override
    public Result<Page<DuplicatetherapyRuleVO>> getDupRuleList(Integer current, Integer size,String name,String warningLevel,String description,String isDelete) {
        // No checks are made here: current, size and the filters reach the service as received,
        // nulls included.
        return iUnionCheckPrescriptionService.getDupRuleList(current, size, name, warningLevel, description, isDelete);
    }

    /**
     * 添加联合审方重复用药成分规则
     * @param operateInfo
     * @param unionPrescriptionRulesItems
     * @return
     */
    @Override
    public Result addDupRule(OperateInfo operateInfo,String unionPrescriptionRulesItems) {
        // Spring's StringUtils.isEmpty on an Object is true only for null or an empty string, so
        // for OperateInfo it is a null check; without it the getOrganCode call below would fail.
        if(StringUtils.isEmpty(operateInfo)){
            return Result.failure("未获取到有效的token记录信息");
        }
        UnionPrescriptionRules unionPrescriptionRules = JSON.parseObject(unionPrescriptionRulesItems, UnionPrescriptionRules.class);
        // Both the duplicate item list and the contrary list must be non-empty;
        // CollectionUtils.isEmpty treats null the same as an empty list, so a payload missing
        // either one is rejected before the service runs.
        if(CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDupItemList()) || CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDupContraryLists())){
            log.info("联合审方保存重复用药成分明细数据为空");
            return Result.failure("联合审方保存重复用药成分明细数据为空");
        }
        // The description must be present and at most 500 characters: 500 characters pass and 501
        // fail, and a null or empty description also fails through this branch with the same
        // message.
        if(StringUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription()) || unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription().length() > 500){
            log.info("联合审方保存重复用药成分明细数据校验失败");
            return Result.failure("联合审方保存重复用药成分明细数据长度大于500");
        }
        // The organ code is taken out of the operator info and passed on its own, alongside the
        // whole OperateInfo and the nested items rather than the outer parsed object.
        return iUnionCheckPrescriptionService.addDupRule(operateInfo.getOrganCode(),operateInfo,unionPrescriptionRules.getUnionPrescriptionRulesItems());
    }

    /**
     * 修改联合审方重复用药成分规则
     * @param operateInfo
     * @param unionPrescriptionRulesItems
     * @return
     */
    @Override
    public Result updateDupRule(OperateInfo operateInfo,String unionPrescriptionRulesItems) {
        // Same null check as in addDupRule, needed because the organ code is read from operateInfo
        // at the end of this method.
        if(StringUtils.isEmpty(operateInfo)){
            return Result.failure("未获取到有效的token记录信息");
        }
        UnionPrescriptionRules unionPrescriptionRules = JSON.parseObject(unionPrescriptionRulesItems, UnionPrescriptionRules.class);
        // Update applies the same item-list rules as add, so a rule changed through this endpoint
        // keeps at least one duplicate item and one contrary item.
        if(CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDupItemList()) || CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDupContraryLists())){
            log.info("联合审方修改重复用药成分明细数据为空");
            return Result.failure("联合审方保存重复用药成分明细数据为空");
        }
        if(StringUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription()) || unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription().length() > 500){
            log.info("联合审方保存重复用药成分规则说明数据校验失败");
            return Result.failure("联合审方保存重复用药成分规则说明数据长度大于500");
        }
        return iUnionCheckPrescriptionService.updateDupRule(operateInfo.getOrganCode(),operateInfo,unionPrescriptionRules.getUnionPrescriptionRulesItems());
    }


    /**
     * 获取重复用药规则信息
     * @param ruleId
     * @return
     */
    @Override
    public Result getDupRuleInfoById(Integer ruleId) {
        // For an Integer this isEmpty test only catches null; zero and negative ids are passed on
        // to the service.
        if(StringUtils.isEmpty(ruleId)){
            return Result.failure("规则id不能为空");
        }
        return iUnionCheckPrescriptionService.getDupRuleInfoById(ruleId);
    }

    @Override
    public Result updateDupRuleStatusById(OperateInfo operateInfo, DuplicatetherapyRuleVO duplicatetherapyRuleVO) {
        // Only the rule id is checked; the isDelete flag from the same request object is forwarded
        // as sent.
        if(StringUtils.isEmpty(duplicatetherapyRuleVO.getRuleId())){
            return Result.failure("规则id不能为空");
        }
        // The id is passed to the service as an int through intValue.
        return iUnionCheckPrescriptionService.updateDupRuleById(duplicatetherapyRuleVO.getRuleId().intValue(),operateInfo,duplicatetherapyRuleVO.getIsDelete());

    }

    /**
     * 联合审方添加相互作用规则
     * @param operateInfo
     * @param unionPrescriptionRulesItems
     * @return
     */
    @Override
    public Result addDdiRule(OperateInfo operateInfo,String unionPrescriptionRulesItems) {
        if(StringUtils.isEmpty(operateInfo)){
            return Result.failure("未获取到有效的token记录信息");
        }
        UnionPrescriptionRules unionPrescriptionRules = JSON.parseObject(unionPrescriptionRulesItems, UnionPrescriptionRules.class);
        // Interaction rules check their own pair of lists, the interaction item list and its
        // contrary item list, instead of the duplicate lists; both must be non-empty.
        if(CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDdiItemList()) || CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDdiContraryItemList())){
            log.info("联合审方保存相互作用成分明细数据为空");
            return Result.failure("联合审方保存相互作用成分明细数据为空");
        }
        // The description rule matches the duplicate endpoints: it is required and may be at most
        // 500 characters.
        if(StringUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription()) || unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription().length() > 500){
            log.info("联合审方保存相互作用成分规则说明数据校验失败");
            return Result.failure("联合审方保存相互作用成分规则说明数据长度大于500");
        }
        return iUnionCheckPrescriptionService.addDdiRule(operateInfo.getOrganCode(),operateInfo,unionPrescriptionRules.getUnionPrescriptionRulesItems());
    }

    /**
     * 联合审方修改相互作用规则
     * @param operateInfo
     * @param unionPrescriptionRulesItems
     * @return
     */
    @Override
    public Result updateDdiRule(OperateInfo operateInfo,String unionPrescriptionRulesItems) {
        if(StringUtils.isEmpty(operateInfo)){
            return Result.failure("未获取到有效的token记录信息");
        }
        UnionPrescriptionRules unionPrescriptionRules = JSON.parseObject(unionPrescriptionRulesItems, UnionPrescriptionRules.class);
        // Update repeats the add checks, so a changed interaction rule meets the same list and
        // description rules before it reaches the service.
        if(CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDdiItemList()) || CollectionUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDdiContraryItemList())){
            log.info("联合审方保存相互作用成分明细数据为空");
            return Result.failure("联合审方保存相互作用成分明细数据为空");
        }
        if(StringUtils.isEmpty(unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription()) || unionPrescriptionRules.getUnionPrescriptionRulesItems().getDescription().length() > 500){
            log.info("联合审方保存相互作用成分规则说明数据校验失败");
            return Result.failure("联合审方保存相互作用成分规则说明数据长度大于500");
        }
        return iUnionCheckPrescriptionService.updateDdiRule(operateInfo.getOrganCode(),operateInfo,unionPrescriptionRules.getUnionPrescriptionRulesItems());
    }

    /**
     * 获取联合审方相互作用规则列表
     * @param current
     * @param size
     * @param name
     * @param warningLevel
     * @param description
     * @param isDelete
     * @return
     */
    @Override
    public Result<Page<DdiRuleVO>> getDdiRuleList(Integer current, Integer size,String name,String warningLevel,String description,String isDelete) {
        // The interaction list works like getDupRuleList, passing paging and filters through to
        // the service's own query.
        return iUnionCheckPrescriptionService.getDdiRuleList(current, size, name, warningLevel, description, isDelete);
    }

    @Override
    public Result getDdiRuleInfoById(Integer ruleId) {
        // Only a null id is refused before the interaction lookup.
        if(StringUtils.isEmpty(ruleId)){
            return Result.failure("规则id不能为空");
        }
        return iUnionCheckPrescriptionService.getDdiRuleInfoById(ruleId);
    }

    @Override
    public Result updateDdiRuleStatusById(OperateInfo operateInfo, DdiRuleVO ddiRuleVO) {
        // Works like updateDupRuleStatusById: a missing rule id fails early; otherwise the int id,
        // the operator info and the isDelete flag go to the service's interaction status update.
        if(StringUtils.isEmpty(ddiRuleVO.getRuleId())){
            return Result.failure("规则id不能为空");
        }
        return iUnionCheckPrescriptionService.updateDdiRuleStatusById(ddiRuleVO.getRuleId().intValue(),operateInfo,ddiRuleVO.getIsDelete());

    }
}
