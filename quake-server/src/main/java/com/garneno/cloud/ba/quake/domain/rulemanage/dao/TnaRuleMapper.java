package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaRule;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 治疗用药方案规则 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TnaRuleMapper extends BaseMapper<TnaRule> {

}
