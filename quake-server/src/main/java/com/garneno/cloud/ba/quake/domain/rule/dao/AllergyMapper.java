/*
 * MyBatis-Plus mapper for AllergyRule rows: it inherits the generic CRUD methods and adds a
 * parameterless list read and an update that returns a Boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AllergyMapper extends BaseMapper<AllergyRule> {
    List<AllergyRule> getAllergyRuleList();

    Boolean updateAllergyRule(AllergyRule allergyRule);
}
