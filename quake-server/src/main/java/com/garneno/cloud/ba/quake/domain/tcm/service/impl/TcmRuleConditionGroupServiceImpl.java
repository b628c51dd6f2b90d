package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmRuleConditionGroupDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleConditionGroup;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleConditionGroupService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 规则表达式-组节点 服务实现类
 * </p>
 *
 */
@Service("tcmRuleConditionGroupService")
public class TcmRuleConditionGroupServiceImpl extends ServiceImpl<TcmRuleConditionGroupDao, TcmRuleConditionGroup> implements TcmRuleConditionGroupService {

}
