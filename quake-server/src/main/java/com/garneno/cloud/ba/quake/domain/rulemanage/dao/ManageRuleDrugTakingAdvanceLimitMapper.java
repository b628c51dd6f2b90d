/*
 * Gives ManageRuleDrugTakingAdvanceLimit generic MyBatis-Plus CRUD plus an added fetch of one row
 * by its id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 按提前用药时间管控规则 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageRuleDrugTakingAdvanceLimitMapper extends BaseMapper<ManageRuleDrugTakingAdvanceLimit> {

    ManageRuleDrugTakingAdvanceLimit getOneById(Long id);
}
