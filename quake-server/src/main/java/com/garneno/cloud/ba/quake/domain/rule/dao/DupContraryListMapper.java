/*
 * MyBatis-Plus mapper for DupContraryInfo rows that exposes only BaseMapper's CRUD methods.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DupContraryListMapper extends BaseMapper<DupContraryInfo> {
}
