/*
 * Gives ManageRuleRelation generic MyBatis-Plus CRUD and a list query filtered by the entries of a
 * parameter map.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 管控规则关联 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageRuleRelationMapper extends BaseMapper<ManageRuleRelation> {

    List<ManageRuleRelation> getManageRuleByMap(Map<String, Object> parentMap);

}
