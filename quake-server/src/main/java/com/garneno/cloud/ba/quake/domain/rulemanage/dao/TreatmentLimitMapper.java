package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TreatmentLimit;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 按就诊控管规则责任表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TreatmentLimitMapper extends BaseMapper<TreatmentLimit> {

}
