package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleConditionGroup;

/**
 * <p>
 * 规则条件分组表 服务类
 * </p>
 *
 */
public interface TcmRuleConditionGroupService extends IService<TcmRuleConditionGroup> {

}
