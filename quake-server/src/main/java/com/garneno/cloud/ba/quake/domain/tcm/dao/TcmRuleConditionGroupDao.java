package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleConditionGroup;

import org.apache.ibatis.annotations.Mapper;

/**
 * (TcmRuleConditionGroup)表数据库访问层
 *
 *
 */
@Mapper

public interface TcmRuleConditionGroupDao extends BaseMapper<TcmRuleConditionGroup> {

}
