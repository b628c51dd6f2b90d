/*
 * MyBatis-Plus mapper for ExtremeDoseRule rows: BaseMapper's CRUD plus a read of every rule and a
 * Boolean-returning update.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExtremeDoseRuleMapper extends BaseMapper<ExtremeDoseRule> {

    List<ExtremeDoseRule> getExtremeDoseRuleList();

    Boolean updateExtremeDoseRule(ExtremeDoseRule extremeDoseRule);
}
