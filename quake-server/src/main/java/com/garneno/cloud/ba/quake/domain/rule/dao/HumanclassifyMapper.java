/*
 * MyBatis-Plus mapper for HumanclassifyRule rows, extending BaseMapper's CRUD with a read of the
 * full rule list and a Boolean-returning update.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HumanclassifyMapper extends BaseMapper<HumanclassifyRule> {
    List<HumanclassifyRule> getHumanclassifyRuleList();

    Boolean updateHumanclassifyRule(HumanclassifyRule humanclassifyRule);
}
