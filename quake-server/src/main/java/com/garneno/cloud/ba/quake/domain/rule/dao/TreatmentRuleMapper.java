/*
 * MyBatis-Plus mapper for TreatmentRule: BaseMapper CRUD plus a list query and an update, both
 * without SQL here, so MyBatis binds them to mapped statements by name.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TreatmentRuleMapper extends BaseMapper<TreatmentRule> {

    List<TreatmentRule> getTreatmentRuleList();

    Boolean updateTreatmentRule(TreatmentRule treatmentRule);
}
