package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleOperatorLog;

import org.apache.ibatis.annotations.Mapper;

/**
 * (TcmRuleOperatorLog)表数据库访问层
 *
 *
 */
@Mapper

public interface TcmRuleOperatorLogDao extends BaseMapper<TcmRuleOperatorLog> {

}
