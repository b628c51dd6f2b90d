package com.garneno.cloud.ba.quake.domain.platformdic.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.platformdic.dao.PlatformUseDrugRouteMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlatformUseDrugRoute;
import com.garneno.cloud.ba.quake.domain.platformdic.service.IPlatformUseDrugRouteService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台用药途径 服务实现类
 * </p>
 */
@Service
public class PlatformUseDrugRouteServiceImpl extends ServiceImpl<PlatformUseDrugRouteMapper, PlatformUseDrugRoute> implements IPlatformUseDrugRouteService {
	
}
