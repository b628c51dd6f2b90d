package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.RouteListMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;
import com.garneno.cloud.ba.quake.domain.rule.service.IRouteListService;

import org.springframework.stereotype.Service;

/**
 * @Classname RouteListServiceImpl
 * @Description 功能描述：给药途径列表服务类实现类
 **/

@Service
public class RouteListServiceImpl extends ServiceImpl<RouteListMapper, RouteInfo> implements IRouteListService {

}
