/*
 * MyBatis-Plus mapper for CompatibilityconcRule rows: the inherited generic CRUD methods plus a
 * custom read of the full rule list and a single-rule update.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CompatibilityconcMapper extends BaseMapper<CompatibilityconcRule> {
    /**
     * Takes no filter, so the whole result set of its mapped query is returned in one list.
     */
    List<CompatibilityconcRule> getCompatibilityconcRuleList();

    Boolean updateCompatibilityconcRule(CompatibilityconcRule compatibilityconcRule);
}
