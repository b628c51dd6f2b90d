/*
 * MyBatis-Plus mapper giving generic CRUD for EngineSpuRuleOrganInfo rows through BaseMapper, with
 * no custom queries.
 */
package com.garneno.cloud.ba.quake.domain.spu.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EngineSpuRuleOrganRelationMapper extends BaseMapper<EngineSpuRuleOrganInfo> {
}
