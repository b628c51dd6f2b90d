/*
 * Checks manual rule configurations for duplicates and lists the small-category rule codes.
 * checkExists counts live rows that already use the request's category code and throws a
 * BusinessException naming the category. getAllSmallRules returns only the codes of configs whose
 * type is the small-category enum code.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmManualRuleConfigDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmManualRuleConfigService;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifyCategoryRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 人工规则化配置表 服务实现类
 * </p>
 *
 */
@Service("tcmManualRuleConfigService")
public class TcmManualRuleConfigServiceImpl extends ServiceImpl<TcmManualRuleConfigDao, TcmManualRuleConfig> implements TcmManualRuleConfigService {

    @Override
    public void checkExists(TcmAddOrModifyCategoryRequest request) {
        LambdaQueryWrapper<TcmManualRuleConfig> query = new LambdaQueryWrapper<>();
        // Only rows marked "no" for deletion count, and when an id is given that row is excluded,
        // so an edit that keeps its own code passes.
        query.eq(TcmManualRuleConfig::getIsDeleted, "no");
        query.eq(TcmManualRuleConfig::getCode, request.getCategoryCode());
        if (request.getId() != null) {
            query.ne(TcmManualRuleConfig::getId, request.getId());
        }
        int count = count(query);
        if (count > 0) {
            throw new BusinessException(String.format("大类规则【%s】已存在", request.getCategoryName()));
        }
    }

    @Override
    public List<String> getAllSmallRules() {
        LambdaQueryWrapper<TcmManualRuleConfig> query = new LambdaQueryWrapper<>();
        // in is given a single value, so it matches that one type; this query adds no isDeleted
        // condition.
        query.in(TcmManualRuleConfig::getConfigType, DictEnums.RuleConfigTypeEnum.SMALL_CATEGORY.code);
        List<TcmManualRuleConfig> list = list(query);
        return list.stream().map(TcmManualRuleConfig::getCode).collect(Collectors.toList());
    }
}
