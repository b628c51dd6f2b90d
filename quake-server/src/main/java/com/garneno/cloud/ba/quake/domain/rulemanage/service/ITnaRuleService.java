/*
 * Declares the service for TnaRule records: the generic MyBatis-Plus CRUD plus a filtered page
 * query, a lookup by id and an update.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaRule;
import com.garneno.cloud.ba.quake.model.request.rule.TnaRuleVO;

/**
 * <p>
 * 时间相关性 服务类
 * </p>
 *
 */
public interface ITnaRuleService extends IService<TnaRule> {

    /**
     * Filters by rule id, capacity type, drug code and status. Only a page size is passed, with no
     * page number.
     */
    Result<Page<TnaRuleVO>> getTNARuleList(String ruleId, String capacityType, String drugCode,
                                    Integer ruleStatus, Integer pageSize);

    /**
     * Takes the id as a String, while the ids in the rule-limit services are Long.
     */
    TnaRule getTnaRuleById(String id);

    /**
     * Reports success as a Boolean rather than wrapping it in Result.
     */
    Boolean updateTnaRule(TnaRuleVO tnaRuleVO);
}
