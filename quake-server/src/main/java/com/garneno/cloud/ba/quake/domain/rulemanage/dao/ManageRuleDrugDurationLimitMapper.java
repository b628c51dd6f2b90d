/*
 * Gives ManageRuleDrugDurationLimit generic MyBatis-Plus CRUD and one extra lookup of a single row
 * by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 按疗程控管规则 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageRuleDrugDurationLimitMapper extends BaseMapper<ManageRuleDrugDurationLimit> {

    ManageRuleDrugDurationLimit getOneById(Long id);

}
