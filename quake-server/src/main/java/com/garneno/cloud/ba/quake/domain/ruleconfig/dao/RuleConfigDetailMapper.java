/*
 * Gives RuleConfigDetail rows the inherited MyBatis-Plus BaseMapper CRUD methods and declares no
 * queries of its own.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.RuleConfigDetail;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RuleConfigDetailMapper extends BaseMapper<RuleConfigDetail> {
}
