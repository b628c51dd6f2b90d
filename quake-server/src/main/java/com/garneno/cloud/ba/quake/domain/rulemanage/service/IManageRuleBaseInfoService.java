/*
 * Declares the service for rule base info, layering list, create, read, update and save operations
 * over the generic MyBatis-Plus CRUD. Every added method wraps its outcome in the shared Result
 * type. Both list queries return a Page of ManageRuleBaseInfoVO.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleBaseInfo;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleBaseInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;

/**
 * @Description manageRuleBaseInfo
 */
public interface IManageRuleBaseInfoService extends IService<ManageRuleBaseInfo> {

    /**
     * This overload filters by rule name, a status string and the isTriggered flag, with paging by
     * page number and size.
     */
    Result<Page<ManageRuleBaseInfoVO>> getManageRuleList(String ruleName, String status, Integer pageNum, Integer pageSize, Integer isTriggered);

    /**
     * This overload also filters by organ code and organ name, rule code, and start and end times
     * passed as strings. Here the status is an Integer state.
     */
    Result<Page<ManageRuleBaseInfoVO>> getManageRuleList(String organCode, String ruleName, Integer state, Integer current, Integer size, String organName, String ruleCOde, String startTime, String endTime);

    /**
     * Creates a rule from the same VO type that both update methods take.
     */
    Result addManageRuleBaseInfo(ManageRuleBaseInfoVO manageRuleBaseInfoVO);

    Result updateManageRule(ManageRuleBaseInfoVO manageRuleBaseInfoVO);

    /**
     * Takes a primitive int id, so no null id can be passed.
     */
    Result getManageRule(int manageRuleBaseInfoId);

    /**
     * This is the only method here that takes ManageRuleDetailVO, the type the drug-limit services
     * receive in their modify methods.
     */
    Result saveManageRule(ManageRuleDetailVO manageRuleDetailVO);

    /**
     * Takes the same ManageRuleBaseInfoVO as updateManageRule, as a separate entry point.
     */
    Result updateManageRuleBaseInfo(ManageRuleBaseInfoVO manageRuleBaseInfoVO);

}
