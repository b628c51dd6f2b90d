/*
 * MyBatis-Plus mapper for GenderRule rows: BaseMapper's inherited CRUD plus a parameterless
 * full-list read and an update returning Boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface GenderMapper extends BaseMapper<GenderRule> {

    List<GenderRule> getGenderRuleList();

    Boolean updateGenderRule(GenderRule genderRule);
}
