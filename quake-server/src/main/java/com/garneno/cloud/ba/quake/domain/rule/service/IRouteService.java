/*
 * Service for RouteRule records. It adds a list read and an update of one rule that returns a
 * Boolean to MyBatis-Plus's generic CRUD.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;

import java.util.List;

/**
 * <p>
 * 途径禁忌 服务类
 * </p>
 *
 */
public interface IRouteService extends IService<RouteRule> {

    List<RouteRule> getRouteRuleList();

    /**
     * 更新途径信息
     * @param routeRule
     * @return
     */
    Boolean updateRouteRule(RouteRule routeRule);

}
