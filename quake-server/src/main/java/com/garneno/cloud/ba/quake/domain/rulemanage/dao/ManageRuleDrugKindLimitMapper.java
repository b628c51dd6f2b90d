/*
 * Gives ManageRuleDrugKindLimit generic MyBatis-Plus CRUD and an extra single-row fetch by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 按药品种类管控规则 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageRuleDrugKindLimitMapper extends BaseMapper<ManageRuleDrugKindLimit> {

    ManageRuleDrugKindLimit getOneById(Long id);
}
