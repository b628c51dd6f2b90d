/*
 * MyBatis-Plus mapper for ContraindicationRule rows, adding a full-list read and an update to
 * BaseMapper's CRUD methods.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContraindicationMapper extends BaseMapper<ContraindicationRule> {
    List<ContraindicationRule> getContraindicationRuleList();

    /**
     * The capitalised name UpdateContraindicationRule serves as the MyBatis statement id, so the
     * mapped statement must use the same spelling.
     */
    Boolean UpdateContraindicationRule(ContraindicationRule contraindicationRule);
}
