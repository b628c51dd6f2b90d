/*
 * MyBatis-Plus mapper for RouteRule: BaseMapper gives CRUD, and the three declared methods carry
 * no SQL, so MyBatis needs mapped statements with their names; @Param exposes the map as paramMap.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RouteMapper extends BaseMapper<RouteRule> {

    List<RouteRule> getRouteRuleList();

    Boolean updateRouteRule(RouteRule routeRule);

    int updateRouteRuleByParam(@Param(value = "paramMap") HashMap paramMap);
}
