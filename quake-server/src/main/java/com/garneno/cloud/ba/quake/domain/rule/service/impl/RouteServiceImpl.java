/*
 * Serves the drug administration route rules. It offers inherited MyBatis-Plus CRUD over
 * RouteRule, plus a list query and an update that call custom RouteMapper statements directly. The
 * route list service and the organ relation service are injected but not called by either method.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.RouteMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname RouteServiceImpl
 * @Description 功能描述：给药途径服务类实现类
 **/

@Service
public class RouteServiceImpl extends ServiceImpl<RouteMapper, RouteRule> implements IRouteService {

	@Autowired
	IOrganRelationService organRelationService;

	@Autowired
	IRouteListService routeListService;

	/**
	 * Gives access to the custom getRouteRuleList and updateRouteRule statements.
	 */
	@Autowired
	RouteMapper routeMapper;

	/**
	 * 功能描述：获取给药途径信息表
	 */
	@Override
	public List<RouteRule> getRouteRuleList() {
		return routeMapper.getRouteRuleList();
	}

	/**
	 * 功能描述：根据ID更新给药途径信息表
	 *
	 * @return: Boolean
	 */
	@Override
	public Boolean updateRouteRule(RouteRule routeRuleRule){
		// Passes the rule straight to the mapper, so the result reflects only what that statement
		// reports.
		return routeMapper.updateRouteRule(routeRuleRule);
	}

}
