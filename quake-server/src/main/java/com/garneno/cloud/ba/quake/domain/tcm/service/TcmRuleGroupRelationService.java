package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleGroupRelation;

/**
 * 规则组合配置表
 * <p>
 * code generator
 * </p>
 *
 */
public interface TcmRuleGroupRelationService extends IService<TcmRuleGroupRelation> {

}
