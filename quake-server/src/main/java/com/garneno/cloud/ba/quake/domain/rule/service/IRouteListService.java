package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;

/**
 * <p>
 * 途径对照表 服务类
 * </p>
 *
 */
public interface IRouteListService extends IService<RouteInfo> {

}
