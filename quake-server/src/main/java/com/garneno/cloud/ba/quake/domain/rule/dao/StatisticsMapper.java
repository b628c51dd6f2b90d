/*
 * MyBatis-Plus mapper for StatisticsRule that adds nothing, so only BaseMapper's generic CRUD and
 * wrapper queries exist.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.StatisticsRule;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StatisticsMapper extends BaseMapper<StatisticsRule> {
}
