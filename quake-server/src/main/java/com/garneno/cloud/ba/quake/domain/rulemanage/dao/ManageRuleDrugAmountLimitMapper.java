/*
 * Gives ManageRuleDrugAmountLimit generic MyBatis-Plus CRUD plus a single-row fetch by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 按金额管控规则 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageRuleDrugAmountLimitMapper extends BaseMapper<ManageRuleDrugAmountLimit> {

    /**
     * With one unnamed simple parameter, the statement may refer to id by any name. No match gives
     * null.
     */
    ManageRuleDrugAmountLimit getOneById(Long id);

}
