/*
 * Gives ManageRuleDrugQuantityLimit generic MyBatis-Plus CRUD and adds one query for a single row
 * by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 按数量管控规则 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageRuleDrugQuantityLimitMapper extends BaseMapper<ManageRuleDrugQuantityLimit> {

    /**
     * Returns a single object, so no match yields null and more than one row makes MyBatis throw.
     */
    ManageRuleDrugQuantityLimit getOneById(Long id);
}
