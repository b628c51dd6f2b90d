package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RulePlatVersionPo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 规则 dao 接口
 * </p>
 */
@Mapper
public interface EngineRulePlatVersionMapper extends BaseMapper<RulePlatVersionPo> {

}
