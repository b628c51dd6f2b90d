package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSystemRuleConfig;

import org.apache.ibatis.annotations.Mapper;

/**
 * (TcmSystemRuleConfig)表数据库访问层
 *
 *
 */
@Mapper

public interface TcmSystemRuleConfigDao extends BaseMapper<TcmSystemRuleConfig> {

}
