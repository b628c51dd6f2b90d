/*
 * MyBatis-Plus mapper for AllergyInfoRule that offers only the generic CRUD methods inherited from
 * BaseMapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AllergyInfoMapper extends BaseMapper<AllergyInfoRule> {
}
