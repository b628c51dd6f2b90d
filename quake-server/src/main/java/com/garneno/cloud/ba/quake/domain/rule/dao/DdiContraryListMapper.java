/*
 * MyBatis-Plus mapper for DdiContraryInfo rows that exposes only BaseMapper's inherited CRUD
 * methods.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DdiContraryListMapper extends BaseMapper<DdiContraryInfo> {
}
