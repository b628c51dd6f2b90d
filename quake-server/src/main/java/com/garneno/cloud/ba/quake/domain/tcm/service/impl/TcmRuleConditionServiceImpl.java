/*
 * Serves rule-condition rows through MyBatis-Plus and adds listRulesByCode, which passes a list of
 * rule codes to a custom query on the injected DAO and returns its MangerRuleListDto rows
 * unchanged.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmRuleConditionDao;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleConditionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 规则表达式-节点表 服务实现类
 * </p>
 *
 */
@Service("tcmRuleConditionService")
public class TcmRuleConditionServiceImpl extends ServiceImpl<TcmRuleConditionDao, TcmRuleCondition> implements TcmRuleConditionService {

    @Autowired
    private TcmRuleConditionDao tcmRuleConditionDao;

    @Override
    public List<MangerRuleListDto> listRulesByCode(List<String> ruleCodes) {
        // Pure delegation: any filtering or empty-list handling is done by the DAO query.
        return tcmRuleConditionDao.listRulesByCode(ruleCodes);
    }
}
