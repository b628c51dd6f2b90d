/*
 * MyBatis-Plus mapper for ChemicalComposition rows, limited to the generic CRUD methods BaseMapper
 * provides.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ChemicalComposition;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChemicalCompositionMapper extends BaseMapper<ChemicalComposition> {
}
