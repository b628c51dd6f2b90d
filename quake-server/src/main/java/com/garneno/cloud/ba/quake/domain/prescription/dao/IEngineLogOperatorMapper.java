package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.EngineLogOperator;

import org.apache.ibatis.annotations.Mapper;

/**
 * 规则引擎-操作流水日志 Mapper 接口
 * 
 */
@Mapper
public interface IEngineLogOperatorMapper extends BaseMapper<EngineLogOperator> {

}
