package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleGroupRelation;

import org.apache.ibatis.annotations.Mapper;

/**
 * (TcmRuleGroupRelation)表数据库访问层
 *
 *
 */
@Mapper

public interface TcmRuleGroupRelationDao extends BaseMapper<TcmRuleGroupRelation> {

}
