/*
 * MyBatis-Plus mapper for RouteInfo rows that relies only on BaseMapper's generic CRUD methods.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RouteListMapper extends BaseMapper<RouteInfo> {
}
