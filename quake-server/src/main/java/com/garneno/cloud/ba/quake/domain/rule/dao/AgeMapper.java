/*
 * MyBatis-Plus mapper for AgeRule rows: it inherits the generic CRUD methods and adds a read of
 * the whole rule list and a Boolean-returning update.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AgeMapper extends BaseMapper<AgeRule> {
    List<AgeRule> getAgeRuleList();

    Boolean updateAgeRule(AgeRule ageRule);
}
