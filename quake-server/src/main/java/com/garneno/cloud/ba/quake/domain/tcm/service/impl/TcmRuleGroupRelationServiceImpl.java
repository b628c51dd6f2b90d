package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmRuleGroupRelationDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleGroupRelation;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleGroupRelationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 规则组与规则关联表 服务实现类
 * </p>
 *
 */
@Service("tcmRuleGroupRelationService")
public class TcmRuleGroupRelationServiceImpl extends ServiceImpl<TcmRuleGroupRelationDao, TcmRuleGroupRelation> implements TcmRuleGroupRelationService {

}
