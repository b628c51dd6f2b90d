/*
 * MyBatis-Plus mapper for IncompatibilityRule rows: the generic BaseMapper CRUD plus a custom
 * full-list read and a single-rule update returning Boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IncompatibilityMapper extends BaseMapper<IncompatibilityRule> {
    List<IncompatibilityRule> getIncompatibilityRuleList();

    Boolean updateIncompatibilityRule(IncompatibilityRule incompatibilityRule);
}
