/*
 * Shared deletion step for services that each handle one rule type. It finds an SPU's live
 * relation rows for the subclass's rule type and removes them. It then lets the subclass delete
 * the detail rules those rows point to, all in one transaction.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuRuleRelation;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public abstract class AbstractSpuRuleDealService implements ISpuRuleDealService {

    private static final Logger log = LoggerFactory.getLogger(AbstractSpuRuleDealService.class);

    @Autowired
    private ISpuRuleRelationService spuRuleRelationService;

    /**
     * The method runs in one transaction that rolls back on any Exception. So a throw from
     * deleteSpuDetailRules also undoes the relation removal.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean deleteSpuRules(String spuId) {
        LambdaQueryWrapper<SpuRuleRelation> query = new LambdaQueryWrapper<>();
        // Only rows whose isDelete is "no" and whose rule type matches getRuleType() are matched.
        // An SPU with no such rows returns true without deleting anything.
        query.eq(SpuRuleRelation::getSpuId,spuId).eq(SpuRuleRelation::getIsDelete,"no")
                .eq(SpuRuleRelation::getRuleType, getRuleType());
        List<SpuRuleRelation> list = spuRuleRelationService.list(query);
        if (CollectionUtil.isEmpty(list)) {
            return true;
        }
        log.info("spuid:{},删除规则-{},开始",spuId,getRuleType());
        List<Long> ids = list.stream().map(SpuRuleRelation::getId).collect(Collectors.toList());
        boolean remove = spuRuleRelationService.removeByIds(ids);
        boolean removeReuslt = true;
        // Detail rules are deleted only after the relations were removed. If removeByIds reports
        // false, the detail step is skipped and the initial true is returned.
        if (remove) {
            List<Long> ruleIds = list.stream().map(SpuRuleRelation::getRuleId).collect(Collectors.toList());
            removeReuslt = deleteSpuDetailRules(ruleIds);
        }

        return removeReuslt;

    }

    /**
     * The subclass deletes the detail rules for the given rule ids, and its result becomes the
     * result of deleteSpuRules.
     */
    protected abstract boolean deleteSpuDetailRules(List<Long> ruleIds);

}
