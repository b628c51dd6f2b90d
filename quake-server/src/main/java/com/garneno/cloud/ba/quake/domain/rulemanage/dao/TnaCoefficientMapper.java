package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaCoefficient;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 治疗用药方案系数模版明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TnaCoefficientMapper extends BaseMapper<TnaCoefficient> {

}
